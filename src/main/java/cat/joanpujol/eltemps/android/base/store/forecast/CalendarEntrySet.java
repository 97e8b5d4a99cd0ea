package cat.joanpujol.eltemps.android.base.store.forecast;

import android.util.Pair;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * A Set of pairs (Calendar, entry id)
 *
 *
 */
final class CalendarEntrySet
{
   /**
    * Set containing entries.
    */
   private Set<Pair<Calendar, String>> entries = new HashSet<Pair<Calendar, String>>();
}
