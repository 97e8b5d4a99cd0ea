/*
 * Guice module for the app's shared services. The constructor creates one HTTP client and one
 * cached thread pool, and configure binds those exact instances. It also routes RoboGuice logging
 * through a console printer and requests static injection for two classes. Provider methods supply
 * singleton app state, billing and checkout objects. The checkout provider needs the billing
 * singleton plus an @InAppSku-qualified String that the injector must be able to supply.
 */
package cat.joanpujol.eltemps.android.base;

import android.content.Context;

import cat.joanpujol.android.util.JAndroidHttpClient;
import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.HttpClient;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Products;

import roboguice.util.Ln;

import unnamed.BillingFactory;
import unnamed.InAppSku;
import unnamed.ConsoleLogPrinter;
import unnamed.Watchdog;
import unnamed.AppThreadFactory;
import unnamed.AppState;
import unnamed.ApplicationStateStore;

public class BaseModule extends AbstractModule {
    public static int threadCount = 0;

    public Context applicationContext;
    private HttpClient httpClientInstance;
    private ExecutorService executorServiceInstance;
    
    
    
    public BaseModule(final Context applicationContext) {
        this.applicationContext = applicationContext;
        this.httpClientInstance = JAndroidHttpClient.newInstance("Mozilla/5.0 (Linux; U; Android 2.2; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
        // A cached pool creates threads on demand and reuses idle ones, with no upper bound on
        // thread count. Threads are made by AppThreadFactory, which is handed this module.
        this.executorServiceInstance = Executors.newCachedThreadPool(new AppThreadFactory(this));
    }

    @Override
	protected void configure() {
		Ln.e("BaseModule configure()");
        // Binding to an instance means every injection point shares the single client and pool
        // built in the constructor.
        bind(HttpClient.class).toInstance(httpClientInstance);
        bind(ExecutorService.class).toInstance(executorServiceInstance);

        bind(Ln.Print.class).to(ConsoleLogPrinter.class);

        // Static injection fills the static @Inject fields of these classes when the injector is
        // created, so they need no instance of their own.
        requestStaticInjection(new Class[]{Watchdog.class});

        requestStaticInjection(new Class[]{BaseUpdatePredictionService.class});

        Ln.e("BaseModule endConfigure()");
    }
    
	@Provides
	@Singleton
	protected AppState providesApplicationState(ApplicationStateStore applicationStateStore) {
		// Called once per injector because of @Singleton; later changes in the store are not
		// reflected through this binding.
		return applicationStateStore.loadState();
	}

    @Provides
    @Singleton
    protected Billing provideBilling() {
        return new BillingFactory().create(applicationContext);
    }


    @Provides
    @Singleton
    protected Checkout provideCheckout(
            Billing billing,
            @InAppSku String sku) {

        // Checkout is tied to the application and knows one in-app product list holding just the
        // injected SKU.
        return Checkout.forApplication(
                billing,
                Products.create().add("inapp", Arrays.asList(sku)));
    }

}
