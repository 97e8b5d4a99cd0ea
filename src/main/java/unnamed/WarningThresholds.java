/*
 * Holds alerts keyed by their text and checks whether a set of weather warnings includes one not
 * covered by a dismissed alert of at least equal severity. resetThresholds dismisses every stored
 * alert.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.services.bean.Warning;

import java.util.HashMap;
import java.util.Map;

public class WarningThresholds {
   private Map<String, Alert> thresholds = new HashMap<String, Alert>();

   public final void addThreshold(Alert threshold) {
      // A later alert with the same text replaces the earlier one; lookups use the warning id, so
      // an alert only matches when its text equals that id.
      thresholds.put(threshold.getText(), threshold);
   }

   private boolean isAboveThreshold(String warningId, Warning.Severity warningSeverity) {
      Alert alert = thresholds.get(warningId);

      boolean aboveThreshold = false;
      // A warning is covered only when its alert exists, is dismissed and has a severity, and that
      // severity compares greater than or equal to the warning's.
      if (alert != null && alert.isDismissed() && alert.getSeverity() != null) {
         aboveThreshold = alert.getSeverity().compareTo(warningSeverity) >= 0;
      }

      return aboveThreshold;
   }

   public final boolean hasUnmetThreshold(WeatherWarnings weatherWarnings) {
      for (WeatherWarning warning : weatherWarnings.getWarnings()) {
         // The first uncovered warning ends the loop with true; an empty warning list gives false.
         if (!isAboveThreshold(warning.getWarningId(), warning.getSeverity())) {
            return true;
         }
      }

      return false;
   }

   public final void resetThresholds() {
      for (Alert alert : thresholds.values()) {
         alert.dismiss();
      }
   }
}
