/*
 * Base class for services that fetch data over HTTP with the injected HttpClient. getJson appends
 * URL-encoded name/value parameters, reads the body as a string and parses it as JSON. getBytes
 * and openStream instead request gzip and return the body, unzipped when the response says gzip.
 * Error statuses, missing bodies and I/O failures become DataException, HttpErrorException or
 * ResolutionException, carrying localized text from the injected Resources. SneakyThrows rethrows
 * checked exceptions without declaring them.
 */
package cat.joanpujol.eltemps.android.base.services;

import android.content.res.Resources;

import cat.joanpujol.eltemps.android.base.BaseApplication;
import cat.joanpujol.eltemps.android.base.StringIds;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import lombok.SneakyThrows;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import roboguice.util.Ln;

import unnamed.DataException;
import unnamed.HttpErrorException;
import unnamed.IoUtils;
import unnamed.Logger;
import unnamed.ResolutionException;

public abstract  class RemoteDataService 
{

	
	@Inject
    private HttpClient httpClient;
	@Inject
    private Resources resources;

	/**
	 * The data server's address: the system property eltemps.server, else the Met Office host.
	 */
	public static String server() {
		// The system property is read on every call, so setting it later changes the server for
		// all later requests.
		return System.getProperty("eltemps.server", "http://www.metoffice.gov.uk");
	}
	
	/**
	 * Returns {@link InputStream} to read response body.
	 */
	protected final InputStream openStream(String url)
	{
		HttpGet request = new HttpGet(url);

		// Advertising gzip lets the server compress the body; wrapGzip decompresses it based on
		// the response's Content-Encoding header.
		request.addHeader("Accept-Encoding", "gzip");

		return executeStream(request);

	}

	@SneakyThrows
	private InputStream executeStream(final HttpUriRequest request) {
		String url = null;
		try {
			URI uri = request.getURI();
            // url is declared outside the try so the IOException handler can name it; it stays
            // null if toURL itself throws MalformedURLException.
            url = uri.toURL().toExternalForm();
			Ln.e("GET %s", url);
			HttpResponse response = httpClient.execute(request);
			// Any status of 300 or more counts as failure, including redirects the client did not
			// follow.
			if (response == null ||  response.getStatusLine().getStatusCode() >= 300)
			{
                final String errorMessage = resources.getString(StringIds.error_response_error_code);
				final String errorDetails = response.getStatusLine().getStatusCode() + " - " + response.getStatusLine().getReasonPhrase();

				// The body is closed before throwing so the connection is released.
				response.getEntity().getContent().close();

				throw new HttpErrorException("Error getting " + url, errorDetails, response.getStatusLine().getStatusCode()).
						withDetail(errorMessage + ":" + errorDetails);
			}

			HttpEntity entity = response.getEntity();

			if (entity == null)
			{
				// With no entity there is nothing to consume, so the request is aborted to free
				// the connection.
				request.abort();
                final String noConnectionMessage = resources.getString(StringIds.error_no_response);
                String error = response.getStatusLine() != null ? response.getStatusLine().getStatusCode() + " " + response.getStatusLine().getReasonPhrase() : "Null response or entity";
                throw new DataException("Error getting " + url + ": " + error).withMessage(noConnectionMessage);
			}

			InputStream inputStream = response.getEntity().getContent();

            // In debug mode the whole body is buffered in memory and the network stream closed, so
            // the caller reads from a byte array.
            if (BaseApplication.debugMode)
            {
                InputStream inputStreamc = new ByteArrayInputStream(IoUtils.toByteArray(inputStream));
                IoUtils.closeQuietly(inputStream);
				return wrapGzip(inputStreamc, response);
            }
            else
            {
                return wrapGzip(inputStream, response);
            }
		} catch (IOException e) {
			request.abort();
            final String errorMessage = resources.getString(StringIds.error_connection);
			throw new DataException("Error getting " + url, e).withMessage(errorMessage);
		}

	}
	
	@SneakyThrows
	private static InputStream wrapGzip(InputStream inputStream, HttpResponse response) {
		final Header contentEncoding = response.getFirstHeader("Content-Encoding");
		// The value is compared ignoring case, so "gzip" and "GZIP" both trigger decompression;
		// any other encoding comes back raw.
		if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
			return new GZIPInputStream(inputStream);
		}
		return inputStream;
	}

	protected final JSONObject getJson(String url, String ...params) throws ResolutionException
	{
		try
		{
			String json = fetchString(url, params);
			return new JSONObject(json);
		} catch (JSONException e)
		{
            String errorMessage = resources.getString(StringIds.error_parsing);
            String errorDetails = resources.getString(StringIds.error_parsing_detail);
            throw new ResolutionException(errorMessage, e).withMessage2(errorDetails);
		}
	}

	@SneakyThrows
	private String fetchString(String url, String[] params)
    {
        // params are read as name, value pairs, so the array needs an even length;
        // ("program","x","version","3") becomes ?program=x&version=3.
        if (params.length > 0)
        {
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            for (int i = 0; i < params.length; i+=2)
            {
                nvps.add(new BasicNameValuePair(params[i], params[i + 1]));
            }
            url += "?" + URLEncodedUtils.format(nvps, "UTF-8");
        }
        HttpGet get = new HttpGet(url);
        try
        {
			Logger.debug("GET " + url);
            for (int i = 0; i < params.length; i+=2)
            {
                // The same pairs are also set as HttpParams on the request, in addition to the
                // query string.
                get.getParams().setParameter(params[i], params[i + 1]);
            }
            HttpResponse response = this.httpClient.execute(get);
            // On this path HttpErrorException gets only the localized message and the status
            // details, not the URL or status code.
            if (response.getStatusLine().getStatusCode() >= 300)
            {
                String errorMessage = resources.getString(StringIds.error_no_response);
                String errorDetails = response.getStatusLine().getStatusCode() + " - " + response.getStatusLine().getReasonPhrase();

                response.getEntity().getContent().close();

                throw new HttpErrorException(errorMessage, errorDetails);
            }

            HttpEntity entity = response.getEntity();

            if (entity == null)
            {
                get.abort();
                String errorMessage = resources.getString(StringIds.error_no_response);
                throw new ResolutionException("Error getting " + url).withMessage2(errorMessage);
            }
            // EntityUtils reads the whole body into a string, using the entity's charset or
            // ISO-8859-1 when none is given.
            return EntityUtils.toString(response.getEntity());

        }
        catch (IOException e)
        {
            get.abort();
            String errorMessage = resources.getString(StringIds.error_connection);
            // Here the exception text is the localized connection message itself, with no URL.
            throw new DataException(errorMessage, e);
        }
    }

	
	
	/**
	 * Returns array of bytes loaded from {@code url}.
	 *
	 * @throws DataException
	 */
	protected final byte[] getBytes(String url) throws DataException
	{
		// openStream is called before the try, so any exception it throws propagates without
		// reaching the finally block.
		InputStream is = openStream(url);
		try
		{
			byte[] bytes = IoUtils.toByteArray(is);
				is.close();
				return bytes;
		} catch (IOException e)
		{
            final String errorMessage = resources.getString(StringIds.error_connection);
			throw new DataException("Error getting " + url, e).withMessage(errorMessage);
		} finally
		{
			// closeQuietly also closes the stream when reading fails; after a successful close it
			// simply runs a second time.
			IoUtils.closeQuietly(is);
		}
	}
	
}
