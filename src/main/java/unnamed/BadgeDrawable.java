package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A map marker that is a rounded coloured box with a label in its middle. Subclasses give the
 * label, its size in dp and colour, and the box's colour, size and stroke through the setters of
 * GradientDrawable.
 */
abstract class BadgeDrawable extends GradientDrawable {

    private final Resources resources;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    BadgeDrawable(Resources resources) {
        this.resources = resources;
        this.density = resources.getDisplayMetrics().density;
        setShape(RECTANGLE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    protected final Resources getResources() {
        return resources;
    }

    protected abstract String getLabel();

    /** Size of the label in dp. */
    protected abstract int getTextSize();

    protected int getTextColor() {
        return Color.WHITE;
    }

    /** Moves the label down (or up, when negative) by this many dp from the middle. */
    protected float getTextOffset() {
        return 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setColor(getTextColor());
        textPaint.setTextSize(getTextSize() * density);
        // The middle of the text's height lies on the middle of the box.
        float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2 + getTextOffset() * density;
        canvas.drawText(getLabel(), bounds.exactCenterX(), baseline, textPaint);
    }
}
