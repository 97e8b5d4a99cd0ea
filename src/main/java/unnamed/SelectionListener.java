package unnamed;

/**
 * Told which segment of a SegmentedButton the user picked.
 */
public interface SelectionListener {

	void onSelected(int index);
}
