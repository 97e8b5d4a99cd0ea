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
import android.os.Handler;
import android.os.Message;
import java.lang.ref.WeakReference;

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
	private AnimateMarkPositionHandler animateMarkPosition = new AnimateMarkPositionHandler(this);
	
	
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

		Point markPos = projection.toPoint(currentLocation.getLongitude(), currentLocation.getLatitude(),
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

	static class AnimateMarkPositionHandler extends Handler {

		/**
		 * Weak reference so a pending message does not keep the view alive; once the view is
		 * collected, messages do nothing.
		 */
		private WeakReference<MapView> ref;

		private boolean incrementing = true;

		public AnimateMarkPositionHandler(MapView mapView) {
			this.ref = new WeakReference<MapView>(mapView);
		}

		@Override
		public void handleMessage(Message msg) {
			if (ref.get() == null) {
				return;
			}

			// Controlem l'animació inversa
			if (incrementing) {
				ref.get().currentMarkPositionAlpha += 20;
			} else {
				ref.get().currentMarkPositionAlpha -= 20;
			}


			// Alpha bounces between 0 and 255, e.g. 250 + 20 = 270 is clamped to 255 and the direction
			// reverses.
			if (ref.get().currentMarkPositionAlpha < 0) {
				ref.get().currentMarkPositionAlpha = 0;
				incrementing = true;
			}
			else if (ref.get().currentMarkPositionAlpha > 255) {
				ref.get().currentMarkPositionAlpha = 255;
				incrementing = false;
			}


			// Força el refresc del voltant de la marca de la localització
			ref.get().invalidate(ref.get().currentMarkPositionRect);
		}

		void postNextStep() {
			// Drops any queued step before posting, so repeated draws leave at most one pending step,
			// one every 100 ms.
			removeMessages(10001);
			sendMessageDelayed(obtainMessage(10001), 100);
		}
	}
}
