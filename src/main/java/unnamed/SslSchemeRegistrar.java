/*
 * Registers the https scheme on port 443 in an Apache HTTP scheme registry. create returns this
 * plain version, with the default SSL socket factory, below FROYO, and the session-cached subclass
 * from FROYO on.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class SslSchemeRegistrar {

    /**
     * Registers the https scheme in the given registry.
     */
    public void registerScheme(Context context, SchemeRegistry schemeRegistry) {
        // The context parameter is not used in this version.
        @SuppressWarnings("deprecation") SSLSocketFactory sslSocketFactory =
                SSLSocketFactory.getSocketFactory();
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
    }
    
    public static SslSchemeRegistrar create() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return new SslSchemeRegistrar();
        } else {
            return new CachedSslSchemeRegistrar();
        }
    }
}
