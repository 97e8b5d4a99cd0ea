/*
 * Handles clicks on the map activity: a click on the legend image hides the legend, and a click on
 * the layers button shows a dialog chosen from the activity's layer loading flags.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import android.view.View;

final class MapClickListener implements View.OnClickListener {

    final MOMapActivity activity;

    MapClickListener(MOMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v == MOMapActivity.getLegendImage(activity)) {
            activity.hideLegend();
        } else if (v==activity.buttonView) {
            // Neither layer kind is loaded yet: DIALOG_NO_LAYERS if neither is loading either,
            // else DIALOG_STILL_LOADING.
            if(!activity.imageLayersLoaded && !activity.iconLayersLoaded) {
                if (!activity.loadingIcons && !activity.loadingImages) {
                    // layer loading has not started
                    activity.showDialog(MOMapActivity.DIALOG_NO_LAYERS);
                } else {
                    // layers are loading
                    activity.showDialog(MOMapActivity.DIALOG_STILL_LOADING);
                }
            } else {
                // At least one kind is loaded. For example, if only image layers are loaded and
                // their layer set has no images, the result is DIALOG_NO_LAYERS; any loaded icon
                // layers give DIALOG_MAPVIEW.
                if (isLoadingData()) {
                    activity.showDialog(MOMapActivity.DIALOG_MAPVIEW);
                } else {
                    activity.showDialog(MOMapActivity.DIALOG_NO_LAYERS);
                }
            }
        }
    }

    /**
     * True whenever iconLayersLoaded is set; image layers count only when their layer set has
     * images.
     */
    private boolean isLoadingData() {
        return (activity.imageLayersLoaded ? activity.imageOverlay.getModel().getLayerSet().hasImages() : false) || activity.iconLayersLoaded;
    }
}
