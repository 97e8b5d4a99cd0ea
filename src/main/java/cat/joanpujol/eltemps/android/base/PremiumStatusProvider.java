/*
 * Answers PremiumInfo queries by calling BasePremiumApplication.getPurchaseStatus with the stored
 * application each time, caching no status.
 */
package cat.joanpujol.eltemps.android.base;

import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;

import unnamed.PremiumInfo;

/**
 * Implementation that gets info from {@link BasePremiumApplication}
 */
final class PremiumStatusProvider implements PremiumInfo {

    final BasePremiumApplication application;

    PremiumStatusProvider(BasePremiumApplication application) {
        this.application = application;
    }

    @Override
    public final boolean isPremium() {
        // Only PURCHASED counts as premium; every other status, and a null result, gives false
        // rather than an exception.
        return BasePremiumApplication.getPurchaseStatus(application)
                == PremiumVersionInfo.PurchaseStatus.PURCHASED;
    }

    @Override
    public final PremiumVersionInfo.PurchaseStatus getPurchaseStatus() {
        return BasePremiumApplication.getPurchaseStatus(application);
    }
}
