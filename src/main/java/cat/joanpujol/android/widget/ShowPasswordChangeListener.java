package cat.joanpujol.android.widget;

import android.widget.CompoundButton;

/**
 * Toggles the city field between free text and disabled; the GPS button follows it.
 */
final class ShowPasswordChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final BasePredictionWidgetConfigure configure;

    ShowPasswordChangeListener(BasePredictionWidgetConfigure basepredictionwidgetconfigure)
    {
        configure = basepredictionwidgetconfigure;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // Input type 1 is plain text and 0 is no input; checked means no typing.
        BasePredictionWidgetConfigure.getCityInput(configure).setInputType(!flag ? 1 : 0);
        BasePredictionWidgetConfigure.getCityInput(configure).setEnabled(!flag);
        configure.updateSaveButton();
        // The GPS button needs both an unchecked box and an available location provider.
        configure.gpsLocateButton.setEnabled(!flag && configure.hasLocationProvider);
    }
}
