package cat.joanpujol.android.widget;

/**
 * Sub-types of the 4x1 widget.
 */
public enum BasePredictionWidgetConfigure$WidgetSubType {W4x1_BY_HOURS, W4x1_BY_DAYS};
