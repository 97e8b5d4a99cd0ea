/*
 * Guice module that supplies the UK app's values, directories, component classes and providers.
 * The constructor reads the package info once, and configure binds fixed instances taken from the
 * context and that info, marks component classes with annotations, and asks Guice to fill static
 * fields of several helper classes when the injector is built. Provider methods build some values
 * on each request instead: the messages URL, a Calendar, and a ThemeManager wired through the
 * injector. configure casts the context to BasePremiumApplication, so any other context fails with
 * ClassCastException there.
 */
package cat.joanpujol.eltemps.android.uk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cat.joanpujol.android.widget.Theme;
import cat.joanpujol.android.widget.ThemeInfo;
import cat.joanpujol.android.widget.ThemeManager;
import cat.joanpujol.eltemps.android.base.BasePremiumApplication;
import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.uk.activity.MOPremiumVersionActivity;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.notify.MOWeatherWarningNotifier;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import com.google.inject.AbstractModule;
import com.google.inject.Injector;
import com.google.inject.Provides;
import com.google.inject.TypeLiteral;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import roboguice.util.Ln;

import unnamed.Analytics;
import unnamed.AnalyticsApiKey;
import unnamed.Bindable;
import unnamed.BindingTag;
import unnamed.CacheDir;
import unnamed.CurrentVersionQualifier;
import unnamed.DatabaseProvider;
import unnamed.DefaultDatabaseProvider;
import unnamed.FilesDirQualifier;
import unnamed.InAppSku;
import unnamed.InjectMarkerAlt;
import unnamed.MainActivityTag;
import unnamed.PredictionBindingAnnotation;
import unnamed.PredictionMarkerAnnotation;
import unnamed.PremiumInfo;
import unnamed.ProgramQualifier;
import unnamed.ProviderClassMarker;
import unnamed.QuaternaryBindingTag;
import unnamed.Settings;
import unnamed.SunMoonUtils;
import unnamed.TertiaryBindingTag;
import unnamed.TownPredictionLoadTask;
import unnamed.VersionMigrator;

/**
 * Bindings of the UK (Met Office) application. Listed after BaseModule in the roboguice_modules
 * array resource.
 */
public class UkModule extends AbstractModule {

    private final Context context;
    private final PackageInfo packageInfo;

