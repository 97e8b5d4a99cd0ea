package cat.joanpujol.eltemps.android.uk.activity;

import android.content.DialogInterface;

final class OverlayDialogListener implements DialogInterface.OnClickListener {

    final MOMapActivity activity;

    OverlayDialogListener(MOMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A layer is selected only if storage is available; otherwise dialog 5 is shown and
        // nothing changes. The dialog row index is used directly as the layer index.
        if (activity.deviceHelper.isStorageAvailable()) {
            if (activity.overlayType == MOMapActivity.OverlayType.IMAGE) {
                activity.imageOverlay.selectImageLayer(which, true);
            } else if (activity.overlayType == MOMapActivity.OverlayType.ICON) {
                activity.iconOverlay.selectIconLayer(which, true);
            }
        } else {
            activity.showDialog(5);
        }
    }
}
