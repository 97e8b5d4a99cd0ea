package cat.joanpujol.eltemps.android.base.services.bean;

/**
 * Plain constants with no stored value; ordinal() follows declaration order.
 */
public enum Warning$Type {
	
	RAIN,
	WIND,
	SNOW,
	ICE,
	FOG
}
