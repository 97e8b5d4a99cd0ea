/*
 * Handles clicks for the four help buttons of the widget configuration screen. It compares the
 * clicked view by identity with each help-button field of the owning screen and opens the matching
 * bundled HTML page from the app assets in a web-page dialog. A click from any other view does
 * nothing.
 */
package cat.joanpujol.android.widget;

import android.view.View;

import unnamed.AlertDialogs;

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
        if(view == configure.locationHelpButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/locationhelp.html");
        } else
        if(view == configure.widgetTypeHelpButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/widgettype.html");
        } else
        if(view == configure.showModeHelpButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/showmode.html");
        } else
        if(view == configure.themeHelpButton)
        {
            AlertDialogs.showWebPage(configure, "file:///android_asset/wpredconf/themes.html");
            return;
        }
    }

    final BasePredictionWidgetConfigure configure;
}
