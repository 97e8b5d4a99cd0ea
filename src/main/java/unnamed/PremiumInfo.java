/*
 * Tells whether the premium version applies and what the current purchase status is.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;

public interface PremiumInfo {

    boolean isPremium();

    PremiumVersionInfo.PurchaseStatus getPurchaseStatus();
}
