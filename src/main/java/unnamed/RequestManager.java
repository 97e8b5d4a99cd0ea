/*
 * Keeps one ManagedRequest per RequestKey and drives all of the tracked requests together. acquire
 * reuses the mapped request while it reports active. Otherwise it creates a new one, registers
 * this manager as its listener, and records it in both the key map and the list. onRequestReleased
 * drops a request that is no longer active from the list. Every method holds lock, so the map and
 * the list change together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Manages access to all active {@link ManagedRequest}s.
 */
public final class RequestManager implements ManagedRequestListener
{
    private final Object lock = new Object();
    /**
     * A WeakHashMap holds its keys weakly, so an entry can disappear once nothing else references
     * its RequestKey.
     */
    private WeakHashMap<RequestKey, ManagedRequest> requestsByKey = new WeakHashMap<RequestKey, ManagedRequest>();
    private ArrayList<ManagedRequest> activeRequests = new ArrayList<ManagedRequest>();

    private boolean isActive( RequestKey key )
    {
        synchronized ( lock )
        {
            ManagedRequest request = requestsByKey.get( key );
            return (request != null  &&  request.isActive());
        }
    }

    public ManagedRequest acquire( com.google.android.gms.internal.am connection, RequestKey key )
    {
        synchronized ( lock )
        {
            ManagedRequest request;

            // isActive takes lock again. Java monitors are reentrant, so this nested synchronized
            // block does not block.
            if ( isActive( key ) )
            {
                request = requestsByKey.get( key );
            }
            else
            {
                request = new ManagedRequest( connection, key );
                request.setListener( this );

                requestsByKey.put( key, request );
                activeRequests.add( request );
            }

            return request;
        }
    }

    public void cancelAll()
    {
        synchronized ( lock )
        {
            for ( ManagedRequest request : activeRequests )
                request.abort();
        }
    }

    @Override
    public void onRequestReleased( ManagedRequest request )
    {
        synchronized ( lock )
        {
            // A request that still reports active when released stays in the list.
            if ( ! request.isActive() )
                activeRequests.remove( request );
        }
    }

    public void cancel( RequestKey key )
    {
        synchronized ( lock )
        {
            ManagedRequest request = requestsByKey.get( key );

            if ( request != null )
                request.cancel();
        }
    }

    public void startAll()
    {
        synchronized ( lock )
        {
            for ( ManagedRequest request : activeRequests )
                request.start();
        }
    }

    public void pauseAll()
    {
        synchronized ( lock )
        {
            for ( ManagedRequest request : activeRequests )
                request.pause();
        }
    }
}
