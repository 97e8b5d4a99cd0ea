package cat.joanpujol.eltemps.android.uk.widget;

/**
 * Widget provider 4x1.
 * @see MOPredictionWidgetConfigure
 */
public class MOPredictionWidgetProvider4x1 extends MOPredictionWidgetProvider {


}
