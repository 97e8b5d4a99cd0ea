/*
 * Adds billing and crash reporting on top of the base startup. After the base onCreate has
 * injected the billing and checkout fields, it connects billing and starts checkout. It sets a
 * provisional purchase status from a preference, then asks checkout to load the inventory, and a
 * PurchaseInventoryListener receives the result. It then registers the crash reporter with the
 * stored email and premium flag, keeps a listener for later preference changes, and schedules
 * cache cleaning.
 */
package cat.joanpujol.eltemps.android.base;

import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;
import cat.joanpujol.eltemps.android.base.services.CacheCleanerService;

import com.crittercism.app.Crittercism;
import com.google.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

import roboguice.util.Ln;

import unnamed.PremiumInfo;
import unnamed.PurchaseInventoryListener;
import unnamed.CrittercismEmailListener;
import unnamed.PreferencesHelper;

public abstract class BasePremiumApplication extends BaseApplication {

    /**
     * Filled by injectMembers inside BaseApplication.onCreate, so it is null until super.onCreate
     * returns.
     */
    @Inject
    private Billing billing;

    @Inject
    private Checkout checkout;

    private PremiumVersionInfo.PurchaseStatus purchaseStatus;

    public PremiumInfo premiumChecker = new PremiumStatusProvider(this);

    /** Held here: the preferences keep their listeners weakly */
    private CrittercismEmailListener crittercismEmailListener;




    /**
     * Returns null if called before onCreate has reached calculatePurchaseStatus.
     */
    public static PremiumVersionInfo.PurchaseStatus getPurchaseStatus(BasePremiumApplication instance)
    {
        return instance.purchaseStatus;
    }


    public static void setPurchaseStatus(BasePremiumApplication instance, PremiumVersionInfo.PurchaseStatus status) {
        instance.purchaseStatus = status;
    }




    @Override
    public void onCreate() {
        // Must run first: the injected billing and checkout fields are set inside it and would be
        // null below otherwise.
        super.onCreate();


        // Billing is connected before checkout starts and before any inventory load is requested.
        billing.connect();
        checkout.start();


        calculatePurchaseStatus();


        initCrittercism();

        CacheCleanerService.scheduleCleaning(this);

    }





    @Override
    public void onTerminate() {
        super.onTerminate();
    }



    /**
     * Update info about user purchases asynchronously
     */
    public final void calculatePurchaseStatus() {

        // Set synchronously from the preference before the asynchronous inventory load starts, so
        // the status is non-null from here on.
        purchaseStatus = PreferencesHelper.isPgEnabled(this) ? PremiumVersionInfo.PurchaseStatus.PURCHASED : PremiumVersionInfo.PurchaseStatus.NOT_PURCHASED;


        Ln.d("Calculating purchase information");


        checkout.loadInventory().whenLoaded(new PurchaseInventoryListener(this));
    }





    private void initCrittercism() {

        // Register crittercism. The agent refuses any id that is not of its form (24 hex digits);
        // this one names no account.
        Crittercism.initialize(getApplicationContext(), "000000000000000000000000");

        JSONObject tags = new JSONObject();
        try {
            getSystemService(android.content.Context.TELEPHONY_SERVICE);
            // A null or empty email skips setUsername but is still written to the tags;
            // JSONObject.put with a null value leaves the key out.
            String email = PreferencesHelper.getPreferenceString("MS_EMAIL", null, this);
            if (email != null && !email.equals(""))
                Crittercism.setUsername(email);
            tags.put("email", email);
            tags.put("premium", premiumChecker.isPremium());
            Crittercism.setMetadata(tags);
        } catch (JSONException e) {
        	Ln.w(e, "Error initializing crittercism user metadata", new Object[0]);
        }


        // The listener gets this same tags object, already filled with email and premium entries.
        crittercismEmailListener = new CrittercismEmailListener(this, tags);
        PreferencesHelper.registerPreferenceListener(this, crittercismEmailListener);
    }

}
