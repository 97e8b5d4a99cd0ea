/*
 * Icon badge whose bitmap and text colour both come from Observation for an Integer icon value,
 * labelled with that value itself at text size 18.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

final class ResourceIconDrawable
        extends IconBadgeDrawable {
    /**
     * Holds the icon value passed to the constructor, used for both the label and the text colour.
     */
    private Integer resourceId;

    /**
     * Both the bitmap and getTextColor are looked up through Observation from the same icon
     * value.
     */
    public ResourceIconDrawable(final Resources resources, final Integer icon) {
        super(resources, BitmapFactory.decodeResource(resources, Observation.getUvIconResource(icon)));
        this.resourceId = icon;
    }

    @Override
    protected final String formatValue() {
        return "" + this.resourceId;
    }

    @Override
    protected final int getTextColor() {
        return Observation.getUvTextColor(this.resourceId);
    }

    @Override
    protected final int getTextSize() {
        return 18;
    }
}
