/*
 * Collects view ids as public int constants so code can name views through one class. Some of them
 * copy the R.id field of the same name, which keeps them equal to the generated ids and turns a
 * removed or renamed id into a compile error here. The numbered *_viewN constants and loading_view
 * are written as fixed literals instead, and keep their value whatever R.id holds. The lower
 * block, grouped under comments by screen or widget, uses the R.id form only, while the upper
 * block mixes both forms in an order that carries no meaning.
 */
package cat.joanpujol.eltemps.android.base;

/**
 * Constants to resource ids to be used by source.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ResourceIds {

    /**
     * The premium_view series is spread through the class; its values 2131493195, 2131493196,
     * 2131493197 and 2131493199 skip one number after view3, so a value cannot be worked out from
     * the suffix.
     */
    public static final int premium_view4 =
            2131493199;

    /**
     * All thirty weather_warning_view constants, view1 to view30, are present and declared out of
     * order, and their values rise one for one with the suffix: viewN holds 2131493206 plus N, so
     * view4 is 2131493210 and view30 is 2131493236.
     */
    public static final int weather_warning_view4 =
            2131493210;

    public static final int weather_warning_view3 =
            2131493209;

    public static final int weather_warning_view2 =
            2131493208;

    public static final int weather_warning_view1 =
            2131493207;

    public static final int weather_warning_view10 =
            2131493216;

    public static final int weather_warning_view9 =
            2131493215;

    public static final int weather_warning_view6 =
            2131493212;

    public static final int weather_warning_view8 =
            2131493214;

    public static final int weather_warning_view5 =
            2131493211;

    public static final int weather_warning_view7 =
            2131493213;

    public static final int weather_warning_view16 =
            2131493222;

    public static final int weather_warning_view15 =
            2131493221;

    public static final int weather_warning_view11 =
            2131493217;

    public static final int weather_warning_view12 =
            2131493218;

    public static final int weather_warning_view14 =
            2131493220;

    public static final int weather_warning_view13 =
            2131493219;

    public static final int weather_warning_view22 =
            2131493228;

    public static final int weather_warning_view27 =
            2131493233;

    public static final int weather_warning_view26 =
            2131493232;

    public static final int weather_warning_view29 =
            2131493235;

    public static final int weather_warning_view30 =
            2131493236;

    public static final int weather_warning_view28 =
            2131493234;

    public static final int weather_warning_view23 =
            2131493229;

    public static final int weather_warning_view21 =
            2131493227;

    /**
     * wpredconf_view1 to wpredconf_view25 are all present, but unlike the warning series their
     * values have gaps: view4 is 2131493163 and view5 is 2131493165, and view7 is 2131493167 while
     * view8 is 2131493171.
     */
    public static final int wpredconf_view9 =
            2131493172;

    public static final int wpredconf_view12 =
            2131493175;

    public static final int wpredconf_view11 =
            2131493174;

    public static final int wpredconf_view13 =
            2131493176;

    public static final int wpredconf_view25 =
            2131493188;

    /**
     * The favourites dialog series steps by two, 2131492950, 2131492952 and 2131492954 for view1
     * to view3, while favourites_dialog_button_bar in the same family is copied from R.id.
     */
    public static final int favourites_dialog_view3 =
            2131492954;

    /**
     * base_view1 and base_view2 hold 2131492926 and 2131492927, the lowest literal values in the
     * class.
     */
    public static final int base_view1 =
            2131492926;

    /**
     * gridmenu_view1 to gridmenu_view3 hold the consecutive values 2131492965 to 2131492967 even
     * though they are declared in the order 3, 1, 2.
     */
    public static final int gridmenu_view3 =
            2131492967;

    public static final int gridmenu_view1 =
            2131492965;

    public static final int gridmenu_view2 =
            2131492966;

    /**
     * loading_view is the one literal without a numeric suffix; its namesake loading_loading_text
     * is an R.id copy, so only that one follows changes to the generated ids.
     */
    public static final int loading_view =
            2131492970;

    public static final int premium_view3 =
            2131493197;

    /**
     * All nineteen wclock4x2_widget_view constants exist, from 2131492929 for view1 to 2131492949
     * for view19, with single gaps after view10 (2131492938) and view11 (2131492940).
     */
    public static final int wclock4x2_widget_view4 =
            2131492932;

    public static final int wclock4x2_widget_view1 =
            2131492929;

    public static final int wclock4x2_widget_view8 =
            2131492936;

    public static final int wclock4x2_widget_view3 =
            2131492931;

    public static final int wclock4x2_widget_view16 =
            2131492946;

    public static final int wclock4x2_widget_view15 =
            2131492945;

    public static final int wclock4x2_widget_view18 =
            2131492948;

    public static final int wclock4x2_widget_view17 =
            2131492947;

    public static final int wclock4x2_widget_view6 =
            2131492934;

    public static final int wclock4x2_widget_view2 =
            2131492930;

    public static final int wclock4x2_widget_view9 =
            2131492937;

    public static final int wclock4x2_widget_view5 =
            2131492933;

    public static final int wclock4x2_widget_view11 =
            2131492940;

    public static final int wclock4x2_widget_view12 =
            2131492942;

    public static final int weather_warning_view19 =
            2131493225;

    public static final int weather_warning_view20 =
            2131493226;

    /**
     * Twenty-nine abs__ ids follow, each copied from R.id; none of them has a literal counterpart
     * in this class.
     */
    public static final int abs__action_bar =
            R.id.abs__action_bar;

    public static final int abs__action_bar_container =
            R.id.abs__action_bar_container;

    public static final int abs__action_bar_subtitle =
            R.id.abs__action_bar_subtitle;

    public static final int abs__action_bar_title =
            R.id.abs__action_bar_title;

    public static final int abs__action_context_bar =
            R.id.abs__action_context_bar;

    public static final int abs__action_menu_divider =
            R.id.abs__action_menu_divider;

    public static final int abs__action_menu_presenter =
            R.id.abs__action_menu_presenter;

    public static final int abs__action_mode_bar =
            R.id.abs__action_mode_bar;

    public static final int abs__action_mode_bar_stub =
            R.id.abs__action_mode_bar_stub;

    public static final int abs__action_mode_close_button =
            R.id.abs__action_mode_close_button;

    public static final int abs__activity_chooser_view_content =
            R.id.abs__activity_chooser_view_content;

    public static final int abs__checkbox =
            R.id.abs__checkbox;

    public static final int abs__content =
            R.id.abs__content;

    public static final int abs__default_activity_button =
            R.id.abs__default_activity_button;

    public static final int abs__expand_activities_button =
            R.id.abs__expand_activities_button;

    public static final int abs__home =
            R.id.abs__home;

    public static final int abs__icon =
            R.id.abs__icon;

    public static final int abs__image =
            R.id.abs__image;

    public static final int abs__imageButton =
            R.id.abs__imageButton;

    public static final int abs__list_item =
            R.id.abs__list_item;

    public static final int abs__progress_circular =
            R.id.abs__progress_circular;

    public static final int abs__progress_horizontal =
            R.id.abs__progress_horizontal;

    public static final int abs__radio =
            R.id.abs__radio;

    public static final int abs__shortcut =
            R.id.abs__shortcut;

    public static final int abs__split_action_bar =
            R.id.abs__split_action_bar;

    public static final int abs__textButton =
            R.id.abs__textButton;

    public static final int abs__title =
            R.id.abs__title;

    public static final int abs__titleDivider =
            R.id.abs__titleDivider;

    public static final int abs__up =
            R.id.abs__up;

    /**
     * weather_warning_view24 and view25 hold 2131493230 and 2131493231, in line with the
     * one-for-one rule of their series.
     */
    public static final int weather_warning_view24 =
            2131493230;

    public static final int weather_warning_view25 =
            2131493231;

    public static final int weather_warning_view17 =
            2131493223;

    public static final int weather_warning_view18 =
            2131493224;

    /**
     * weather_warning_detelem_view1 to view3 hold the consecutive values 2131493238 to 2131493240,
     * while weather_warning_detelem_safety_text, of the same family, is an R.id copy.
     */
    public static final int weather_warning_detelem_view1 =
            2131493238;

    /**
     * The three wpred_status_view values, 2131493189, 2131493191 and 2131493194, are spaced
     * unevenly, by two and then by three.
     */
    public static final int wpred_status_view3 =
            2131493194;

    public static final int weather_warning_detelem_view2 =
            2131493239;

    public static final int weather_warning_detelem_view3 =
            2131493240;

    public static final int wpred_status_view1 =
            2131493189;

    public static final int wpred_status_view2 =
            2131493191;

    public static final int wpredconf_view4 =
            2131493163;

    public static final int wpredconf_view2 =
            2131493161;

    public static final int wpredconf_view7 =
            2131493167;

    public static final int wpredconf_view6 =
            2131493166;

    public static final int wpredconf_view18 =
            2131493181;

    public static final int wpredconf_view17 =
            2131493180;

    public static final int wpredconf_view19 =
            2131493182;

    public static final int wpredconf_view5 =
            2131493165;

    public static final int wpredconf_view1 =
            2131493160;

    public static final int wpredconf_view24 =
            2131493187;

    public static final int wpredconf_view15 =
            2131493178;

    public static final int wpredconf_view14 =
            2131493177;

    public static final int wpredconf_view16 =
            2131493179;

    public static final int wpredconf_view10 =
            2131493173;

    /**
     * meteocat_intro_view1 to view3 hold 2131493242 to 2131493244 in order; meteocat_intro_webview
     * is the R.id copy in the same family.
     */
    public static final int meteocat_intro_view2 =
            2131493243;

    /**
     * All twenty wpred4x1_view constants exist; the values start at 2131493138 for view1, skip a
     * number after view2 and after view3, then run unbroken from 2131493143 for view4 to
     * 2131493159 for view20.
     */
    public static final int wpred4x1_view11 =
            2131493150;

    public static final int wpred4x1_view14 =
            2131493153;

    public static final int wpred4x1_view17 =
            2131493156;

    public static final int wpred4x1_view20 =
            2131493159;

    public static final int wpred4x1_view10 =
            2131493149;

    public static final int wpred4x1_view13 =
            2131493152;

    public static final int wpred4x1_view16 =
            2131493155;

    public static final int wpred4x1_view19 =
            2131493158;

    public static final int wpred4x1_view1 =
            2131493138;

    public static final int wpredconf_view8 =
            2131493171;

    public static final int wpredconf_view21 =
            2131493184;

    public static final int wpredconf_view20 =
            2131493183;

    public static final int wpredconf_view23 =
            2131493186;

    public static final int wpredconf_view22 =
            2131493185;

    public static final int wpredconf_view3 =
            2131493162;

    public static final int wclock4x2_widget_view13 =
            2131492943;

    /**
     * The three base_loading_fragment ids, for the content frame, progress bar and progress
     * layout, are R.id copies with no numbered literal siblings.
     */
    public static final int base_loading_fragment_content_frame =
            R.id.base_loading_fragment_content_frame;

    public static final int base_loading_fragment_progress_bar =
            R.id.base_loading_fragment_progress_bar;

    public static final int base_loading_fragment_progress_layout =
            R.id.base_loading_fragment_progress_layout;

    public static final int wclock4x2_widget_view14 =
            2131492944;

    public static final int wclock4x2_widget_view7 =
            2131492935;

    public static final int wclock4x2_widget_view10 =
            2131492938;

    public static final int wclock4x2_widget_view19 =
            2131492949;

    /**
     * wpred2x1_view1 to view9 run from 2131493127 to 2131493137, skipping one number after view2
     * and one after view3; the next value, 2131493138, is wpred4x1_view1, so the two widget series
     * touch without overlapping.
     */
    public static final int wpred2x1_view6 =
            2131493134;

    public static final int wpred2x1_view2 =
            2131493128;

    public static final int wpred2x1_view7 =
            2131493135;

    public static final int wpred2x1_view3 =
            2131493130;

    public static final int wpred2x1_view4 =
            2131493132;

    public static final int wpred2x1_view5 =
            2131493133;

    public static final int wpred2x1_view9 =
            2131493137;

    public static final int wpred2x1_view1 =
            2131493127;

    public static final int wpred2x1_view8 =
            2131493136;

    public static final int wpred4x1_view6 =
            2131493145;

    public static final int wpred4x1_view9 =
            2131493148;

    public static final int wpred4x1_view12 =
            2131493151;

    public static final int wpred4x1_view15 =
            2131493154;

    public static final int wpred4x1_view18 =
            2131493157;

    public static final int wpred4x1_view2 =
            2131493139;

    public static final int wpred4x1_view3 =
            2131493141;

    public static final int wpred4x1_view4 =
            2131493143;

    public static final int wpred4x1_view5 =
            2131493144;

    public static final int wpred4x1_view8 =
            2131493147;

    public static final int wpred4x1_view7 =
            2131493146;

    /**
     * book_now, buyButton, buy_now and buy_with_google are four separate R.id entries; buyButton
     * and buy_now differ only in spelling style, so a lookup with the wrong one finds a different
     * view or none.
     */
    public static final int book_now =
            R.id.book_now;

    public static final int buyButton =
            R.id.buyButton;

    public static final int buy_now =
            R.id.buy_now;

    public static final int buy_with_google =
            R.id.buy_with_google;

    public static final int meteocat_intro_view1 =
            2131493242;

    public static final int classic =
            R.id.classic;

    public static final int meteocat_intro_view3 =
            2131493244;

    public static final int disableHome =
            R.id.disableHome;

    public static final int base_view2 =
            2131492927;

    public static final int favourites_dialog_view2 =
            2131492952;

    public static final int favourites_dialog_button_bar =
            R.id.favourites_dialog_button_bar;

    public static final int favourites_dialog_view1 =
            2131492950;

    public static final int grayscale =
            R.id.grayscale;

    /**
     * The gridmenu family mixes both forms: gridmenu_view1 to view3 are literals, while the five
     * gridmenu_elem ids and the two gridmenu_section ids are R.id copies.
     */
    public static final int gridmenu_elem_c1 =
            R.id.gridmenu_elem_c1;

    public static final int gridmenu_elem_c2 =
            R.id.gridmenu_elem_c2;

    public static final int gridmenu_elem_c3 =
            R.id.gridmenu_elem_c3;

    public static final int gridmenu_elem_image =
            R.id.gridmenu_elem_image;

    public static final int gridmenu_elem_text =
            R.id.gridmenu_elem_text;

    public static final int gridmenu_section_container =
            R.id.gridmenu_section_container;

    public static final int gridmenu_section_text =
            R.id.gridmenu_section_text;

    /**
     * holo_dark and holo_light here are R.id entries and share nothing but the suffix with the
     * holo color ids in ColorResources; the two classes hold different resource types and their
     * values are not interchangeable.
     */
    public static final int holo_dark =
            R.id.holo_dark;

    public static final int holo_light =
            R.id.holo_light;

    public static final int homeAsUp =
            R.id.homeAsUp;

    public static final int hybrid =
            R.id.hybrid;

    /**
     * All sixteen prediction_view constants exist, scattered through the class; the values run
     * from 2131493108 for view1 to 2131493126 for view16, with one gap after view2 and two after
     * view14 (2131493122 to 2131493125).
     */
    public static final int prediction_view11 =
            2131493119;

    public static final int prediction_view5 =
            2131493113;

    public static final int prediction_view3 =
            2131493111;

    public static final int prediction_view1 =
            2131493108;

    public static final int list_dialog_fragment_list =
            R.id.list_dialog_fragment_list;

    public static final int listMode =
            R.id.listMode;

    public static final int loading_loading_text =
            R.id.loading_loading_text;

    public static final int prediction_view10 =
            2131493118;

    public static final int main_activity_phone =
            R.id.main_activity_phone;

    /**
     * match_parent here is a resource id from R.id, not ViewGroup.LayoutParams.MATCH_PARENT, so
     * passing it as a width or height would not ask for a parent-sized view; the same holds for
     * wrap_content below.
     */
    public static final int match_parent =
            R.id.match_parent;

    public static final int menu_entry_image =
            R.id.menu_entry_image;

    public static final int meteocat_intro_webview =
            R.id.meteocat_intro_webview;

    public static final int monochrome =
            R.id.monochrome;

    public static final int prediction_view8 =
            2131493116;

    public static final int none =
            R.id.none;

    public static final int normal =
            R.id.normal;

    public static final int prediction_view12 =
            2131493120;

    /**
     * outdated_warning_message and outdated_warning_message2 are two distinct ids; the 2 is part
     * of the name and sets up no order or link between them in code.
     */
    public static final int outdated_warning_message =
            R.id.outdated_warning_message;

    public static final int outdated_warning_message2 =
            R.id.outdated_warning_message2;

    public static final int prediction_view14 =
            2131493122;

    /**
     * The six prediction_ ids without a number, from prediction_image_container to
     * prediction_view_pager_pager, are R.id copies, while the numbered prediction_view constants
     * are literals, although both kinds share the prefix.
     */
    public static final int prediction_image_container =
            R.id.prediction_image_container;

    public static final int prediction_list_content_list =
            R.id.prediction_list_content_list;

    public static final int prediction_list_content_outdated_bar =
            R.id.prediction_list_content_outdated_bar;

    public static final int prediction_view_pager_indicator =
            R.id.prediction_view_pager_indicator;

    public static final int prediction_view_pager_overflowspace =
            R.id.prediction_view_pager_overflowspace;

    public static final int prediction_view_pager_pager =
            R.id.prediction_view_pager_pager;

    public static final int premium_verstatus_hl =
            R.id.premium_verstatus_hl;

    public static final int production =
            R.id.production;

    public static final int prediction_view13 =
            2131493121;

    public static final int prediction_view9 =
            2131493117;

    public static final int prediction_view16 =
            2131493126;

    public static final int sandbox =
            R.id.sandbox;

    public static final int satellite =
            R.id.satellite;

    public static final int selectionDetails =
            R.id.selectionDetails;

    public static final int showCustom =
            R.id.showCustom;

    public static final int showHome =
            R.id.showHome;

    public static final int showTitle =
            R.id.showTitle;

    public static final int strict_sandbox =
            R.id.strict_sandbox;

    public static final int prediction_view15 =
            2131493125;

    public static final int tabMode =
            R.id.tabMode;

    public static final int terrain =
            R.id.terrain;

    /**
     * textView1 is an R.id copy like the rest of this stretch; its number is part of the name and
     * ties it to no numbered series.
     */
    public static final int textView1 =
            R.id.textView1;

    /**
     * The six town_prediction_ ids are R.id copies with no numbered literal siblings, unlike the
     * prediction_ prefix, which is split between both forms.
     */
    public static final int town_prediction_forecast =
            R.id.town_prediction_forecast;

    public static final int town_prediction_main_layout =
            R.id.town_prediction_main_layout;

    public static final int town_prediction_observation =
            R.id.town_prediction_observation;

    public static final int town_prediction_search =
            R.id.town_prediction_search;

    public static final int town_prediction_top_layout =
            R.id.town_prediction_top_layout;

    public static final int town_prediction_zoom_out =
            R.id.town_prediction_zoom_out;

    public static final int triangle =
            R.id.triangle;

    public static final int prediction_view7 =
            2131493115;

    public static final int underline =
            R.id.underline;

    public static final int useLogo =
            R.id.useLogo;

    public static final int prediction_view2 =
            2131493109;

    public static final int prediction_view4 =
            2131493112;

    /**
     * Each of the three widget families, wclock4x2_widget, wpred2x1 and wpred4x1, has a
     * reload_panel and a small_loading id, so code handling the loading state of one widget has
     * matching ids for the others.
     */
    public static final int wclock4x2_widget =
            R.id.wclock4x2_widget;

    public static final int wclock4x2_widget_reload_panel =
            R.id.wclock4x2_widget_reload_panel;

    public static final int wclock4x2_widget_small_loading =
            R.id.wclock4x2_widget_small_loading;

    public static final int weather_warning_detelem_safety_text =
            R.id.weather_warning_detelem_safety_text;

    public static final int wpred2x1_reload_panel =
            R.id.wpred2x1_reload_panel;

    public static final int wpred2x1_small_loading =
            R.id.wpred2x1_small_loading;

    public static final int wpred4x1_reload_panel =
            R.id.wpred4x1_reload_panel;

    public static final int wpred4x1_small_loading =
            R.id.wpred4x1_small_loading;

    /**
     * wpred_error_icon, wpred_loading_icon and wpred_loading_message name no widget size, unlike
     * the wpred2x1 and wpred4x1 ids above them.
     */
    public static final int wpred_error_icon =
            R.id.wpred_error_icon;

    public static final int wpred_loading_icon =
            R.id.wpred_loading_icon;

    public static final int wpred_loading_message =
            R.id.wpred_loading_message;

    /**
     * These four wpredconf_ ids are R.id copies, while wpredconf_view1 to view25 are literals and
     * the configure screen block further down adds more R.id copies under the same prefix; the
     * prefix alone says nothing about which form a constant uses.
     */
    public static final int wpredconf_enable_network_provider =
            R.id.wpredconf_enable_network_provider;

    public static final int wpredconf_enter_place_ly =
            R.id.wpredconf_enter_place_ly;

    public static final int wpredconf_need_location_provider =
            R.id.wpredconf_need_location_provider;

    public static final int wpredconf_need_location_provider_box =
            R.id.wpredconf_need_location_provider_box;

    public static final int wrap_content =
            R.id.wrap_content;

    public static final int prediction_view6 =
            2131493114;

    /**
     * premium_view1 to premium_view3 sit here and premium_view4 at the top of the class;
     * premium_verstatus_hl is the one R.id copy in the premium family.
     */
    public static final int premium_view1 =
            2131493195;

    public static final int premium_view2 =
            2131493196;

    // Vote screen (VoteActivity) and WebView page screen (WebViewDisplayActivity)
    public static final int voteYesButton = R.id.voteYesButton;
    /**
     * Each of these is a distinct int, so code telling the vote buttons and the checkbox apart
     * compares a view's getId() with each constant in turn.
     */
    public static final int voteNoButton = R.id.voteNoButton;
    public static final int voteRememberButton = R.id.voteRememberButton;
    public static final int voteAlreadyVotedButton = R.id.voteAlreadyVotedButton;
    public static final int showNextTimeCheckbox = R.id.showNextTimeCheckbox;
    public static final int doneButton = R.id.doneButton;
    public static final int webViewBottomPanel = R.id.webViewBottomPanel;

    // Widget configure screen (widget_prediction_configure)
    public static final int wpredconf_save = R.id.wpredconf_save;
    /**
     * Every spinner here, primary, secondary, tertiary, quaternary, style and transparency, has a
     * matching _label id, as the details button has details_label; a new spinner would need both
     * ids to keep the pattern.
     */
    public static final int wpredconf_location_label = R.id.wpredconf_location_label;
    public static final int wpredconf_city = R.id.wpredconf_city;
    public static final int wpredconf_gps_locate = R.id.wpredconf_gps_locate;
    public static final int wpredconf_current_location = R.id.wpredconf_current_location;
    public static final int wpredconf_locate = R.id.wpredconf_locate;
    public static final int wpredconf_extra_info = R.id.wpredconf_extra_info;
    public static final int wpredconf_primary_spinner = R.id.wpredconf_primary_spinner;
    public static final int wpredconf_secondary_spinner = R.id.wpredconf_secondary_spinner;
    public static final int wpredconf_tertiary_spinner = R.id.wpredconf_tertiary_spinner;
    public static final int wpredconf_quaternary_spinner = R.id.wpredconf_quaternary_spinner;
    public static final int wpredconf_style_spinner = R.id.wpredconf_style_spinner;
    public static final int wpredconf_transparency_spinner = R.id.wpredconf_transparency_spinner;
    public static final int wpredconf_geo_button = R.id.wpredconf_geo_button;
    public static final int wpredconf_browse_button = R.id.wpredconf_browse_button;
    public static final int wpredconf_search_button = R.id.wpredconf_search_button;
    public static final int wpredconf_primary_label = R.id.wpredconf_primary_label;
    public static final int wpredconf_secondary_label = R.id.wpredconf_secondary_label;
    public static final int wpredconf_tertiary_label = R.id.wpredconf_tertiary_label;
    public static final int wpredconf_quaternary_label = R.id.wpredconf_quaternary_label;
    public static final int wpredconf_style_label = R.id.wpredconf_style_label;
    public static final int wpredconf_transparency_label = R.id.wpredconf_transparency_label;
    public static final int wpredconf_details_button = R.id.wpredconf_details_button;
    public static final int wpredconf_details_label = R.id.wpredconf_details_label;

    // 2x1 summary widget (widget_summary)
    public static final int summary_root = R.id.summary_root;
    /**
     * summary, forecast and clock each have a _root, _content and _empty id, three per widget, so
     * code switching a widget between its content and empty views has the same trio to work with
     * in each.
     */
    public static final int summary_content = R.id.summary_content;
    public static final int summary_empty = R.id.summary_empty;
    public static final int summary_title = R.id.summary_title;
    public static final int summary_icon = R.id.summary_icon;
    public static final int summary_description = R.id.summary_description;
    public static final int summary_precipitation = R.id.summary_precipitation;
    public static final int summary_pressure = R.id.summary_pressure;
    public static final int summary_temperature = R.id.summary_temperature;

    // 4x1 forecast widget (widget_forecast)
    public static final int forecast_root = R.id.forecast_root;
    /**
     * forecast_subtitle has no counterpart in the other widgets: summary carries only a title and
     * clock carries none.
     */
    public static final int forecast_content = R.id.forecast_content;
    public static final int forecast_empty = R.id.forecast_empty;
    public static final int forecast_title = R.id.forecast_title;
    public static final int forecast_subtitle = R.id.forecast_subtitle;
    /**
     * The forecast slots are uneven: six time ids, four value ids and five icon ids, so a loop
     * filling them must bound each series by its own count rather than by one shared length.
     */
    public static final int forecast_time1 = R.id.forecast_time1;
    public static final int forecast_time2 = R.id.forecast_time2;
    public static final int forecast_time3 = R.id.forecast_time3;
    public static final int forecast_time4 = R.id.forecast_time4;
    public static final int forecast_time5 = R.id.forecast_time5;
    public static final int forecast_time6 = R.id.forecast_time6;
    public static final int forecast_value1 = R.id.forecast_value1;
    public static final int forecast_value2 = R.id.forecast_value2;
    public static final int forecast_value3 = R.id.forecast_value3;
    public static final int forecast_value4 = R.id.forecast_value4;
    public static final int forecast_icon1 = R.id.forecast_icon1;
    public static final int forecast_icon2 = R.id.forecast_icon2;
    public static final int forecast_icon3 = R.id.forecast_icon3;
    public static final int forecast_icon4 = R.id.forecast_icon4;
    public static final int forecast_icon5 = R.id.forecast_icon5;

    // Clock widget (widget_clock)
    public static final int clock_root = R.id.clock_root;
    public static final int clock_content = R.id.clock_content;
    public static final int clock_empty = R.id.clock_empty;
    public static final int clock_time_panel = R.id.clock_time_panel;
    public static final int clock_weather_panel = R.id.clock_weather_panel;
    public static final int clock_am_pm = R.id.clock_am_pm;
    public static final int clock_hour = R.id.clock_hour;
    public static final int clock_minute = R.id.clock_minute;
    public static final int clock_date = R.id.clock_date;
    public static final int clock_icon = R.id.clock_icon;
    /**
     * clock_temperature, clock_description and clock_pressure parallel the summary widget's
     * temperature, description and pressure ids but are separate ints, so one widget's ids do not
     * reach the other's views.
     */
    public static final int clock_temperature = R.id.clock_temperature;
    public static final int clock_description = R.id.clock_description;
    public static final int clock_humidity = R.id.clock_humidity;
    public static final int clock_wind = R.id.clock_wind;
    public static final int clock_pressure = R.id.clock_pressure;
    /**
     * Only clock_pressure and clock_high have a matching _row id while clock_low stands alone, so
     * any code acting on a whole row has nothing to target for the low value.
     */
    public static final int clock_pressure_row = R.id.clock_pressure_row;
    public static final int clock_high = R.id.clock_high;
    public static final int clock_high_row = R.id.clock_high_row;
    public static final int clock_low = R.id.clock_low;

    // Message widget (widget_message); configureArea is also in the three widget layouts
    public static final int configureArea = R.id.configureArea;
    /**
     * Reusing configureArea across several layouts works because an id lookup searches only the
     * view tree it is called on, so each layout's configureArea is found on its own.
     */
    public static final int messageText = R.id.messageText;
    public static final int titleText = R.id.titleText;
}
