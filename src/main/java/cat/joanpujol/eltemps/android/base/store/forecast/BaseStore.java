/*
 * Base for data stores, holding the DataSource passed in by injection.
 */
package cat.joanpujol.eltemps.android.base.store.forecast;

import com.google.inject.Inject;

import unnamed.DataSource;

public class BaseStore
{
   private DataSource source;

   @Inject
   public BaseStore(DataSource source)
   {
      this.source = source;
   }
}
