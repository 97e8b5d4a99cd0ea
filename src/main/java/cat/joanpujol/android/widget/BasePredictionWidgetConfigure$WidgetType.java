package cat.joanpujol.android.widget;

/**
 * Widget kinds, named by their grid size.
 */
public enum BasePredictionWidgetConfigure$WidgetType {W4x1, W2x1, WCLOCK_4x2};
