package unnamed;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.OnThemeReadyListener;

/**
 * Saves the widget configuration once the icon style it needs has been downloaded and installed.
 */
public final class PlaceCheckListener implements OnThemeReadyListener {

    private final PlaceClickListener clickListener;

    public PlaceCheckListener(PlaceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onThemeInstalled() {
        BasePredictionWidgetConfigure.triggerSave(clickListener.configure);
    }
}
