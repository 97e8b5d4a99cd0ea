/*
 * Holds which forecast period tab is selected, starting at TODAY; each Tab carries a fixed period
 * key string, for example TODAY gives "day1to2" through getPeriodName.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction.model;

public final class MOTownPredictionTextModel {

    private Tab tab = Tab.TODAY;

    public final Tab getTab() {
        return tab;
    }

    public final void setTab(Tab tab) {
        this.tab = tab;
    }

    public enum Tab {
        TODAY("day1to2"),
        DAY_3_TO_5("day3to5"),
        DAY_6_TO_15("day6to15"),
        DAY_16_TO_30("day16to30");

        private String periodName;

        private Tab(String periodName) {
            this.periodName = periodName;
        }

        public final String getPeriodName() {
            return periodName;
        }
    }
}
