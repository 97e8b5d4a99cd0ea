/*
 * Turns a free-text query into at most five Android Address candidates when the ContextAsyncTask
 * invokes call, which delegates to geocodeQuery. geocodeQuery logs the query, asks the platform
 * Geocoder and logs the list it gets back. An IOException from the geocoder is rethrown as a
 * DataException carrying the localized geocoder-error text, so callers deal with one checked
 * failure type.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import cat.joanpujol.eltemps.android.base.StringIds;

import java.io.IOException;
import java.util.List;

import roboguice.util.Ln;

import unnamed.ContextAsyncTask;
import unnamed.DataException;

class AddressSearchTask extends ContextAsyncTask
{

    public AddressSearchTask(Context context, CharSequence query)
    {
        super(context);
        this.query = query;
        this.context = context;
        geocoder = new Geocoder(context);
    }

    private List<Address> geocodeQuery()
        throws DataException
    {
        try
        {
            Ln.d((new StringBuilder("geocoder for ")).append(query.toString()).toString());
            List<Address> list = geocoder.getFromLocationName(query.toString(), 5);
            Ln.d((new StringBuilder("found following addresses")).append(list).toString());
            return list;
        }
        catch (IOException e)
        {
            // The localized message is looked up only on failure, through the context captured in
            // the constructor.
            String s = context.getResources().getString(StringIds.geocoderError);
            throw new DataException(s, e);
        }
    }

    @Override
    public Object call()
        throws DataException
    {
        return geocodeQuery();
    }

    private CharSequence query;
    private Geocoder geocoder;
    private Context context;
}
