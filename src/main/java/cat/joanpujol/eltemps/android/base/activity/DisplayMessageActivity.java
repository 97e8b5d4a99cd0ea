package cat.joanpujol.eltemps.android.base.activity;

/**
 * Show a simple message to the user with option to go back
 *
 */
public class DisplayMessageActivity extends WebViewDisplayActivity {

}
