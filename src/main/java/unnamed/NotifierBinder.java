/*
 * Android Binder that hands out the MOWeatherWarningNotifier it was built with; getService returns
 * it as a plain Object, so a caller needs a cast to use it.
 */
package unnamed;

import android.os.Binder;

import cat.joanpujol.eltemps.android.uk.notify.MOWeatherWarningNotifier;

public final class NotifierBinder extends Binder implements LocalBinder {
    final MOWeatherWarningNotifier notifier;

    @Override
    public final Object getService() {
        return this.getNotifier();
    }

    public NotifierBinder(final MOWeatherWarningNotifier notifier) {
        this.notifier = notifier;
    }

    private MOWeatherWarningNotifier getNotifier() {
        return this.notifier;
    }
}
