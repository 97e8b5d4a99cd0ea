/*
 * Tests the offer to rate the app through VoteOfferPolicy and VoteActivity under Robolectric. Each
 * test first writes use and day counts into shared preferences with usedOn. It then either checks
 * the policy's isEnabled, or finds the VoteActivity intent that was started and presses one of its
 * buttons. The store intent is read back from the application's queue of started activities.
 */
package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cat.joanpujol.eltemps.android.base.activity.VoteActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;
import roboguice.activity.RoboActivity;

import unnamed.VoteOfferPolicy;

/**
 * The offer to rate the app: when the main screen makes it, and what its answers do.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainScreenOffersToRateTheAppAndYesOpensTheStore() throws Exception {
        // Five uses on seven days meet the offer's threshold before the main screen is set up, so
        // that started can find the VoteActivity it launched.
        usedOn(5, 7);
        Device.bindableServices(app);
        Robolectric.buildActivity(MainActivity.class).setup();

        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, started(app, VoteActivity.class)).setup().get();
        vote.findViewById(R.id.voteYesButton).performClick();

        assertTrue(vote.isFinishing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
        // Even far higher counts, written after Yes, leave the policy disabled.
        usedOn(50, 70);
        assertFalse(RoboGuice.getInjector(app).getInstance(VoteOfferPolicy.class).isEnabled());
    }

    @Test
    public void itIsOfferedFromFiveUsesOnSevenDays() {
        VoteOfferPolicy policy = RoboGuice.getInjector(app).getInstance(VoteOfferPolicy.class);
        // Both thresholds are checked at their edges: four uses on seven days, and five uses on
        // six days, each fall one short.
        usedOn(4, 7);
        assertFalse(policy.isEnabled());
        usedOn(5, 6);
        assertFalse(policy.isEnabled());
        usedOn(5, 7);
        assertTrue(policy.isEnabled());
    }

    @Test
    public void remindMeLaterAsksAgainSevenDaysLaterButNoStopsAsking() {
        Activity host = Robolectric.buildActivity(RoboActivity.class).setup().get();
        VoteOfferPolicy policy = RoboGuice.getInjector(host).getInstance(VoteOfferPolicy.class);

        usedOn(5, 7);
        // Remind-me-later starts no activity and turns the offer off; writing the same counts
        // again turns it back on.
        answer(policy, R.id.voteRememberButton);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(policy.isEnabled());
        usedOn(5, 7);
        assertTrue(policy.isEnabled());

        // No keeps the offer off even after the counts that re-enabled it above.
        answer(policy, R.id.voteNoButton);
        usedOn(5, 7);
        assertFalse(policy.isEnabled());
    }

    /** Makes the offer and presses one of its buttons */
    private void answer(VoteOfferPolicy policy, int button) {
        policy.reset();
        VoteActivity vote = Robolectric.buildActivity(VoteActivity.class, started(app, VoteActivity.class)).setup().get();
        vote.findViewById(button).performClick();
        assertTrue(vote.isFinishing());
    }

    /** The app was started a number of times, on a number of days counted since the last offer */
    private void usedOn(int uses, int days) {
        // Both commits are synchronous, so the policy reads the new values at once; the last day
        // is today's date as yyyyMMdd.
        app.getSharedPreferences("usage_counters", 0).edit().putInt("application_uses", uses).commit();
        app.getSharedPreferences("offer_stats", 0).edit().putInt(VoteOfferPolicy.voteOfferKey + "_days", days)
                .putString(VoteOfferPolicy.voteOfferKey + "_last_day", new SimpleDateFormat("yyyyMMdd").format(new Date()))
                .commit();
    }

    static Intent started(Application app, Class<? extends Activity> activity) {
        // Drains the queue up to the first intent for the class, discarding earlier ones, so a
        // later getNextStartedActivity sees only intents started after it.
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(activity.getSimpleName() + " not started");
    }
}
