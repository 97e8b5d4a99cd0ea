/*
 * Remote data service that downloads forecast and observation layer capability documents, parses
 * each with the injected LayerXmlParser, and merges them into one MapData of aliased layers; it
 * also downloads raw tile bytes by URL. Each alias pairs a forecast layer with an observation
 * layer, or uses only one source where the other is passed as null.
 */
package unnamed;

import java.io.InputStream;
import java.util.Calendar;

import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.uk.map.model.MapLayer;
import cat.joanpujol.eltemps.android.uk.map.model.MapTimestep;
import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.map.Tile;

import com.google.inject.Inject;

public class MetOfficeLayerLoader extends RemoteDataService {

	@Inject
	private LayerXmlParser loader;
	
	public final MapData fetchLayers()
	{
		InputStream inputStream = openStream(server() + "/public/data/LayerCache/GetCapabilities/Item/Forecast");
		MapData forecastResponse = (MapData) loader.parse(inputStream);
		inputStream = openStream(server() + "/public/data/LayerCache/GetCapabilities/Item/Observation");
		MapData observationsResponse = (MapData) loader.parse(inputStream);
		return mergeLayers(forecastResponse, observationsResponse);
	}
	
	private static MapData mergeLayers(MapData resp1, MapData resp2)
	{
		MapData layerContainer = new MapData();
		// If either parse returned null, the result is an empty MapData rather than a partial one.
		if ((resp1 != null) && (resp2 != null)) 
		{
			layerContainer.addLayer(mergeLayer("radar", resp1, "Precipitation_Rate", resp2, "RADAR_UK_Composite_Highres"));
			layerContainer.addLayer(mergeLayer("cloudvis", resp1, "Total_Cloud_Cover", resp2, "SATELLITE_Visible_N_Section"));
			layerContainer.addLayer(mergeLayer("cloudir", resp1, "Total_Cloud_Cover", resp2, "SATELLITE_Infrared_Fulldisk"));
			layerContainer.addLayer(mergeLayer("raincloud", resp1, "Total_Cloud_Cover_Precip_Rate_Overlaid", resp2, "SatelliteIRAndRADAR"));
			layerContainer.addLayer(mergeLayer("pressure", resp1, "Atlantic", null, null));
			layerContainer.addLayer(mergeLayer("lightning", null, null, resp2, "ATDNET_Sferics"));
			layerContainer.addLayer(mergeLayer("temperature", resp1, "Temperature", null, null));
		}
		return layerContainer;
	}
	private static MapLayer mergeLayer(String alias, MapData layers1, String name1, MapData layers2, String name2)
	{
		MapLayer layer1 = layers1 != null ? layers1.getLayer(name1) : null;
		MapLayer layer2 = layers2 != null ? layers2.getLayer(name2) : null;
		MapLayer layer = null;
		// With both sources, forecast times later than the last observation time are appended to
		// the observation layer, so the series runs from past observations into the forecast; e.g.
		// observations ending at 12:00 keep forecast steps at 13:00 and 14:00 but drop 11:00 and
		// 12:00.
		if ((layer1 != null) && (layer2 != null))
		{
			layer2.sortTimes();
			layer1.sortTimes();
			// If the observation layer has no times, layer stays null even though the forecast
			// layer exists.
			if (!layer2.getTimes().isEmpty()) {
				Calendar baseDate = ((MapTimestep) layer2.getTimes().get(layer2.getTimes().size() - 1)).getTime();
				for (MapTimestep layerTime : layer1.getTimes()) {
					if (layerTime.getTime().after(baseDate))
					{
						layer2.getTimes().add(layerTime);
					}
				}
				layer = layer2;
			}
		} else if (layer2 != null) {
			layer = layer2;
		} else if (layer1 != null) {
			layer = layer1;
		}
		if (layer != null) {
			layer.setAlias(alias);
		}
		return layer;
	}

	public final byte[] getTiles(Tile tile) throws DataException
	{
		Logger.info("Geting tiles from " + (tile != null ? tile.getUrl() : "null"));
		return getBytes(tile.getUrl());
	}
}
