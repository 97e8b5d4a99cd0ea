package cat.joanpujol.android.widget;

import android.view.View;

import unnamed.AlertDialogs;

/**
 * Maps each help button to its own page bundled in the app assets.
 */
final class HelpClickListener
    implements android.view.View.OnClickListener
{

    HelpClickListener(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onClick(View view)
    {
        // Views that match none of these buttons do nothing.
        if(view == configure.locateButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/locationhelp.html");
        } else
        if(view == configure.geoButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/widgettype.html");
        } else
        if(view == configure.browseButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/showmode.html");
        } else
        if(view == configure.searchButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/themes.html");
            return;
        }
    }

    final BasePredictionWidgetConfigure configure;
}
