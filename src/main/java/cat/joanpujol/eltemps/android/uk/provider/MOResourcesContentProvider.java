/*
 * Subclasses ResourcesContentProvider without adding or overriding any member.
 */
package cat.joanpujol.eltemps.android.uk.provider;

import cat.joanpujol.android.provider.ResourcesContentProvider;

public class MOResourcesContentProvider extends ResourcesContentProvider {

}
