/*
 * Runs the town forecast client, the observation factory, the region text forecast and
 * TownPredictionLoadTask against a local data server that serves stubs/data. The server's URL is
 * passed through the eltemps.server system property, and every component comes from the RoboGuice
 * injector. The first test checks parsed values in detail. The load-task tests seed the FileCache
 * with an hour-old copy and record each message the task posts to a main-looper Handler, so the
 * order of deliveries and what stays cached can both be checked. The last test feeds the parser
 * malformed XML.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

import com.google.inject.Injector;

import datastandin.DataServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/**
 * The town forecast, its observations and the region's text forecast come from the data server
 * (stubs/data) and are parsed into the prediction models; the load tasks' cache rules.
 */
@RunWith(RobolectricTestRunner.class)
public class TownForecastTest {

    /**
     * Town key whose forecast, observations and region text the server's data folder holds.
     */
    private static final String LONDON = "310001";

    private DataServer server;
    private Injector injector;

    @Before
    public void startDataServer() throws IOException {
        // Serves the folder as it is, so dates stay fixed, unlike the widget tests' copy.
        server = DataServer.start(new File("stubs/data"));
        System.setProperty("eltemps.server", server.url());
        injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopDataServer() {
        // Cleared so later tests in the same JVM don't reach a stopped server.
        System.clearProperty("eltemps.server");
        server.stop();
    }

    @Test
    public void fetchesTownForecastObservationsAndRegionTextFromTheDataServer() {
        MOPredictionData forecast = injector.getInstance(TownClient.class).fetchPrediction(LONDON);

        assertEquals(LONDON, forecast.getPlaceKey());
        // The cache key is towncache/ followed by the place key.
        assertEquals("towncache/" + LONDON, forecast.getKey());
        assertEquals("London and South East England", forecast.getCounty());
        // Built in UTC, while step dates below use the default time zone through local().
        assertEquals(utc(2014, 0, 15, 9, 0).getTimeInMillis(), forecast.getForecastTime().getTimeInMillis());
        // three days of eight time steps, then two days of day and night values only
        assertEquals(3 * 8 + 2 * 2, forecast.getForecasts().size());
        // A day entry and a night entry for each of the five days.
        assertEquals(5 * 2, forecast.getDayNightForecasts().size());

        Observation first = forecast.getForecasts().get(0);
        assertSameTime(local(2014, 0, 15, 0, 0), first.getDate());
        assertEquals("00:00", first.getTimeLabel());
        assertEquals(MOTownWeather.MEDIUM_CLOUDS, first.getWeather());
        assertEquals(5.9, first.getTemperature(), 0);
        assertEquals(2.9, first.getFeelsLikeTemperature(), 0);
        // the town forecast gives mph
        assertEquals(8, first.getWindSpeed(), 0);
        assertEquals(12, first.getWindGust(), 0);
        assertEquals(MOTownWindDirection.N, first.getWindDirection());
        assertEquals(1010, first.getPressure(), 0);
        assertEquals(70, first.getHumidity(), 0);
        assertEquals(8000, first.getVisibility(), 0);
        assertEquals(0, first.getPrecipitationProbability(), 0);
        assertEquals(Integer.valueOf(0), first.getUvIndex());
        // Steps are three hours apart: 00:00, then 03:00.
        assertSameTime(local(2014, 0, 15, 3, 0), forecast.getForecasts().get(1).getDate());

        Observation firstDay = forecast.getDayNightForecasts().get(0);
        assertEquals("day", firstDay.getPeriod());
        assertSameTime(local(2014, 0, 15, 0, 0), firstDay.getDate());
        assertEquals(MOTownWeather.LOW_CLOUDS, firstDay.getWeather());
        assertEquals(11.0, firstDay.getTemperature(), 0);
        assertEquals(Integer.valueOf(1), firstDay.getUvIndex());
        assertEquals("night", forecast.getDayNightForecasts().get(1).getPeriod());

        StoredPlace london = injector.getInstance(PlaceRepository.class).getPlace(LONDON);
        // Observations are found from the place's coordinates, which PlaceRepository supplies for
        // the key.
        MOPredictionData observed = injector.getInstance(PredictionFactory.class).create(LONDON, london.getLatitude(), london.getLongitude());
        // site 3001, the nearest to London: 24 hourly observations, wind sent in m/s
        assertEquals(24, observed.getObservations().size());
        Observation firstObservation = observed.getObservations().get(0);
        assertSameTime(local(2014, 0, 14, 10, 0), firstObservation.getDate());
        assertEquals(7.6, firstObservation.getTemperature(), 0);
        // Observations send wind in m/s, which is converted to mph by dividing by 0.44704; for
        // example, 3.8 m/s becomes about 8.50 mph.
        assertEquals(3.8 / 0.44704, firstObservation.getWindSpeed(), 1e-9);
        assertSameTime(local(2014, 0, 15, 9, 0), observed.getLatestObservation().getDate());
        assertEquals(51.5074, observed.getLocation().getLatitude(), 0);

        // Merging brings in the 24 observations and leaves the 28 forecast steps as they were.
        forecast.merge(observed);
        assertEquals(24, forecast.getObservations().size());
        assertEquals(28, forecast.getForecasts().size());

        PredictionState text = injector.getInstance(TownClient.class).fetchTextPrediction(LONDON);
        assertEquals("London and South East England", text.getTitle());
        // Text periods are looked up by name; a name the data lacks gives null.
        List<DayText> days = text.getPeriod("day1to2").getDays();
        assertEquals(4, days.size());
        assertEquals("Headline", days.get(0).getTitle());
        // Day texts keep their HTML markup.
        assertTrue(text.getPeriod("day6to15").getDays().get(0).getText().contains("<b>Frost</b>"));
        assertNull(text.getPeriod("day30to45"));
    }

    /**
     * An hour-old cached copy is delivered first, marked provisional; then the network copy is
     * delivered as final, returned by call() and written over the cached file.
     */
    @Test
    public void staleCachedPredictionIsShownFirstThenReplacedFromTheNetwork() throws Exception {
        FileCache cache = injector.getInstance(FileCache.class);
        MOPredictionData cached = new MOPredictionData();
        cached.setPlaceKey(LONDON);
        cached.setCounty("cached copy");
        cache.writeObject(MOPredictionData.keyFor(LONDON), cached);
        // an hour old: usable (under 96 h) but not final (over 5 minutes)
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), MOPredictionData.keyFor(LONDON))
                .setLastModified(System.currentTimeMillis() - 3600 * 1000L));

        List<Message> messages = new ArrayList<Message>();
        TownPredictionLoadTask task = townTask(LONDON, messages);
        // The task runs on the test thread; its messages are queued on the main looper and
        // delivered only when it is idled.
        MOPredictionData loaded = (MOPredictionData) task.call();
        idleMainLooper();

        // Four messages: what 1 with the cached event, what 2, what 1 with the network event, what
        // 2.
        assertEquals(4, messages.size());
        PredictionLoadedEvent fromCache = (PredictionLoadedEvent) messages.get(0).obj;
        assertEquals(1, messages.get(0).what);
        assertTrue(fromCache.isProvisional());
        assertEquals("cached copy", fromCache.getPrediction().getCounty());
        assertEquals(2, messages.get(1).what);
        PredictionLoadedEvent fromNetwork = (PredictionLoadedEvent) messages.get(2).obj;
        assertEquals(1, messages.get(2).what);
        assertFalse(fromNetwork.isProvisional());
        assertEquals(28, fromNetwork.getPrediction().getForecasts().size());
        assertEquals(24, fromNetwork.getPrediction().getObservations().size());
        assertEquals(2, messages.get(3).what);
        // call() returns a prediction equal to the one delivered from the network.
        assertEquals(loaded, fromNetwork.getPrediction());

        // the network copy replaced the cached one and is final for 5 minutes
        assertTrue(cache.isFresh(MOPredictionData.keyFor(LONDON), 5 * 60 * 1000L));
        // Read back to show the merged network copy was written under the same key.
        MOPredictionData stored = cache.readObject(MOPredictionData.keyFor(LONDON), MOPredictionData.class);
        assertEquals("London and South East England", stored.getCounty());
        assertEquals(24, stored.getObservations().size());
        assertSameTime(local(2014, 0, 15, 3, 0), stored.getForecasts().get(1).getDate());
    }

    /**
     * When the server has no forecast, call() throws HttpErrorException after the cached copy was
     * delivered, and the cache file keeps both its time and its contents.
     */
    @Test
    public void fetchErrorLeavesTheCachedPredictionShownAndStored() throws Exception {
        // Cardiff is a place of the database that the data server has no forecast for
        String cardiff = "310005";
        FileCache cache = injector.getInstance(FileCache.class);
        MOPredictionData cached = new MOPredictionData();
        cached.setPlaceKey(cardiff);
        cached.setCounty("cached copy");
        cache.writeObject(MOPredictionData.keyFor(cardiff), cached);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), MOPredictionData.keyFor(cardiff));
        // Kept so the check below can show the file wasn't rewritten.
        long modified = System.currentTimeMillis() - 3600 * 1000L;
        assertTrue(file.setLastModified(modified));

        List<Message> messages = new ArrayList<Message>();
        try {
            townTask(cardiff, messages).call();
            fail("A forecast missing on the server is an error");
        } catch (HttpErrorException e) {
            // The error message names the server path that failed, which ends in the place key.
            assertTrue(e.getMessage().contains("/public/data/TownCache/Forecast/" + cardiff));
        }
        idleMainLooper();

        // only the cached copy was delivered, and it stays stored as it was
        assertEquals(2, messages.size());
        assertTrue(((PredictionLoadedEvent) messages.get(0).obj).isProvisional());
        assertEquals(2, messages.get(1).what);
        // Compared in whole seconds, since file systems may round modification times.
        assertEquals(modified / 1000, file.lastModified() / 1000);
        assertEquals("cached copy", ((MOPredictionData) cache.readObject(MOPredictionData.keyFor(cardiff), MOPredictionData.class)).getCounty());
    }

    @Test
    public void townParserRejectsTagsOutOfPlace() {
        // Parse failures arrive as PredictionParseException, and its cause tells which rule broke.
        MOTownWeatherParser parser = injector.getInstance(MOTownWeatherParser.class);
        String dayOutsideLocation = "<BestFcst><Forecast dataDate=\"2014-01-15T09:00:00+0000\"><Day date=\"14-01-15\"/></Forecast></BestFcst>";
        try {
            parser.parse(new ByteArrayInputStream(dayOutsideLocation.getBytes(StandardCharsets.UTF_8)));
            fail("Day must be inside Location");
        } catch (PredictionParseException e) {
            assertTrue(e.getCause() instanceof AutoEnabledComponent);
        }
        String knotsWind = "<BestFcst><WxParamUnits><WindSpeed>knots</WindSpeed></WxParamUnits></BestFcst>";
        try {
            parser.parse(new ByteArrayInputStream(knotsWind.getBytes(StandardCharsets.UTF_8)));
            fail("Only mps and mph are wind units");
        } catch (PredictionParseException e) {
            // The unit is rejected by name; only mps and mph are accepted.
            assertTrue(e.getCause().getMessage().contains("knots"));
        }
    }

    /**
     * A normal load, neither fast nor forced, for the place PlaceRepository finds under the key.
     */
    private TownPredictionLoadTask townTask(String placeKey, final List<Message> messages) {
        TownPredictionLoadTask task = injector.getInstance(TownPredictionLoadTask.class);
        task.setPlace(injector.getInstance(PlaceRepository.class).getPlace(placeKey));
        task.setFast(false);
        task.setForceReload(false);
        // Handler on the main looper, so messages reach the list only while the test idles that
        // looper.
        task.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Message copy = new Message();
                // The looper recycles each message after handleMessage returns, clearing its what
                // and obj, so a copy is kept instead.
                copy.copyFrom(msg);
                messages.add(copy);
            }
        });
        return task;
    }

    private static void assertSameTime(Calendar expected, Calendar actual) {
        // Compares Date values, which hold only the instant, so calendars in different time zones
        // match when they name the same moment.
        assertEquals(expected.getTime(), actual.getTime());
    }

    private static Calendar local(int year, int month, int day, int hour, int minute) {
        // Default time zone, with every field cleared first so seconds and milliseconds are zero;
        // months are zero-based, so 0 is January.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar;
    }

    private static Calendar utc(int year, int month, int day, int hour, int minute) {
        // Same as local but in UTC, for the forecast's issue time.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar;
    }
}
