package cat.joanpujol.eltemps.android.base.billing;

/** Premium version information */
public final class PremiumVersionInfo {

    /** Purchase status of the product */
    public enum PurchaseStatus {
        /** Product is not purchased */
        NOT_PURCHASED,
        
        /** Product was purchased, but now is expired */
        EXPIRED,
        
        /** Product is purchased and usable */
        PURCHASED,
    }

    private PremiumVersionInfo() {
    }
}
