/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the purchases that the billing service holds for the app's products, loaded once the
 * service is connected and handed to the listeners on the main thread.
 */
package org.solovyev.android.checkout;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Inventory {

    public interface Listener {
        void onLoaded(Products products);
    }

    /**
     * One product type (e.g. "inapp") and the purchases made of its SKUs
     */
    public static final class Product {
        private final List<Purchase> purchases;

        Product(List<Purchase> purchases) {
            this.purchases = Collections.unmodifiableList(purchases);
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }
    }

    /**
     * The loaded products, by product type
     */
    public static final class Products {
        private final Map<String, Product> products = new HashMap<String, Product>();

        /**
         * Null for a product type that the app doesn't sell
         */
        public Product get(String product) {
            return products.get(product);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<Listener>();
    private Products loaded;

    Inventory(Checkout checkout) {
        final Products products = new Products();
        for (String product : checkout.products.getProducts()) {
            products.products.put(product,
                    new Product(checkout.billing.getPurchases(checkout.products.getSkus(product))));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onLoaded(products);
            }
        });
    }

    /**
     * The listener gets the products on the main thread once they are loaded (at once if they are
     * loaded already).
     */
    public Inventory whenLoaded(Listener listener) {
        if (loaded != null) {
            listener.onLoaded(loaded);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void onLoaded(Products products) {
        loaded = products;
        for (Listener listener : listeners) {
            listener.onLoaded(products);
        }
        listeners.clear();
    }
}
