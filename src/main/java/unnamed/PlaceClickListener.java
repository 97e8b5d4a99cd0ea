package unnamed;

import android.content.DialogInterface;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;

public final class PlaceClickListener implements DialogInterface.OnClickListener {

    private final String placeName;

    final BasePredictionWidgetConfigure configure;

    public PlaceClickListener(BasePredictionWidgetConfigure configure, String placeName) {
        this.configure = configure;
        this.placeName = placeName;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // The clicked index is ignored. The download always runs for the place name given at
        // construction, with configure in two argument positions.
        BasePredictionWidgetConfigure.getThemeManager(configure).downloadTheme(placeName, configure, configure,
                new PlaceCheckListener(this));
	}
}
