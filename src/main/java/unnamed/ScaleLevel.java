/*
 * A fixed set of four scale values held as BigDecimal; the constructor is private, so these are
 * the only instances.
 */
package unnamed;

import java.math.BigDecimal;

public final class ScaleLevel {

	public final static ScaleLevel LARGEST = new ScaleLevel(108d);
	public final static ScaleLevel LARGE = new ScaleLevel(102d);
	public final static ScaleLevel MEDIUM = new ScaleLevel(96d);
	public final static ScaleLevel SMALL = new ScaleLevel(90.8333d);
	
	private final BigDecimal value;
	
	private ScaleLevel(double value) {
		// valueOf uses the double's shortest decimal form, so 90.8333 stays exactly 90.8333.
		this.value = BigDecimal.valueOf(value);
	}

	public final BigDecimal getValue() {
		return value;
	}

}
