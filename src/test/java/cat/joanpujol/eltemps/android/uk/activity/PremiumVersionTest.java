/*
 * setUp takes the application after idling its main looper, then takes the Billing object from its
 * injector. Tests add Purchase objects to that Billing and click the premium screen's two views.
 * They read the outcome through app.premiumChecker, PreferencesHelper.isPgEnabled and the status
 * TextView. purchaseRequested detects a purchase request by a log line, and dialogMessage reads
 * the latest AlertDialog. One test also runs MainActivity against a DataServer serving warning
 * data, and counts the pager's pages before and after a purchase.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.base.BasePremiumApplication;
import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;
import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.ElTempsUkApplication;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.WarningsPageTest;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;

import datastandin.DataServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;

import roboguice.RoboGuice;

import unnamed.PreferencesHelper;

/**
 * The premium screen and the purchase status that the premium gates read. The billing stand-in
 * holds no purchase; only this test's own addPurchase() calls give it one.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumVersionTest {

    /**
     * Holds the warnings data served in the test of the main screen.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ElTempsUkApplication app;
    private Billing billing;

    @Before
    public void setUp() {
        app = (ElTempsUkApplication) RuntimeEnvironment.getApplication();
        // Runs the application's queued start work before the tests change any purchase state.
        idleMainLooper();
        billing = RoboGuice.getInjector(app).getInstance(Billing.class);
    }

    @Test
    public void buyStartsThePurchaseAndAlreadyBoughtLoadsAPurchaseMadeBefore() {
        MOPremiumVersionActivity activity = Robolectric.buildActivity(MOPremiumVersionActivity.class).setup().get();
        assertEquals(app.getString(R.string.premium_status_not_purchased), statusOf(activity));

        // premium_view1 starts a purchase; outside dialog mode the screen stays open, and the
        // status does not change until a purchase exists.
        activity.findViewById(R.id.premium_view1).performClick();
        idleMainLooper();
        assertTrue("purchase flow started", purchaseRequested());
        assertFalse(activity.isFinishing());
        assertFalse(app.premiumChecker.isPremium());
        assertEquals(app.getString(R.string.premium_status_not_purchased), statusOf(activity));

        billing.addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
        // premium_view2 loads the purchases; after the looper idles, the "premium" purchase makes
        // the app premium, stores the flag and updates the status.
        activity.findViewById(R.id.premium_view2).performClick();
        idleMainLooper();
        assertTrue(app.premiumChecker.isPremium());
        assertTrue(PreferencesHelper.isPgEnabled(app));
        assertEquals(app.getString(R.string.premium_status_purchased), statusOf(activity));

        // Clears the log, so purchaseRequested sees only what the next click logs. This time the
        // click shows a dialog instead of requesting a purchase, and it is checked with no looper
        // idle.
        ShadowLog.clear();
        activity.findViewById(R.id.premium_view1).performClick();
        assertFalse(purchaseRequested());
        assertTrue(dialogMessage().contains("You already have the premium version."));
    }

    @Test
    public void backOnTheMainScreenAPurchaseRestoredOnThePremiumScreenShowsTheWarningsPage() throws Exception {
        // WarningsPageTest.dataInForce prepares a data folder under the temporary folder, and the
        // server serves that folder.
        DataServer server = DataServer.start(WarningsPageTest.dataInForce(folder.getRoot()));
        try {
            System.setProperty("eltemps.server", server.url());
            Device.bindable(app, MOWeatherWarningService.class);

            // opened on Exeter (310002) as a warning notification opens it: the place has a warning,
            // but the page is for premium users only
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                    .putExtra("startedFromWarning", true).putExtra("placeKey", "310002")).setup();
            MOTownPredictionStateFragment state = (MOTownPredictionStateFragment)
                    main.get().getSupportFragmentManager().findFragmentByTag("state_fragment");
            // Waits until the state fragment holds merged warnings, then idles so that the pager
            // is rebuilt. Without premium it has 4 pages.
            MainScreenTest.waitFor(() -> state.getWarnings() != null && state.getWarnings().hasMergedWarnings());
            idleMainLooper();
            assertEquals(4, main.get().getPager().getAdapter().getCount());

            // The main screen is paused and stopped while the premium screen restores the
            // purchase. Restarting and resuming it must then bring the pager to 5 pages.
            main.pause().stop();
            MOPremiumVersionActivity premium = Robolectric.buildActivity(MOPremiumVersionActivity.class).setup().get();
            billing.addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
            premium.findViewById(R.id.premium_view2).performClick();
            idleMainLooper();
            main.restart().start().resume();
            idleMainLooper();
            assertEquals(5, main.get().getPager().getAdapter().getCount());
        } finally {
            // The server stops even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void aRefundedPurchaseCountsAsPurchased() {
        // A REFUNDED purchase still counts: after the looper idles, both the checker and the
        // stored flag report premium.
        billing.addPurchase(new Purchase("premium", Purchase.State.REFUNDED));
        app.calculatePurchaseStatus();
        idleMainLooper();
        assertTrue(app.premiumChecker.isPremium());
        assertTrue(PreferencesHelper.isPgEnabled(app));
    }

    @Test
    public void theStoredFlagGivesWayToTheBillingServiceAnswer() {
        PreferencesHelper.setPgEnabled(app, true);
        // Until the looper idles, the checker answers from the stored flag. Once the purchases are
        // loaded, finding none clears both the checker and the flag.
        app.calculatePurchaseStatus();
        // the stored flag holds only until the purchases are loaded
        assertTrue(app.premiumChecker.isPremium());
        idleMainLooper();
        assertFalse(app.premiumChecker.isPremium());
        assertFalse(PreferencesHelper.isPgEnabled(app));
    }

    @Test
    public void anExpiredPremiumIsNotPremiumAndCannotBeBoughtAgain() {
        // The status is set directly, with no Billing purchase. The screen shows the expired
        // status, and buying shows the premiumExpired message without requesting a purchase.
        BasePremiumApplication.setPurchaseStatus(app, PremiumVersionInfo.PurchaseStatus.EXPIRED);
        assertFalse(app.premiumChecker.isPremium());

        MOPremiumVersionActivity activity = Robolectric.buildActivity(MOPremiumVersionActivity.class).setup().get();
        assertEquals(app.getString(R.string.premium_status_expired), statusOf(activity));
        activity.findViewById(R.id.premium_view1).performClick();
        idleMainLooper();
        assertFalse(purchaseRequested());
        assertEquals(app.getString(R.string.premiumExpired), dialogMessage());
    }

    @Test
    public void inDialogModeTheScreenClosesOnceThePurchaseStarts() {
        // With dialog_mode true, the screen finishes as soon as the purchase has been requested.
        Intent intent = new Intent(app, MOPremiumVersionActivity.class).putExtra("dialog_mode", true);
        MOPremiumVersionActivity activity = Robolectric.buildActivity(MOPremiumVersionActivity.class, intent).setup().get();
        activity.findViewById(R.id.premium_view1).performClick();
        idleMainLooper();
        assertTrue(purchaseRequested());
        assertTrue(activity.isFinishing());
    }

    private static String statusOf(MOPremiumVersionActivity activity) {
        return ((TextView) activity.findViewById(R.id.premium_verstatus_hl)).getText().toString();
    }

    /** The billing stand-in logs each purchase it is asked for */
    private static boolean purchaseRequested() {
        // Looks through every log item since the last clear for the line logged on a purchase
        // request; log items with a null message are skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("No store to buy inapp premium")) {
                return true;
            }
        }
        return false;
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails the test if no alert dialog has been shown.
        assertNotNull(dialog);
        return shadowOf(dialog).getMessage().toString();
    }

}
