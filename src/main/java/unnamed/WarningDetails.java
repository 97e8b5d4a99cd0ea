/*
 * Mutable holder for one warning's severity, likelihood and impact scores, zone id, place and area
 * names. Each field except the name list has a plain getter and setter and starts as null or zero
 * until set.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;

import java.util.ArrayList;
import java.util.List;

final class WarningDetails {
    private Severity severity;
    /**
     * Both start at 0, and the setters enforce no range.
     */
    private int likelihood, impact;
    private String zoneId;
    private Place place;
    /**
     * There is no setter. Callers fill the live list returned by getAreaNames.
     */
    private List<String> areaNames = new ArrayList<String>();

    public Severity getSeverity() {
	return severity;
    }

    public void setSeverity(Severity severity) {
	this.severity = severity;
    }

    public int getLikelihood() {
	return likelihood;
    }

    public void setLikelihood(int likelihood) {
	this.likelihood = likelihood;
    }

    public int getImpact() {
	return impact;
    }

    public void setImpact(int impact) {
	this.impact = impact;
    }

    public String getZoneId() {
	return zoneId;
    }

    public void setZoneId(String zoneId) {
	this.zoneId = zoneId;
    }

    public Place getPlace() {
	return place;
    }

    public void setPlace(Place place) {
	this.place = place;
    }

    /**
     * Never null, because the list is created empty with each instance and never reassigned.
     */
    public List<String> getAreaNames() {
	return areaNames;
    }

}
