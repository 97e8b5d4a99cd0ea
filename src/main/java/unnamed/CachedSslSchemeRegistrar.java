/*
 * Registers https on port 443 with the platform's SSL socket factory backed by an SSL session
 * cache; SslSchemeRegistrar.create picks it on FROYO and later.
 */
package unnamed;

import android.content.Context;
import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Registers the https scheme using an SSL session cache.
 *
 */
public final class CachedSslSchemeRegistrar extends SslSchemeRegistrar {

    @Override
    public final void registerScheme(Context context, SchemeRegistry schemeRegistry) {
        // A null context gives a null cache, so the factory is then built without session caching.
        SSLSessionCache sslSessionCache = context == null ? null : new SSLSessionCache(context);
        // The first argument is the handshake timeout in milliseconds.
        SSLSocketFactory sslSocketFactory =
                SSLCertificateSocketFactory
                        .getHttpSocketFactory(/* timeout= */30000, sslSessionCache);
        schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
    }
}
