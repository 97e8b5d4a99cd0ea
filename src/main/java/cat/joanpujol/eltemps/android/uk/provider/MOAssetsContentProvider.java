/*
 * Subclasses AssetsContentProvider without adding or overriding any member.
 */
package cat.joanpujol.eltemps.android.uk.provider;

import cat.joanpujol.android.provider.AssetsContentProvider;

public class MOAssetsContentProvider extends AssetsContentProvider {

}
