package unnamed;

import java.util.Calendar;
import java.util.List;

/**
 * The lines of one day in a prediction list and how they are shown: expanded (every line) or
 * collapsed (the lines not yet past), and which page of columns is selected (0 or 1).
 */
public class PageState {

    private Calendar date;
    private int pageCount;
    private int selectedPage;
    private boolean expanded;
    private List<Observation> primaryList;
    private List<Observation> secondaryList;

    /**
     * @param date the day, time of day cleared
     * @param pageCount pages of columns
     * @param primaryList every line of the day
     * @param secondaryList the lines shown collapsed
     */
    public PageState(Calendar date, int pageCount, List<Observation> primaryList, List<Observation> secondaryList) {
        this.date = date;
        this.pageCount = pageCount;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public final Calendar getDate() {
        return date;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final int getSelectedPage() {
        return selectedPage;
    }

    public final void setSelectedPage(int selectedPage) {
        this.selectedPage = selectedPage;
    }

    /**
     * True when expanding changes the lines shown, so the header offers the toggle.
     */
    public final boolean hasHeader() {
        return primaryList.size() != secondaryList.size();
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final List<Observation> getPrimaryList() {
        return primaryList;
    }

    public final List<Observation> getSecondaryList() {
        return secondaryList;
    }
}
