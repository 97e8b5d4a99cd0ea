/*
 * Implementation chosen from JELLY_BEAN_MR1 on; it delegates to GravityHelper and so to the
 * platform method.
 */
package unnamed;

final class GravityImplJellybean implements GravityImpl {

	@Override
	public final int getAbsoluteGravity(int gravity, int layoutDirection) {
		return GravityHelper.getAbsoluteGravity(gravity, layoutDirection);
	}

}
