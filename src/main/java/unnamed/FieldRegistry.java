/*
 * Keeps one static lookup from field name to NamedField. The lookup is filled once when the class
 * initializes and is then read through getField.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class FieldRegistry {
   private static Map<String, NamedField<?>> fieldsByName = new HashMap<>();

   static {
      register(DriveFields.a);
      register(DriveFields.y);
      register(DriveFields.r);
      register(DriveFields.w);
      register(DriveFields.z);
      register(DriveFields.l);
      register(DriveFields.m);
      register(DriveFields.j);
      register(DriveFields.o);
      register(DriveFields.u);
      register(DriveFields.b);
      register(DriveFields.t);
      register(DriveFields.d);
      register(DriveFields.k);
      register(DriveFields.e);
      register(DriveFields.f);
      register(DriveFields.g);
      register(DriveFields.q);
      register(DriveFields.n);
      register(DriveFields.s);
      register(DriveFields.v);
      register(DriveFields.A);
      register(DriveFields.B);
      register(DriveFields.i);
      register(DriveFields.h);
      register(DriveFields.x);
      register(DriveFields.p);
      register(DriveFields.c);
      register(DriveFields.C);
      register(SearchFields.a);
      register(SearchFields.c);
      register(SearchFields.d);
      register(SearchFields.e);
      register(SearchFields.b);
      register(ExtraFields.a);
      register(ExtraFields.b);
   }

   /**
    * Keys come from getFieldName(). The check runs before put, so a duplicate cannot quietly
    * replace a field registered earlier.
    */
   private static void register(NamedField<?> field) {
      if(fieldsByName.containsKey(field.getFieldName())) {
         throw new IllegalArgumentException("Duplicate field name registered: " + field.getFieldName());
      } else {
         fieldsByName.put(field.getFieldName(), field);
      }
   }

   /**
    * This is a plain HashMap lookup, so it returns null for any name that was never registered.
    */
   public static NamedField<?> getField(String name) {
      return fieldsByName.get(name);
   }
}
