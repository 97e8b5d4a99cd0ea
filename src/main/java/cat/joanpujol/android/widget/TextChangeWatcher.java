/*
 * After each edit of the city field, refreshes the save button. When the text differs from the
 * stored widget display name (an exact, case-sensitive comparison), it also marks the screen as a
 * new widget.
 */
package cat.joanpujol.android.widget;

import android.text.Editable;

import unnamed.BaseTextWatcher;

final class TextChangeWatcher extends BaseTextWatcher
{
    final BasePredictionWidgetConfigure configure;

    TextChangeWatcher(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        configure.updateSaveButton();
        if (!BasePredictionWidgetConfigure.getCityInput(configure).getText().toString().equals(BasePredictionWidgetConfigure.getWidgetSettings(configure).getDisplayName()))
        {
            BasePredictionWidgetConfigure.markNewWidget(configure);
        }
    }
}
