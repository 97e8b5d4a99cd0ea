package cat.joanpujol.android.widget;

import android.view.View;

import unnamed.LabeledKey;

final class SelectedItemClickListener implements View.OnClickListener
{
    final BasePredictionWidgetConfigure configure;

    SelectedItemClickListener(BasePredictionWidgetConfigure basepredictionwidgetconfigure)
    {
        configure = basepredictionwidgetconfigure;
    }

    @Override
    public final void onClick(View view)
    {
        LabeledKey labeledkey = (LabeledKey)configure.quaternarySpinner.getSelectedItem();
        // An accepted key saves the configuration at once; otherwise the key is only applied as
        // the place name.
        if (configure.checkPlace(labeledkey.getKey()))
        {
            BasePredictionWidgetConfigure.triggerSave(configure);
        } else
        {
            configure.applyPlaceName(labeledkey.getKey());
        }
    }
}
