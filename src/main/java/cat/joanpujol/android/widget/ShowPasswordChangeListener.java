/*
 * When the checkbox is checked, the city field gets no input type and is disabled, and the GPS
 * button is disabled. Unchecking restores text input and enables GPS only if the screen has a
 * location provider. The save button is refreshed after the field changes.
 */
package cat.joanpujol.android.widget;

import android.text.InputType;
import android.widget.CompoundButton;

final class ShowPasswordChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final BasePredictionWidgetConfigure configure;

    ShowPasswordChangeListener(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        BasePredictionWidgetConfigure.getCityInput(configure).setInputType(!checked ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
        BasePredictionWidgetConfigure.getCityInput(configure).setEnabled(!checked);
        configure.updateSaveButton();
        configure.gpsLocateButton.setEnabled(!checked && configure.hasLocationProvider);
    }
}
