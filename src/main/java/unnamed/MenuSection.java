package unnamed;

import java.util.List;

/**
 * A titled group of menu items in a SectionsDialog; its title is also its key.
 */
public final class MenuSection {

    private final String title;
    private final List<MenuItem2> items;

    public MenuSection(String title, List<MenuItem2> items) {
        this.title = title;
        this.items = items;
    }

    public final String getKey() {
        return title;
    }

    public final List<MenuItem2> getItems() {
        return items;
    }
}
