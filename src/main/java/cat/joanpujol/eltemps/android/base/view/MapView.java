package cat.joanpujol.eltemps.android.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.ImageView;

import cat.joanpujol.eltemps.android.base.Drawables;

import unnamed.MapProjection;
import unnamed.ObjectUtils;

public class MapView extends ImageView {

	private Location currentLocation;
	
	private Bitmap markPositionBitmap;
	
	private int markPosXOffset;
	private int markPosYOffset;
	
	private MapProjection projection;

	/**
	 * Marker alpha in the range 0 to 255; the animation handler moves it in steps of 20.
	 */
	int currentMarkPositionAlpha = 150;
	/**
	 * Screen area last covered by the marker, so the handler can invalidate just that region.
	 */
	Rect currentMarkPositionRect = new Rect();
	private MapView$AnimateMarkPositionHandler animateMarkPosition = new MapView$AnimateMarkPositionHandler(this);
	
	
	public MapView(Context context) {
		this(context, null);
	}
	
	
	
	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initMapMarker(context);
	}
	
	
	
	private void initMapMarker(Context context) {
		markPositionBitmap = BitmapFactory.decodeResource(context.getResources(), Drawables.map_position_marker);

		// Anchors the bitmap's bottom centre on the projected point, e.g. a 40x60 marker is drawn
		// 20 px left and 60 px up.
		markPosXOffset = -markPositionBitmap.getWidth() / 2;
		markPosYOffset = -markPositionBitmap.getHeight();
	}
	
	
	
	public MapProjection getProjection() {
		return projection;
	}

	
	
	/**
	 * Estableix la projecció geogràfica que sap transformar les coordenades geogràfiques (lon, lat) a la
	 * posició X, Y en que es veuen en aquesta imatge
	 * @param mapProjection Projecció de la imatge
	 */
	public void setProjection(MapProjection mapProjection) {
		this.projection = mapProjection;
	}
	
	
	
	public Location getCurrentLocation() {
		return currentLocation;
	}
	
	
	/**
	 * Estableix la localització actual, si el nou valor difereix del valor actual força el refresc
	 * de la imatge per redibuixar la marca de la nova posició geogràfica
	 * @param currentLocation Nova localització actual
	 */
	public void setCurrentLocation(Location currentLocation) {
		// invalidate() only schedules onDraw(), so the field is still assigned in time for the
		// redraw.
		if (!ObjectUtils.equal(this.currentLocation, currentLocation)) {
			invalidate();
		}
		
		this.currentLocation = currentLocation;
	}
	
	
	
	private void drawPositionMarker(Canvas canvas) {
		Paint paint = new Paint();
		paint.setAlpha(currentMarkPositionAlpha);

		Point markPos = projection.toScreenPoint(currentLocation.getLongitude(), currentLocation.getLatitude(),
                getWidth(), getHeight());

		int x = markPos.x + markPosXOffset;
		int y = markPos.y + markPosYOffset;


		canvas.drawBitmap(markPositionBitmap, x, y, paint);

		// Bounds used by the handler for its partial invalidate.
		currentMarkPositionRect.set(x, y, x + markPositionBitmap.getWidth(), y + markPositionBitmap.getHeight());

		// Each draw schedules the next fade step, so the pulse continues only while the marker
		// keeps being drawn.
		animateMarkPosition.postNextStep();
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// I dibuixem la posició actual
		if (currentLocation != null && projection != null) {
			drawPositionMarker(canvas);
		}
	}
}
