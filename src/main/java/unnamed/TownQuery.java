/*
 * Mutable holder for a level, a place and an enabled flag; each starts null until its setter is
 * called.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

public final class TownQuery
{

	private Integer level;
	private Place place;
	private Boolean enabled;

	public final Integer getLevel() {
		return level;
	}

	public final void setLevel(Integer level) {
		this.level = level;
	}

	public final Place getPlace() {
		return place;
	}

	public final void setPlace(Place place) {
		this.place = place;
	}

	public final void setEnabled(Boolean bln) {
		this.enabled = bln;
	}
}
