/*
 * Fixed ids for posted notifications; posting again with WEATHER_ALERT's id 1 replaces the earlier
 * alert.
 */
package cat.joanpujol.android.notify;

/**
 * Enum of notifications with IDs
 */
public enum Notifications
{
    WEATHER_ALERT(1);

    private int id;

    private Notifications(int id)
    {
        this.id = id;
    }

    public final int getId()
    {
        return id;
    }

}
