package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder. Fields start as null or 0 until set.
 */
final class WarningDetails {
    private Severity severity;
    private int startValue, endValue;
    private String label;
    private Place result;
    /**
     * There is no setter. Callers fill the live list returned by getDetails.
     */
    private List<String> details = new ArrayList<String>();

    public Severity getSeverity() {
	return severity;
    }

    public void setSeverity(Severity severity) {
	this.severity = severity;
    }

    public int getStartValue() {
	return startValue;
    }

    public void setStartValue(int startValue) {
	this.startValue = startValue;
    }

    public int getEndValue() {
	return endValue;
    }

    public void setEndValue(int endValue) {
	this.endValue = endValue;
    }

    public String getLabel() {
	return label;
    }

    public void setLabel(String label) {
	this.label = label;
    }

    public Place getResult() {
	return result;
    }

    public void setResult(Place result) {
	this.result = result;
    }

    public List<String> getDetails() {
	return details;
    }

}