    /**
     * Package info is read here and not in configure, so the version bindings below reuse one
     * lookup.
     */
    public UkModule(final Context context) {
        this.context = context;
        try {
            this.packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked so that building the module stops, instead of going on with no
            // version values.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void configure() {
        Ln.e("UkModule configure()");

        bind(String.class).annotatedWith(ProgramQualifier.class).toInstance(context.getPackageName());
        bind(String.class).annotatedWith(CurrentVersionQualifier.class).toInstance(packageInfo.versionName);
        // versionCode is an int boxed to Integer, so injection points must ask for Integer with
        // this annotation.
        bind(Integer.class).annotatedWith(InjectMarkerAlt.class).toInstance(packageInfo.versionCode);
        bind(String.class).annotatedWith(InAppSku.class).toInstance("premium");
        bind(String.class).annotatedWith(AnalyticsApiKey.class).toInstance("YOUR_FLURRY_API_KEY");
        bind(Uri.class).annotatedWith(PredictionBindingAnnotation.class).toInstance(Uri.parse("market://details?id=" + context.getPackageName()));

        // Both directories are resolved once, here, so every injection gets the same File.
        bind(File.class).annotatedWith(CacheDir.class).toInstance(context.getCacheDir());
        bind(File.class).annotatedWith(FilesDirQualifier.class).toInstance(context.getFilesDir());

        // Every PremiumInfo injection shares this one premiumChecker object of the application.
        bind(PremiumInfo.class).toInstance(((BasePremiumApplication) context).premiumChecker);
        // Linked binding: a DatabaseProvider request is served by whatever Guice builds for
        // DefaultDatabaseProvider, with that class's own scope.
        bind(DatabaseProvider.class).to(DefaultDatabaseProvider.class);

        // The application's components
        bind(new TypeLiteral<Class<?>>() {}).annotatedWith(MainActivityTag.class).toInstance(MainActivity.class);
        // These use the raw Class type, unlike the Class<?> binding above, so an injection point
        // must ask for raw Class with the same annotation to match.
        bind(Class.class).annotatedWith(ProviderClassMarker.class).toInstance(MOPremiumVersionActivity.class);
        bind(Class.class).annotatedWith(PredictionMarkerAnnotation.class).toInstance(MOUpdatePredictionService.class);
        bind(Class.class).annotatedWith(TertiaryBindingTag.class).toInstance(MOWeatherWarningNotifier.class);
        bind(Class.class).annotatedWith(QuaternaryBindingTag.class).toInstance(MOWeatherWarningService.class);

        // Static @Inject fields of these classes are set when the injector is created, so they
        // hold no values before that.
        requestStaticInjection(VersionMigrator.class, Analytics.class);

        // Sunrise, sunset and moon where a place has no coordinates: the middle of the UK
        bind(Settings.class).annotatedWith(BindingTag.class).toInstance(new Settings("54.0", "-2.5"));
        requestStaticInjection(SunMoonUtils.class);
        // The town forecast cache that the load task reads also when no task runs (getTownQuality)
        requestStaticInjection(TownPredictionLoadTask.class);

        Ln.e("UkModule endConfigure()");
    }

    /**
     * Server messages come from the data server
     */
    @Provides
    @Bindable
    protected String provideMessagesUrl() {
        // The provider has no scope, so RemoteDataService.server() is read again on each
        // injection.
        return RemoteDataService.server() + "/public/data/messages.json";
    }

    @Provides
    protected Calendar provideCalendar() {
        // Unscoped, so each injection gets a new Calendar set to the moment it was made.
        return Calendar.getInstance();
    }

    /**
     * The widgets' icon styles, as the widget configure screen lists them: "ukweather" (the default)
     * in the assets, "metoffice" from the forecast's own weather drawables, "realistic" and "tick"
     * downloaded from the data server into external storage, one icon per weather type id. Each
     * user gets its own registry of the same themes, injected in the user's context.
     */
    @Provides
    protected ThemeManager provideThemeManager(final Injector injector) {
        // Keys are weather ids as text; if two constants shared an id, the later one would
        // overwrite it and the map would shrink.
        final Map<String, Integer> weatherDrawables = new HashMap<String, Integer>();
        for (MOTownWeather weather : MOTownWeather.values()) {
            weatherDrawables.put(String.valueOf(weather.getId()), weather.getResource());
        }
        // Every theme is told to expect this many icons: one per distinct weather id.
        final int icons = weatherDrawables.size();
        final ThemeManager themes = new ThemeManager();
        final ThemeInfo[] list = {
                new ThemeInfo("ukweather", "UK Weather", Theme.ThemePlace.ASSETS, ".png", null, icons),
                new ThemeInfo("realistic", "Realistic", Theme.ThemePlace.SD, ".png", themeUrl("realistic"), icons),
                new ThemeInfo("metoffice", "Met Office", Theme.ThemePlace.RESOURCES, "", null, icons, weatherDrawables),
                new ThemeInfo("tick", "Tick", Theme.ThemePlace.SD, ".png", themeUrl("tick"), icons)};
        // The manager's own fields are filled before any theme is added to it.
        injector.injectMembers(themes);
        for (ThemeInfo theme : list) {
            injector.injectMembers(theme);
            // The identity check is true only for the first entry, so only "ukweather" becomes the
            // default.
            themes.addTheme(theme, theme == list[0]);
        }
        // With no scope, each injection builds a new manager and new theme objects.
        return themes;
    }

    private static URL themeUrl(final String name) {
        try {
            // For example "tick" gives server() followed by /public/data/WidgetThemes/tick.zip.
            return new URL(RemoteDataService.server() + "/public/data/WidgetThemes/" + name + ".zip");
        } catch (MalformedURLException e) {
            // Turned into an unchecked error, which surfaces from provideThemeManager when the
            // manager is injected.
            throw new IllegalStateException("Bad data server address " + RemoteDataService.server(), e);
        }
    }
}
