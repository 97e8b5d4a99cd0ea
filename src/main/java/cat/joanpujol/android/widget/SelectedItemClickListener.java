package cat.joanpujol.android.widget;

import android.view.View;

import unnamed.LabeledKey;

final class SelectedItemClickListener implements View.OnClickListener
{
    final BasePredictionWidgetConfigure configure;

    SelectedItemClickListener(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onClick(View view)
    {
        LabeledKey labeledkey = (LabeledKey)configure.quaternarySpinner.getSelectedItem();
        // An installed icon style saves the configuration at once; otherwise the user is asked to
        // download it first.
        if (configure.checkPlace(labeledkey.getKey()))
        {
            BasePredictionWidgetConfigure.triggerSave(configure);
        } else
        {
            BasePredictionWidgetConfigure.askOverwrite(configure, labeledkey.getKey());
        }
    }
}
