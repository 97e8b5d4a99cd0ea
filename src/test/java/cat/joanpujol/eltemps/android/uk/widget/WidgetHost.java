package cat.joanpujol.eltemps.android.uk.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.TodayData;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.notify.MOWeatherWarningNotifier;
import cat.joanpujol.eltemps.android.uk.provider.MOAssetsContentProvider;
import cat.joanpujol.eltemps.android.uk.provider.MOResourcesContentProvider;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import datastandin.DataServer;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Plays Android's part for the widget tests: the data stand-in (with the town forecasts of its
 * data folder moved to start today, since the widgets show the forecast of the present hour), the
 * providers attached at process start, the services the update service binds to, the home screen's
 * widgets and the start of the update service.
 */
final class WidgetHost {

    final Application app;
    final ShadowAppWidgetManager widgets;
    private final DataServer server;
    private final File data;

    WidgetHost(Application app, File dir) throws IOException {
        this.app = app;
        data = TodayData.copy(new File("stubs/data"), dir, false);
        server = DataServer.start(data);
        System.setProperty("eltemps.server", server.url());
        idleMainLooper();
        Robolectric.setupContentProvider(MOAssetsContentProvider.class);
        Robolectric.setupContentProvider(MOResourcesContentProvider.class);
        Device.bindable(app, DefaultPlaceService.class);
        Device.bindable(app, MOWeatherWarningNotifier.class);
        Device.bindable(app, MOWeatherWarningService.class);
        // No location provider is on, so the place service answers at once that it knows no place
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    void stop() {
        server.stop();
    }

    /** The temperature that the stand-in forecasts for the town at the present hour */
    long temperatureNow(String town) throws IOException {
        return MainScreenTest.temperatureNow(data, town);
    }

    /** Runs the update service on the intent as Android does, until it stops itself */
    void runUpdateService(Intent intent) throws InterruptedException {
        ServiceController<MOUpdatePredictionService> service = Robolectric.buildService(MOUpdatePredictionService.class, intent)
                .create().startCommand(0, 1);
        for (int i = 0; i < 1000 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            idleMainLooper();
            Thread.sleep(20);
        }
        idleMainLooper();
        assertTrue("update service finished", shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** The intent of the last start of the update service */
    Intent lastUpdateStart() {
        Intent last = null;
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (MOUpdatePredictionService.class.getName().equals(started.getComponent().getClassName())) {
                last = started;
            }
        }
        return last;
    }


}
