/*
 * Gathers layout resource ids as int constants so other code can refer to them by these names.
 * Most are fixed literals; the rest are read from the generated R.layout class. Nothing checks the
 * literals against R, so if the resources are regenerated they can point at different layouts,
 * while the R.layout references stay correct. Declaration order does not follow numeric order, and
 * nothing here relies on it.
 */
package cat.joanpujol.eltemps.android.base;

public final class LayoutResources {
    public static final int abs__action_bar_home = 2130903041;
    public static final int abs__action_bar_tab = 2130903042;
    public static final int abs__action_bar_tab_bar_view = 2130903043;
    public static final int abs__action_bar_title_item = 2130903044;
    public static final int abs__action_menu_item_layout = 2130903045;
    public static final int abs__action_menu_layout = 2130903046;
    public static final int abs__action_mode_bar = 2130903047;
    public static final int abs__action_mode_close_item = 2130903048;
    public static final int abs__activity_chooser_view = 2130903049;
    public static final int abs__activity_chooser_view_list_item = 2130903050;
    public static final int abs__dialog_title_holo = 2130903051;
    public static final int abs__list_menu_item_checkbox = 2130903052;
    public static final int abs__list_menu_item_icon = 2130903053;
    public static final int abs__list_menu_item_layout = 2130903054;
    public static final int abs__list_menu_item_radio = 2130903055;
    public static final int abs__popup_menu_item_layout = 2130903056;
    public static final int abs__screen_action_bar = 2130903057;
    public static final int abs__screen_action_bar_overlay = 2130903058;
    public static final int abs__screen_simple = 2130903059;
    public static final int abs__screen_simple_overlay_action_mode = 2130903060;
    public static final int base_loading_fragment = 2130903061;
    /**
     * Names of this form are used as they stand; callers reference the layout by the constant name
     * only.
     */
    public static final int layout_7f030016 = 2130903062;
    public static final int layout_7f030018 = 2130903064;
    public static final int layout_7f03001a = 2130903066;
    public static final int gridmenu_elem = 2130903067;
    public static final int gridmenu_section_content_row = 2130903068;
    public static final int gridmenu_section_title = 2130903069;
    public static final int layout_7f03001e = 2130903070;
    public static final int layout_7f030021 = 2130903073;
    public static final int main_activity = 2130903075;
    public static final int layout_7f030022 = 2130903074;
    public static final int layout_7f030024 = 2130903076;
    public static final int menu_entry = 2130903077;
    public static final int list_dialog_fragment = 2130903072;
    public static final int layout_7f03001f = 2130903071;
    public static final int layout_7f030039 = 2130903097;
    public static final int outdated_warning = 2130903096;
    public static final int layout_7f03003b = 2130903099;
    public static final int prediction_list_content = 2130903098;
    public static final int layout_7f030017 = 2130903063;
    public static final int layout_7f03003e = 2130903102;
    public static final int layout_7f03003f = 2130903103;
    public static final int layout_7f030040 = 2130903104;
    public static final int preference_category = 2130903105;
    public static final int layout_7f030042 = 2130903106;
    public static final int premium_version_status = 2130903107;
    public static final int sherlock_spinner_dropdown_item = 2130903109;
    public static final int sherlock_spinner_item = 2130903110;
    public static final int town_prediction = 2130903111;
    public static final int layout_7f03003c = 2130903100;
    public static final int layout_7f03003d = 2130903101;
    public static final int layout_7f030048 = 2130903112;
    public static final int warning_bar = 2130903113;
    public static final int layout_7f03004a = 2130903114;
    public static final int layout_7f03004b = 2130903115;
    public static final int layout_7f03004c = 2130903116;
    public static final int layout_7f03004d = 2130903117;
    public static final int layout_7f03004e = 2130903118;
    public static final int resourceId = 2130903040;
    /**
     * These copy their values from R.layout at compile time, so they follow resource regeneration,
     * unlike the literals above.
     */
    public static final int vote = R.layout.vote;
    public static final int webViewDisplay = R.layout.web_view_display;
    public static final int displayImageLayout = R.layout.display_image;

    // Widget configure screen and the widget layouts (RemoteViews)
    public static final int widget_prediction_configure = R.layout.widget_prediction_configure;
    /**
     * Field names differ from the layout names (summary_widget is R.layout.widget_summary), so
     * search for both when renaming a widget layout.
     */
    public static final int summary_widget = R.layout.widget_summary;
    public static final int forecast_widget = R.layout.widget_forecast;
    public static final int clock_widget = R.layout.widget_clock;
    public static final int messageWidget = R.layout.widget_message;
    public static final int emptyWidget = R.layout.widget_empty;
}
