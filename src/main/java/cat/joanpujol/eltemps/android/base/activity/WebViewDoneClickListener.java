package cat.joanpujol.eltemps.android.base.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

/**
 * Listener for done button in WebView activity.
 * This click listener saves user's value of "show next time" checkbox according preferences key
 * provided in intent extras (see WebViewDisplayActivity documentation for details).
 *
 */
final class WebViewDoneClickListener implements View.OnClickListener
{
   final WebViewDisplayActivity activity;
   private final SharedPreferences sharedPrefs;
   private final CheckBox showAgain;

   WebViewDoneClickListener(WebViewDisplayActivity activity, SharedPreferences sharedPrefs, CheckBox showAgain)
   {
      this.activity = activity;
      this.sharedPrefs = sharedPrefs;
      this.showAgain = showAgain;
   }

   @Override
   public final void onClick(View v)
   {
      // Without a preference key nothing is saved; the page just closes.
      if (activity.showNexttimeKey != null)
      {
         // The inverse of the checkbox is stored: checked "do not show" saves false. commit()
         // writes synchronously before the activity finishes.
         sharedPrefs.edit()
                 .putBoolean(
                         activity.showNexttimeKey,
                         !showAgain.isChecked()).commit();
      }
      activity.finish();
   }
}
