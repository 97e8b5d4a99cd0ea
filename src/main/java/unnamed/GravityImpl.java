/*
 * Strategy interface; GravityCompat picks an implementation of it by API level.
 */
package unnamed;

interface GravityImpl {
	int getAbsoluteGravity(int gravity, int layoutDirection);
}
