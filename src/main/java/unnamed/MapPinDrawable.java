/*
 * Draws a map pin by composing three bitmaps into one cached bitmap that is scaled to the bounds:
 * the base unchanged, the pin tinted with baseColor and the dot with pinColor. Colour changes only
 * set dirty, and draw recomposes while dirty. setAlpha and setColorFilter apply to the final draw
 * without a rebuild.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import cat.joanpujol.eltemps.android.base.Drawables;

public final class MapPinDrawable extends Drawable {
	/**
	 * CLEAR transfer mode erases pixels to transparent; it wipes the reused cache before
	 * recomposing.
	 */
	private static final Paint clearPaint;
	static {
		clearPaint = new Paint();
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));		
	}
	
	private int baseResId;
	private int pinResId;
	/**
	 * -1 means unset; resetColors sets 1, and onStateChange follows the tint lists only in mode 2.
	 */
	private int stateMode = -1;
	
	private int baseColor;
	private int pinColor;
	private ColorStateList baseTints;
	private ColorStateList pinTints;
	
	private Bitmap baseBitmap, pinBitmap, dotBitmap;	
	private Bitmap cachedBitmap;
	
	private Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * The constructor leaves this true through resetColors, so the first draw builds the cache.
	 */
	private boolean dirty;

	private MapPinDrawable(Resources resources, byte tag) {
		loadBitmaps(resources);
		resetColors();
	}
	
	public MapPinDrawable(Resources resources) {
		this(resources, (byte) 0);
	}
	
	private void loadBitmaps(Resources resources) {
		baseBitmap = BitmapFactory.decodeResource(resources, Drawables.gd_map_pin_base);
		pinBitmap = BitmapFactory.decodeResource(resources, Drawables.gd_map_pin_pin);
		dotBitmap = BitmapFactory.decodeResource(resources, Drawables.gd_map_pin_dot);
	}
	
	private void resetColors() {
		// Writes fields and marks dirty only when something differs, so repeated calls do not
		// force recomposition.
		if (stateMode != 1 || baseResId != R.color.tabPressed || pinResId != R.color.tabPressed) {
			stateMode = 1;
			baseColor = R.color.tabPressed;
			baseResId = R.color.tabPressed;
			pinColor = R.color.tabPressed;
			pinResId = R.color.tabPressed;
			dirty = true;
		}
	}
	
	@Override
	public final boolean isStateful() {
		return true;
	}
	
	@Override
	public final int getIntrinsicWidth() {
		return baseBitmap != null ? baseBitmap.getWidth() : -1;
	}

	@Override
	public final int getIntrinsicHeight() {
		return baseBitmap != null ? baseBitmap.getHeight() : -1;
	}
	
	@Override
	protected final boolean onStateChange(int[] state) {
		// A missing tint list yields black; only a real colour change sets dirty and returns true,
		// which asks for a redraw.
		if (stateMode == 2) {
			int newBaseColor = Color.BLACK;
			int newPinColor = Color.BLACK;
			
			if (baseTints != null) {
				newBaseColor = baseTints.getColorForState(state, Color.BLACK);
			}
			if (pinTints != null) {
				newPinColor = pinTints.getColorForState(state, Color.BLACK);
			}
			
			if (baseColor != newBaseColor || pinColor != newPinColor) {
				baseColor = newBaseColor;
				pinColor = newPinColor;
				dirty = true;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void draw(Canvas canvas) {		
		if (dirty) {
			if (cachedBitmap == null) {
				// Created once at the base bitmap's size and reused afterwards.
				cachedBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			}
			
			Canvas internalCanvas = new Canvas(cachedBitmap);
			// Without this clear, translucent pixels of the previous composition would show
			// through the new one.
			internalCanvas.drawRect(0.0f, 0.0f, cachedBitmap.getWidth(), cachedBitmap.getHeight(), clearPaint);
			internalCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
			
			// Multiplying RGB by black and adding baseColor sets each pixel's colour to baseColor,
			// for example 0xFF3366, while the bitmap's alpha keeps the pin shape.
			pinPaint.setColorFilter(new LightingColorFilter(Color.BLACK, baseColor));
			internalCanvas.drawBitmap(pinBitmap, 0.0f, 0.0f, pinPaint);
			
			pinPaint.setColorFilter(new LightingColorFilter(Color.BLACK, pinColor));
			internalCanvas.drawBitmap(dotBitmap, 0.0f, 0.0f, pinPaint);
			
			dirty = false;			
		}
		// A null source rect scales the whole cache into getBounds, using drawPaint's alpha and
		// filter.
		canvas.drawBitmap(cachedBitmap, null, getBounds(), drawPaint);		
	}
	
	@Override
	public final void setAlpha(int alpha) {
		drawPaint.setAlpha(alpha);		
	}
	
	@Override
	public final void setColorFilter(ColorFilter colorFilter) {
		drawPaint.setColorFilter(colorFilter);		
	}
	
	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
