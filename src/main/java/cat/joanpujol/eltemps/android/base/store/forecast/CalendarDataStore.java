package cat.joanpujol.eltemps.android.base.store.forecast;

import com.google.inject.Inject;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.DataSource;

/**
 * Calendar entries data store
 *
 */
public class CalendarDataStore extends BaseStore
{
   /**
    * Calendars with entries
    */
   private List<Calendar> calendars = Collections.emptyList();

   /**
    * Entry ids grouped by date.
    */
   private Map<Calendar, List<String>> entriesByDate = Collections.emptyMap();

   /**
    * Entries already seen
    */
   private CalendarEntrySet seen = new CalendarEntrySet();

   /**
    * Index of currently selected calendar, -1 if none
    */
   private int selectedIndex = -1;

   /**
    * The fields start as immutable empty collections with no selection (-1); they must be
    * replaced, since adding to them throws.
    */
   @Inject
   public CalendarDataStore(DataSource settings)
   {
      super(settings);
   }
}
