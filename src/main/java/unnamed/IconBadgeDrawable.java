package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * A map marker that is an icon with a value written on its middle. Subclasses give the value's
 * text, its size in dp and its colour (getTextColor, black unless the icon tells its level by the
 * colour of its value).
 */
abstract class IconBadgeDrawable extends BitmapDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    IconBadgeDrawable(Resources resources, Bitmap icon) {
        super(resources, icon);
        density = resources.getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    protected abstract String formatValue();

    /** Size of the value's text in dp. */
    protected abstract int getTextSize();

    /** Colour of the value's text. */
    protected int getTextColor() {
        return Color.BLACK;
    }

    /** Moves the value down (or up, when negative) by this many dp from the middle. */
    protected float getTextOffset() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setColor(getTextColor());
        textPaint.setTextSize(getTextSize() * density);
        float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2 + getTextOffset() * density;
        canvas.drawText(formatValue(), bounds.exactCenterX(), baseline, textPaint);
    }
}
