/*
 * Decides when to offer the vote screen and opens it. isEnabled holds while the vote_offer key is
 * unregistered in UsageStats, the app has been used at least 5 times and the key shows at least 7
 * access days; reset registers the key and starts VoteActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.activity.VoteActivity;

import com.google.inject.Inject;

public class VoteOfferPolicy implements StatefulLoader {

    public static String voteOfferKey = "vote_offer";

    @Inject
    private UsageStats usageStats;

    @Inject
    private Context context;

    @Override
    public final boolean isEnabled() {
        boolean result = false;

        if (!usageStats.isRegistered(voteOfferKey)) {
            int usages = Analytics.getCount(context, "application_uses");
            int accessDays = usageStats.getAccessDays(voteOfferKey);
            if (usages >= 5 && accessDays >= 7) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final void reset() {
        usageStats.register(voteOfferKey);

        Intent intent = new Intent().setClass(context, VoteActivity.class);

        context.startActivity(intent);
    }

    @Override
    public final boolean isDone() {
        // Never reports completion; after reset only the registered key stops the offer.
        return false;
    }
}
