package unnamed;

import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.service.MOForecastMetadataParser;

import com.google.inject.Inject;

/**
 * Reads the icon map from the data server: its metadata (the forecast models and their time steps)
 * and the raw tiles, each one cell of the grid at one time step, which MOIconTileForecastParser
 * decodes later.
 */
public class ServerMapParser extends RemoteDataService {

    /** Path of the icon map metadata on the data server. */
    private static final String METADATA_PATH = "/public/data/IconMapCache/Metadata";
    /** Path under which the icon tiles are found by their tile keys. */
    private static final String TILE_PATH = "/public/data/IconMapCache/Tile/";

    @Inject
    private MOForecastMetadataParser metadataParser;

    public final ServerMap fetchServerMap() {
        return (ServerMap) metadataParser.parse(openStream(server() + METADATA_PATH));
    }

    /**
     * The bytes of the tile's XML, as the server sent them.
     */
    public final Object fetchTile(Tile tile) throws DataException {
        Logger.info("Getting icon tile " + tile.getTileKey());
        return getBytes(server() + TILE_PATH + tile.getTileKey());
    }
}
