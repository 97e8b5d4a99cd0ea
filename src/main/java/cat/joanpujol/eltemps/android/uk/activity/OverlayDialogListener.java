package cat.joanpujol.eltemps.android.uk.activity;

import android.content.DialogInterface;

final class OverlayDialogListener implements DialogInterface.OnClickListener {

    final MOMapActivity activity;

    OverlayDialogListener(MOMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A time is selected only with premium; otherwise dialog 5 (premium feature) is shown and
        // nothing changes. The dialog row index is used directly as the layer index.
        if (activity.deviceHelper.isPremium()) {
            if (activity.overlayType == MOMapActivity.OverlayType.IMAGE) {
                activity.imageOverlay.selectImageLayer(which, true);
            } else if (activity.overlayType == MOMapActivity.OverlayType.ICON) {
                activity.iconOverlay.goToOverlay(which, true);
            }
        } else {
            activity.showDialog(5);
        }
    }
}
