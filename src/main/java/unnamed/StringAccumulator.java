/*
 * Chained string builder: both append methods write a null as "null", and build returns the text
 * after passing it to StringUtils.replaceChars with ':' and an empty replacement, leaving the
 * buffer unchanged.
 */
package unnamed;

public final class StringAccumulator {
	private StringBuilder buffer = new StringBuilder();

	public final StringAccumulator append(final String value) {
		buffer.append(value);
		return this;
	}

	public final StringAccumulator append(final Integer value) {
		if (value != null)
			buffer.append(value);
		else
			buffer.append("null");
		return this;
	}

	public final String build() {
		return StringUtils.replaceChars(buffer.toString(), ":", "");
	}
}
