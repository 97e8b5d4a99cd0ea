package cat.joanpujol.android.util;

import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import unnamed.SslSchemeRegistrar;

/**
 * Builds the HTTP client the whole application shares: one client, safe to use from several
 * threads at once, with timeouts suited to a phone.
 */
public final class JAndroidHttpClient {

    /**
     * Connect and read timeout, in milliseconds.
     */
    private static final int SOCKET_OPERATION_TIMEOUT = 20 * 1000;

    private JAndroidHttpClient() {
    }

    /**
     * @param userAgent value of the User-Agent header of every request
     */
    public static HttpClient newInstance(String userAgent) {
        HttpParams params = new BasicHttpParams();

        // Stale checking costs a read on every request; a failed request is reported instead.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, SOCKET_OPERATION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, SOCKET_OPERATION_TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams.setUserAgent(params, userAgent);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SslSchemeRegistrar.create().registerScheme(null, schemeRegistry);

        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
    }
}
