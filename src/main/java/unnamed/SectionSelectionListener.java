package unnamed;

/**
 * Told which item of which section of a SectionsDialog was chosen.
 */
public interface SectionSelectionListener {

    /**
     * @param sectionKey the key of the item's section
     * @param position the item's position in its section
     */
    void onOverlaySelected(String sectionKey, int position);
}
