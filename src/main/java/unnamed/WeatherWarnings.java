/*
 * Collection of weather warnings for one place, giving a read-only view of them, the highest
 * severity overall or for each type, and a check for current warnings. Every severity method
 * starts at GREEN and keeps the larger value per warning through ComparableUtils.max, so an empty
 * list gives GREEN. EMPTY is one shared NoWarnings instance, and toString adds the maximum
 * severity and a key built from the place id.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import cat.joanpujol.eltemps.android.base.services.bean.Warning;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WeatherWarnings {
   /**
    * One static instance shared by every caller, so any change made to it is seen everywhere it is
    * used.
    */
   public static final WeatherWarnings EMPTY = new NoWarnings();
   private Place place;
   private boolean mergedGlobally = false;
   private List<WeatherWarning> warnings = new ArrayList<WeatherWarning>();

   public final List<WeatherWarning> getWarnings() {
      // This is a read-only view over the live list: later addWarning calls show through it, but
      // callers cannot change the list through it.
      return Collections.unmodifiableList(warnings);
   }

   public void addWarning(WeatherWarning warning) {
      warnings.add(warning);
   }

   public final Place getPlace() {
      return place;
   }

   public void setPlace(Place place) {
      this.place = place;
   }

   public final Warning.Severity getMaxSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      // Example: with no warnings the loop never runs and GREEN is returned; otherwise each
      // warning's severity is compared against the running maximum.
      for (WeatherWarning warning : warnings) {
         severity = ComparableUtils.max(new Warning.Severity[] { severity,
               warning.getSeverity() });
      }

      return severity;
   }

   /**
    * Same maximum as getMaxSeverity, restricted to RAIN warnings; the wind, snow, ice and fog
    * methods below follow this pattern.
    */
   public final Warning.Severity getRainSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      // Iterates the read-only view rather than the field; the items are the same, and only RAIN
      // warnings count toward the maximum.
      for (WeatherWarning warning : getWarnings()) {
         if (warning.getType() == Warning.Type.RAIN) {
            severity = ComparableUtils.max(new Warning.Severity[] { severity,
                  warning.getSeverity() });
         }
      }

      return severity;
   }

   public final Warning.Severity getWindSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      for (WeatherWarning warning : getWarnings()) {
         if (warning.getType() == Warning.Type.WIND) {
            severity = ComparableUtils.max(new Warning.Severity[] { severity,
                  warning.getSeverity() });
         }
      }

      return severity;
   }

   public final Warning.Severity getSnowSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      for (WeatherWarning warning : getWarnings()) {
         if (warning.getType() == Warning.Type.SNOW) {
            severity = ComparableUtils.max(new Warning.Severity[] { severity,
                  warning.getSeverity() });
         }
      }

      return severity;
   }

   public final Warning.Severity getIceSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      for (WeatherWarning warning : getWarnings()) {
         if (warning.getType() == Warning.Type.ICE) {
            severity = ComparableUtils.max(new Warning.Severity[] { severity,
                  warning.getSeverity() });
         }
      }

      return severity;
   }

   public final Warning.Severity getFogSeverity() {
      Warning.Severity severity = Warning.Severity.GREEN;
      for (WeatherWarning warning : getWarnings()) {
         if (warning.getType() == Warning.Type.FOG) {
            severity = ComparableUtils.max(new Warning.Severity[] { severity,
                  warning.getSeverity() });
         }
      }

      return severity;
   }

   public final boolean hasMergedWarnings() {
      boolean hasMergedWarning = false;
      // True when any warning reports isCurrent; the mergedGlobally flag is not read here, and the
      // || skips isCurrent once a match has been found.
      for (WeatherWarning warning : warnings) {
         hasMergedWarning = hasMergedWarning || warning.isCurrent();
      }
      return hasMergedWarning;
   }

   private String getKey() {
      // A key is built only when a place is set; it joins the prefix warnings/ with the place id.
      return place != null ? keyFor(place) : "";
   }

   private static String keyFor(Place place) {
      // Only checked when assertions are enabled; getKey already excludes null.
      assert place != null;

      return new StringAccumulator().append("warnings/").append(place.getId()).build();
   }

   public void markMerged() {
      // Once set the flag stays true, and toString reports it under the label
      // globalMergedWarnings.
      mergedGlobally = true;
   }

   @Override
   public String toString() {
      // Calls getMaxSeverity and getKey, so every call walks the whole warning list and builds the
      // key again.
      return "Warnings [place=" + place + ", globalMergedWarnings=" + mergedGlobally
            + ", warnings=" + warnings + ", getMaxSeverity()=" + getMaxSeverity() + ", getKey()="
            + getKey() + "]";
   }

}
