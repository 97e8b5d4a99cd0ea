package cat.joanpujol.eltemps.android.uk.widget;

/**
 * Clock widget 4x2 provider.
 * @see MOPredictionWidgetConfigure
 */
public class MOClockWidgetProvider4x2 extends MOPredictionWidgetProvider {
}
