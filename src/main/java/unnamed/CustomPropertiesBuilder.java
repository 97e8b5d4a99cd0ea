/*
 * Collects custom properties keyed by CustomPropertyKey and wraps their values in an
 * AppVisibleCustomProperties.
 */
package unnamed;

import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.CustomProperty;

import java.util.HashMap;
import java.util.Map;

public final class CustomPropertiesBuilder
{
  /**
   * Because the map is keyed by CustomPropertyKey, each key holds one property. The values are
   * handed to build in HashMap order, not insertion order.
   */
  private final Map<CustomPropertyKey, CustomProperty> properties = new HashMap<CustomPropertyKey, CustomProperty>();

  public final AppVisibleCustomProperties build()
  {
    return new AppVisibleCustomProperties(this.properties.values(), (byte)0);
  }
}
