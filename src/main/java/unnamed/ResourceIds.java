/*
 * Integer constants identifying style and theme resources, one field per name. All but one are
 * compile-time constants, which the compiler copies into every class that reads them. A changed
 * value therefore reaches callers only after they are recompiled.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Fields are ordered by name, not by value, so neighbouring lines do not hold neighbouring
     * numbers. For example, Sherlock___Theme_Dialog (0x7f060057) is followed by
     * Sherlock___Theme_Light (0x7f060055).
     */
    public static final int AppBaseTheme = 0x7f060005;
    public static final int AppTheme = 0x7f060006;
    public static final int DialogWindowTitle_Sherlock = 0x7f06003d;
    public static final int DialogWindowTitle_Sherlock_Light = 0x7f06003e;
    /**
     * These names contain three underscores in a row and must be referenced exactly as spelled.
     */
    public static final int Sherlock___TextAppearance_Small = 0x7f060051;
    public static final int Sherlock___Theme = 0x7f060054;
    public static final int Sherlock___Theme_DarkActionBar = 0x7f060056;
    public static final int Sherlock___Theme_Dialog = 0x7f060057;
    public static final int Sherlock___Theme_Light = 0x7f060055;
    public static final int Sherlock___Widget_ActionBar = 0x7f06000b;
    public static final int Sherlock___Widget_ActionMode = 0x7f060020;
    public static final int Sherlock___Widget_ActivityChooserView = 0x7f060028;
    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f060033;
    public static final int Sherlock___Widget_Holo_ListView = 0x7f060030;
    public static final int Sherlock___Widget_Holo_Spinner = 0x7f06002d;
    /**
     * TextAppearance_ constants; the Light and Inverse variants are separate fields with their own
     * values, not offsets from a base value.
     */
    public static final int TextAppearance_Sherlock_DialogWindowTitle = 0x7f06004f;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle = 0x7f060050;
    public static final int TextAppearance_Sherlock_Light_Small = 0x7f060053;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f06004a;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f06004c;
    public static final int TextAppearance_Sherlock_Small = 0x7f060052;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f06003f;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f060042;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f060043;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f060040;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f060041;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f060046;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f060047;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f060044;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f060045;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f06004e;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f060048;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f060049;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f06004b;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f06004d;
    public static final int TextAppearance_TabPageIndicator = 0x7f06000a;
    /**
     * Theme_ constants. Theme_eltempsDialog is the one field in the class that is not given its
     * value at the declaration.
     */
    public static final int Theme_IAPTheme = 0x7f060000;
    public static final int Theme_PageIndicatorDefaults = 0x7f060007;
    public static final int Theme_Sherlock = 0x7f060058;
    public static final int Theme_Sherlock_Dialog = 0x7f060060;
    public static final int Theme_Sherlock_ForceOverflow = 0x7f06005d;
    public static final int Theme_Sherlock_Light = 0x7f060059;
    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f06005a;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 0x7f06005f;
    public static final int Theme_Sherlock_Light_Dialog = 0x7f060061;
    public static final int Theme_Sherlock_Light_ForceOverflow = 0x7f06005e;
    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f06005c;
    public static final int Theme_Sherlock_NoActionBar = 0x7f06005b;
    public static final int Theme_eltemps = 0x7f060079;
    /**
     * Declared blank and assigned in the static block, so unlike the other fields it is not a
     * compile-time constant. It is read at run time rather than copied into callers, and it cannot
     * be used as a switch case label or annotation value.
     */
    public static final int Theme_eltempsDialog;
    public static final int Theme_eltemps_semiTransparent = 0x7f06007c;
    public static final int Theme_eltemps_semiTransparent_windowOverlay = 0x7f06007d;
    public static final int Theme_eltemps_solid = 0x7f06007e;
    public static final int Theme_eltemps_windowOverlay = 0x7f06007a;
    public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f060003;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 0x7f060002;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f060001;
    public static final int WalletFragmentDefaultStyle = 0x7f060004;
    /**
     * Widget_ constants, including the Light and Inverse variants.
     */
    public static final int Widget = 0x7f060008;
    public static final int Widget_Sherlock_ActionBar = 0x7f06000c;
    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f06000d;
    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f060014;
    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f060017;
    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f060011;
    public static final int Widget_Sherlock_ActionButton = 0x7f06001a;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f06001c;
    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f06001e;
    public static final int Widget_Sherlock_ActionMode = 0x7f060021;
    public static final int Widget_Sherlock_ActivityChooserView = 0x7f060029;
    public static final int Widget_Sherlock_Button_Small = 0x7f06002b;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f060034;
    public static final int Widget_Sherlock_Light_ActionBar = 0x7f06000e;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f06000f;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f060010;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f060015;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f060016;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f060018;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f060019;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f060012;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f060013;
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f06001b;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f06001d;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f06001f;
    public static final int Widget_Sherlock_Light_ActionMode = 0x7f060022;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f060023;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f06002a;
    public static final int Widget_Sherlock_Light_Button_Small = 0x7f06002c;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f060035;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f060025;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f060032;
    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f060027;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f060037;
    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f060039;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f06003b;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f06002f;
    public static final int Widget_Sherlock_ListPopupWindow = 0x7f060024;
    public static final int Widget_Sherlock_ListView_DropDown = 0x7f060031;
    public static final int Widget_Sherlock_PopupMenu = 0x7f060026;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f060036;
    public static final int Widget_Sherlock_ProgressBar = 0x7f060038;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f06003a;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f06002e;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f06003c;
    public static final int Widget_TabPageIndicator = 0x7f060009;
    /**
     * Lower-case names form the last group and are still ordered by name, so their values jump
     * around, e.g. baseSubTitle 0x7f060075 comes before baseText 0x7f060073.
     */
    public static final int baseSubTitle = 0x7f060075;
    public static final int baseText = 0x7f060073;
    public static final int baseTitle = 0x7f060074;
    public static final int eltemps_ActionBarTabStyle = 0x7f060086;
    public static final int eltemps_Button = 0x7f06008e;
    public static final int eltemps_DropDownListView = 0x7f060085;
    public static final int eltemps_DropDownNav = 0x7f060087;
    public static final int eltemps_ImageButton = 0x7f06008f;
    public static final int eltemps_IndeterminateProgress = 0x7f06008b;
    public static final int eltemps_IndeterminateProgress_Compat = 0x7f06008c;
    public static final int eltemps_PopupMenu = 0x7f060084;
    public static final int eltemps_Preference_Category = 0x7f060091;
    public static final int eltemps_ProgressBar = 0x7f060088;
    public static final int eltemps_TabPageIndicator = 0x7f06008d;
    public static final int eltemps_TextAppearance_Sherlock_ActionBar_Widget_DropDownItem = 0x7f06008a;
    public static final int eltemps_Widget_Holo_Light_TextView_ListSeparator = 0x7f060092;
    public static final int eltemps_Widget_Sherlock_ActionBar_DropDownItem_Spinner = 0x7f060089;
    public static final int eltemps_actionBarWidgetTheme = 0x7f06007f;
    public static final int eltemps_base_ActionBar = 0x7f060080;
    public static final int eltemps_semiTransparent_ActionBar = 0x7f060081;
    public static final int eltemps_solid_ActionBar = 0x7f060082;
    public static final int eltemps_titleText = 0x7f060090;
    public static final int eltemps_transparent_ActionBar = 0x7f060083;
    public static final int headerText = 0x7f060076;
    public static final int panelSubtitle = 0x7f060078;
    public static final int panelTitle = 0x7f060077;
    public static final int prediction_text_section_content = 0x7f06006c;
    public static final int prediction_text_section_title = 0x7f06006b;
    public static final int prediction_warning_text = 0x7f060062;
    public static final int segmented_button_text = 0x7f060072;
    public static final int town_prediction_town_name = 0x7f060070;
    public static final int warning_detail_section = 0x7f06006e;
    public static final int warning_detail_text = 0x7f06006f;
    public static final int warning_detail_title = 0x7f06006d;
    public static final int wpred_background = 0x7f060063;
    public static final int wpred_conf_header = 0x7f060071;
    public static final int wpred_text_location = 0x7f060068;
    public static final int wpred_text_location_widget_detail = 0x7f060069;
    public static final int wpred_text_max_min_temperature = 0x7f060067;
    public static final int wpred_text_max_temperature = 0x7f060064;
    public static final int wpred_text_min_temperature = 0x7f060066;
    public static final int wpred_text_source_widget_detail = 0x7f06006a;
    public static final int wpred_text_wind = 0x7f060065;

    static {
        // Sole assignment of Theme_eltempsDialog. It runs when the class is initialized, before
        // any code can read the field.
        Theme_eltempsDialog = 0x7f06007b;
    }
}
