package cat.joanpujol.eltemps.android.uk.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.notify.MOWeatherWarningNotifier;
import cat.joanpujol.eltemps.android.uk.provider.MOAssetsContentProvider;
import cat.joanpujol.eltemps.android.uk.provider.MOResourcesContentProvider;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import datastandin.DataServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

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
        data = copyWithForecastsFromToday(new File("stubs/data"), dir);
        server = DataServer.start(data);
        System.setProperty("eltemps.server", server.url());
        idle();
        Robolectric.setupContentProvider(MOAssetsContentProvider.class);
        Robolectric.setupContentProvider(MOResourcesContentProvider.class);
        bindable(DefaultPlaceService.class);
        bindable(MOWeatherWarningNotifier.class);
        bindable(MOWeatherWarningService.class);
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
        Calendar now = Calendar.getInstance();
        String xml = new String(Files.readAllBytes(new File(data, "public/data/TownCache/Forecast/" + town + ".xml").toPath()),
                StandardCharsets.UTF_8);
        String day = new SimpleDateFormat("yy-MM-dd").format(now.getTime());
        String step = String.format("%02d:00", now.get(Calendar.HOUR_OF_DAY) / 3 * 3);
        Matcher matcher = Pattern.compile("<Day date=\"" + day + "\">.*?<TimeStep time=\"" + step
                + "\">.*?<Temperature>([-0-9.]+)</Temperature>", Pattern.DOTALL).matcher(xml);
        assertTrue(matcher.find());
        return Math.round(Double.parseDouble(matcher.group(1)));
    }

    /** Runs the update service on the intent as Android does, until it stops itself */
    void runUpdateService(Intent intent) throws InterruptedException {
        ServiceController<MOUpdatePredictionService> service = Robolectric.buildService(MOUpdatePredictionService.class, intent)
                .create().startCommand(0, 1);
        for (int i = 0; i < 1000 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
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

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Service> void bindable(Class<T> serviceClass) {
        T service = Robolectric.buildService(serviceClass).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, serviceClass),
                new ComponentName(app, serviceClass), service.onBind(null));
    }

    /** Copies the data folder; the days of the town forecasts become today and the days after */
    private static File copyWithForecastsFromToday(File from, File to) throws IOException {
        Path source = from.toPath();
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        File[] forecasts = new File(to, "public/data/TownCache/Forecast").listFiles();
        for (File forecast : forecasts) {
            String xml = new String(Files.readAllBytes(forecast.toPath()), StandardCharsets.UTF_8);
            Calendar day = Calendar.getInstance();
            xml = xml.replace("2014-01-15T09:00:00", new SimpleDateFormat("yyyy-MM-dd'T'00:00:00").format(day.getTime()));
            for (int i = 15; i <= 19; i++) {
                xml = xml.replace("\"14-01-" + i + "\"", "\"" + new SimpleDateFormat("yy-MM-dd").format(day.getTime()) + "\"");
                day.add(Calendar.DAY_OF_YEAR, 1);
            }
            Files.write(forecast.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        }
        return to;
    }
}
