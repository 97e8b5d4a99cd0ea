/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the SKUs that the app sells, by product type (e.g. "inapp").
 */
package org.solovyev.android.checkout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Products {

    private final Map<String, List<String>> skus = new LinkedHashMap<String, List<String>>();

    private Products() {
    }

    public static Products create() {
        return new Products();
    }

    public Products add(String product, List<String> productSkus) {
        skus.put(product, new ArrayList<String>(productSkus));
        return this;
    }

    Set<String> getProducts() {
        return Collections.unmodifiableSet(skus.keySet());
    }

    List<String> getSkus(String product) {
        return Collections.unmodifiableList(skus.get(product));
    }
}
