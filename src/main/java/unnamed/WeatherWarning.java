/*
 * Holds one weather warning for a place: texts, dates, severity, ratings and covered areas, with
 * plain getters and setters. On top of these it adds a check that the warning is still current, a
 * comma-joined text of its areas, and an ordering by warning id and then by severity in reverse.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class WeatherWarning implements Comparable<WeatherWarning> {

    private Place place;

    private Warning.Type type;

    private String warningText;

    private String forecasterText;

    private String safetyText;

    private Calendar createdDate;

    private Calendar modifiedDate;

    private Calendar validFrom;

    private Calendar validTo;

    private Calendar updated;

    private String status;

    private Warning.Severity severity;

    private int likelihood;

    private int warningImpact;

    private String warningId;

    private String zoneId;

    /**
     * Starts as an empty list, so getAreasText returns an empty string before setAreas is called.
     */
    private List<String> areas = new ArrayList<String>();

    private List<String> safeList;

    private int version;

    public final Warning.Type getType() {
        return type;
    }

    public final void setType(Warning.Type type) {
        this.type = type;
    }

    public final String getWarningText() {
        return warningText;
    }

    public final void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public final String getForecasterText() {
        return forecasterText;
    }

    public final void setForecasterText(String forecasterText) {
        this.forecasterText = forecasterText;
    }

    public final void setSafetyText(String safetyText) {
        this.safetyText = safetyText;
    }

    public final Calendar getCreatedDate() {
        return createdDate;
    }

    public final void setCreatedDate(Calendar createdDate) {
        this.createdDate = createdDate;
    }

    public final Calendar getModifiedDate() {
        return modifiedDate;
    }

    public final void setModifiedDate(Calendar modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public final Calendar getValidFrom() {
        return validFrom;
    }

    public final void setValidFrom(Calendar validFrom) {
        this.validFrom = validFrom;
    }

    public final Calendar getValidTo() {
        return validTo;
    }

    public final void setValidTo(Calendar validTo) {
        this.validTo = validTo;
    }

    public final Warning.Severity getSeverity() {
        return severity;
    }

    public final void setSeverity(Warning.Severity severity) {
        this.severity = severity;
    }

    public final int getLikelihood() {
        return likelihood;
    }

    public final void setLikelihood(int likelihood) {
        this.likelihood = likelihood;
    }

    public final int getWarningImpact() {
        return warningImpact;
    }

    public final void setWarningImpact(int warningImpact) {
        this.warningImpact = warningImpact;
    }

    public final String getWarningId() {
        return warningId;
    }

    public final void setWarningId(String warningId) {
        this.warningId = warningId;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public final Place getPlace() {
        return place;
    }

    public final void setPlace(Place place) {
        this.place = place;
    }

    /**
     * True while now is not after validTo, so a warning counts as current up to and including its
     * end instant. With validTo null, Calendar.after returns false, so the warning also counts as
     * current.
     */
    public final boolean isCurrent() {
        return !Calendar.getInstance().after(validTo);
    }

    private List<String> getAreaList() {
        return areas;
    }

    public final void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public final String getAreasText() {
        if (!areas.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String area : getAreaList()) {
                stringBuilder.append(area).append(", ");
            }
            // Drops the trailing separator; example: areas A and B build "A, B, ", and removing
            // the last two characters leaves "A, B".
            stringBuilder.delete(stringBuilder.length()-2, stringBuilder.length());
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    /**
     * Orders by warningId first; for equal ids it reverses the severity order that
     * ObjectUtils.compare gives, so higher severities sort first.
     */
    private int compareWith(WeatherWarning another) {
        int result = ObjectUtils.compare(warningId, another.warningId);
        if (result == 0) {
            // Example: a severity compare result of 1 becomes -1, which puts this warning before
            // the other.
            result = ObjectUtils.compare(severity, another.severity) * -1;
        }
        return result;
    }

    @Override
	public final String toString() {
        // Includes fields that have no getter, such as updated, status and safeList.
        return "Warning [place=" + place + ", type=" + type + ", warningText=" + warningText
                + ", forecasterText=" + forecasterText + ", safetyText=" + safetyText
                + ", createdDate=" + createdDate + ", modifiedDate=" + modifiedDate
                + ", validFrom=" + validFrom + ", validTo=" + validTo + ", updated=" + updated
                + ", status=" + status + ", severity=" + severity + ", likelihood=" + likelihood
                + ", warningImpact=" + warningImpact + ", warningId=" + warningId + ", zoneId="
                + zoneId + ", areas=" + areas + ", safeList=" + safeList + ", version=" + version
                + "]";
    }

    /**
     * Two warnings with the same id and severity compare as equal even if other fields differ, so
     * a TreeSet would keep only one of them.
     */
    @Override
    public final int compareTo(WeatherWarning another) {
        return compareWith(another);
    }
}
