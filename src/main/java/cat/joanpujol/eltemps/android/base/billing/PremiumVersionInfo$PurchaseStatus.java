package cat.joanpujol.eltemps.android.base.billing;

/** Purchase status of the product */
public enum PremiumVersionInfo$PurchaseStatus {
    /** Product is not purchased */
    NOT_PURCHASED,
    
    /** Product was purchased, but now is expired */
    EXPIRED,
    
    /** Product is purchased and usable */
    PURCHASED,
}
