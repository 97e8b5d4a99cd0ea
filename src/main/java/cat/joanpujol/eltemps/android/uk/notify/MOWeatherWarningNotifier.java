/*
 * Turns warning severities into English display names for the base WeatherWarningNotifier, and
 * answers bind requests with a NotifierBinder built around this instance.
 */
package cat.joanpujol.eltemps.android.uk.notify;

import android.content.Intent;
import android.os.IBinder;

import cat.joanpujol.android.notify.WeatherWarningNotifier;
import cat.joanpujol.eltemps.android.base.services.bean.Warning;

import unnamed.NotifierBinder;
import unnamed.ServiceException;

public class MOWeatherWarningNotifier extends WeatherWarningNotifier {

    /**
     * Created once per notifier and returned to every bind request.
     */
    private NotifierBinder binder = new NotifierBinder(this);

    @Override
    protected final String getWarningSeverityDescription(Warning.Severity severity) {
        String descriptionSeverity;
        // Each of the four handled severities maps to its capitalised name, so RED yields Red; any
        // other value throws ServiceException.
        switch (severity) {
            case GREEN:
                descriptionSeverity = "Green";
                break;
            case YELLOW:
                descriptionSeverity = "Yellow";
                break;
            case AMBER:
                descriptionSeverity = "Amber";
                break;
            case RED:
                descriptionSeverity = "Red";
                break;
            default :
                throw new ServiceException("Unnexpected value");
        }
        return descriptionSeverity;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
