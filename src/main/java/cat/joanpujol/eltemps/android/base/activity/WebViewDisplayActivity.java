package cat.joanpujol.eltemps.android.base.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;

import com.google.inject.Inject;

import unnamed.Analytics;

/**
 * Displays one html page with WebView widget.
 * The url or the html file can be supplied as Intent Extras with the following keys:
 * <ul>
 * <li/><b>url</b>: url of page to display
 * <li/><b>title</b>: title to display
 * <li/><b>content</b>: html content
 * <li/><b>showAlways</b>: the checkbox to do not show wont be visible
 * <li/><b>showNexttimePreference</b>: shared preference key where the value of the checkbox to not show it again is saved.
 * If <code>null</code> the value is not saved
 * <li/><b>flurryEvent</b>: (optional) Flurry event name to inform when page is open
 * </ul>
 *
 */
public class WebViewDisplayActivity extends BaseNoSherlockActivity
{
   /**
    * Value of the checkbox to not show the page again
    */
   private Boolean checkedState = null;

   /**
    * See {@link #setShowAlways()}
    */
   private boolean showAlways;

   /**
    * html content of the page. This can be provided in Intent extras using <i>content</i> key.
    * See class documentation.
    */
   private String content;

   /**
    * title of page. This can be provided in Intent extras using <i>title</i> key.
    * See class documentation.
    */
   private String title;

   /**
    * url of the page. This can be provided in Intent extras using <i>url</i> key or
    * subclasses can set in constructor. See class documentation.
    */
   private String url;

   /**
    * When user press "done" button, value of checkbox "show next time" is saved in shared preferences
    * using key provided in Intent extras using <i>showNexttimePreference</i> key or
    * subclasses can set in constructor. See class documentation.
    */
   String showNexttimeKey;

   /**
    * Event name to inform when page is open. This can be provided in Intent extras using <i>flurryEvent</i> key or
    * subclasses can set in constructor. See class documentation.
    */
   private String flurryEvent;

   /**
    * App context
    */
   @Inject
   private Context context;

   /**
    * The web view to manage
    */
   private WebView webView;

   /**
    * Default constructor, parameters are read from Intent extras.
    */
   public WebViewDisplayActivity()
   {
   }

   /**
    * Constructor that allows set parameters
    * @param url value for {@link #url}
    * @param showNexttimeKey shared preference key to store user's value of "show next time" checkbox
    * @param flurryEvent Flurry event name to track this action
    */
   public WebViewDisplayActivity(String url, String showNexttimeKey, String flurryEvent)
   {
      // These values are defaults only; readIntentExtras overwrites each one only when the
      // matching extra is present.
      this.url = url;
      this.showNexttimeKey = showNexttimeKey;
      this.flurryEvent = flurryEvent;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Extras must be read before the layout, title and content are set up, because they fill
      // url, content, title and showAlways.
      readIntentExtras();

      // load layout
      setContentView(createContentView());
      // With no title given, the activity keeps its default title.
      if (title != null)
      {
         setTitle(title);
      }

      // This same preferences file is handed to the done listener, so the value read here and the
      // value saved there share one store.
      SharedPreferences sharedPrefs = getSharedPreferences("main", Context.MODE_PRIVATE);

      // load content in WebView
      if (url != null)
      {
         // A url takes precedence; content is only used when no url was supplied by extras or
         // constructor.
         webView.loadUrl(url);
      }
      else
      {
         webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
      }

      // checkbox to not show again this page or not
      CheckBox showAgainCheckbox = (CheckBox) findViewById(ResourceIds.showNextTimeCheckbox);

      // configure possible preselected states of checkbox
      showAgainCheckbox.setVisibility(showAlways ? View.INVISIBLE : View.VISIBLE);
      // A state set by a subclass through setCheckedState wins over the stored preference.
      if (checkedState != null)
      {
         showAgainCheckbox.setChecked(checkedState);
      }
      else
      {
         // The preference means "show next time" and the checkbox means "do not show", so the
         // value is inverted. A stored false checks the box; a missing key gives true, leaving it
         // unchecked.
         showAgainCheckbox.setChecked(!sharedPrefs.getBoolean(showNexttimeKey, true));
      }

      // set listener to button
      ((Button) findViewById(ResourceIds.doneButton)).setOnClickListener(
         new WebViewDoneClickListener(this, sharedPrefs, showAgainCheckbox));
   }

   /**
    * Read intent extras and, if there is any valid value, save to corresponding class field.
    * See class documentation
    */
   private void readIntentExtras()
   {
      String givenUrl = getIntent().getStringExtra("url");
      if (givenUrl != null)
      {
         this.url = givenUrl;
      }

      String showNexttimeKey = getIntent().getStringExtra("showNexttimePreference");
      if (showNexttimeKey != null)
      {
         this.showNexttimeKey = showNexttimeKey;
      }

      String flurryEvent = getIntent().getStringExtra("flurryEvent");
      if (flurryEvent != null)
      {
         this.flurryEvent = flurryEvent;
      }

      String content = getIntent().getStringExtra("content");
      if (content != null)
      {
         this.content = content;
      }

      String title = getIntent().getStringExtra("title");
      if (title != null)
      {
         this.title = title;
      }

      // The current field is the default, so a prior setShowAlways() survives unless the extra is
      // given explicitly.
      showAlways = getIntent().getBooleanExtra("showAlways", showAlways);
   }

   /**
    * Inflates WebView layout and returns root view.
    * @return layout
    */
   private View createContentView()
   {
      LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // The root is inflated without a parent; the WebView is then added in code instead of coming
      // from the layout.
      RelativeLayout webViewLayout = (RelativeLayout) layoutInflater.inflate(LayoutResources.webViewDisplay, null);
      webView = new WebView(context);
      // The subclass hook runs before any URL or HTML is loaded, so settings made there apply to
      // the first load.
      onWebViewCreated(webView);
      RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // The view fills the layout but is kept above the bottom panel holding the checkbox and done
      // button.
      webViewLayoutParams.addRule(RelativeLayout.ABOVE, ResourceIds.webViewBottomPanel);
      webViewLayout.addView(webView, webViewLayoutParams);
      return webViewLayout;
   }

   /**
    * Called once web view is created and before loading data. Useful to configure some WebView
    * features like zoom, etc.
    * @param webView just created web view
    */
   protected void onWebViewCreated(WebView webView)
   {
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      // The WebView is destroyed after the superclass teardown and the reference cleared, so
      // getWebView returns null from here on.
      webView.destroy();
      webView = null;
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      // This runs on every start, including each return to the activity, not only on first
      // creation.
      Analytics.pageOpened(this, flurryEvent, new Object[0]);
   }

   /**
    * @return the webView
    */
   public final WebView getWebView()
   {
      return webView;
   }

   /**
    * Set initial value for "show next time" checkbox.
    *
    * @param checkedState initial state for checkbox ("do not show this page next time")
    */
   protected final void setCheckedState(Boolean checkedState)
   {
      // This only takes effect if called before onCreate reads it.
      this.checkedState = checkedState;
   }

   /**
    * Set to show always. So checkbox "Show next time" will be invisible.
    */
   protected final void setShowAlways()
   {
      // This must run before onCreate; the showAlways extra can still override it.
      showAlways = true;
   }

}
