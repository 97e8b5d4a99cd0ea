/*
 * Holds integer ids for drawable resources as static final int constants, one per name, so other
 * code can refer to an image by a Java name instead of by number. Most fields get a literal
 * initializer and are compile-time constants, which Java copies into the code that reads them. A
 * few are blank finals that the static block at the end of the class fills in; these are read at
 * run time, after the class has been initialized. Some names are aliases that take the value of
 * another constant, such as the notification icon and the widget background set. Nothing here
 * computes or checks an id, and no field changes after class initialization.
 */
package cat.joanpujol.eltemps.android.base;

/**
 * Final, with no methods and no declared constructor: every member is a static final int, so an
 * instance would carry no state. Ids of the literal constants rise by one as the names run in
 * alphabetical order, with a few jumps where no field holds the next number.
 */
public final class Drawables {

    /**
     * Unlike the other fields, its value is copied from R.drawable, not written as a literal, so
     * it always equals whatever R.drawable.map_position_marker holds. It counts as a compile-time
     * constant only if that field in R is one.
     */
    public static final int map_position_marker = R.drawable.map_position_marker;
    /**
     * The ab_ and abs__ names from here to abs__tab_unselected_pressed_holo form one unbroken run,
     * 2130837504 up to 2130837594. That is 91 constants, and each is exactly one more than the
     * line above it.
     */
    public static final int ab_bottom_solid_eltemps = 2130837504;
    public static final int ab_refresh = 2130837505;
    public static final int ab_search = 2130837506;
    public static final int ab_settings = 2130837507;
    public static final int ab_solid_eltemps = 2130837508;
    public static final int ab_stacked_solid_eltemps = 2130837509;
    /**
     * The abs__ entries mostly come in _dark and _light pairs with adjacent ids, for example
     * abs__ab_solid_dark_holo = 2130837517 and abs__ab_solid_light_holo = 2130837518. A lookup
     * that picks one of a pair by theme has to name the field, since no arithmetic rule between
     * the two is kept.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 2130837510;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837511;
    public static final int abs__ab_bottom_solid_light_holo = 2130837512;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837513;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837514;
    public static final int abs__ab_share_pack_holo_dark = 2130837515;
    public static final int abs__ab_share_pack_holo_light = 2130837516;
    public static final int abs__ab_solid_dark_holo = 2130837517;
    public static final int abs__ab_solid_light_holo = 2130837518;
    public static final int abs__ab_solid_shadow_holo = 2130837519;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837520;
    public static final int abs__ab_stacked_solid_light_holo = 2130837521;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837522;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837523;
    public static final int abs__ab_transparent_dark_holo = 2130837524;
    public static final int abs__ab_transparent_light_holo = 2130837525;
    public static final int abs__activated_background_holo_dark = 2130837526;
    public static final int abs__activated_background_holo_light = 2130837527;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837528;
    public static final int abs__btn_cab_done_default_holo_light = 2130837529;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837530;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837531;
    public static final int abs__btn_cab_done_holo_dark = 2130837532;
    public static final int abs__btn_cab_done_holo_light = 2130837533;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837534;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837535;
    public static final int abs__cab_background_bottom_holo_dark = 2130837536;
    public static final int abs__cab_background_bottom_holo_light = 2130837537;
    public static final int abs__cab_background_top_holo_dark = 2130837538;
    public static final int abs__cab_background_top_holo_light = 2130837539;
    public static final int abs__dialog_full_holo_dark = 2130837540;
    public static final int abs__dialog_full_holo_light = 2130837541;
    public static final int abs__ic_ab_back_holo_dark = 2130837542;
    public static final int abs__ic_ab_back_holo_light = 2130837543;
    public static final int abs__ic_cab_done_holo_dark = 2130837544;
    public static final int abs__ic_cab_done_holo_light = 2130837545;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837546;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837547;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837548;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837549;
    public static final int abs__ic_menu_share_holo_dark = 2130837550;
    public static final int abs__ic_menu_share_holo_light = 2130837551;
    public static final int abs__item_background_holo_dark = 2130837552;
    public static final int abs__item_background_holo_light = 2130837553;
    public static final int abs__list_activated_holo = 2130837554;
    public static final int abs__list_divider_holo_dark = 2130837555;
    public static final int abs__list_divider_holo_light = 2130837556;
    public static final int abs__list_focused_holo = 2130837557;
    public static final int abs__list_longpressed_holo = 2130837558;
    public static final int abs__list_pressed_holo_dark = 2130837559;
    public static final int abs__list_pressed_holo_light = 2130837560;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837561;
    public static final int abs__list_selector_background_transition_holo_light = 2130837562;
    public static final int abs__list_selector_disabled_holo_dark = 2130837563;
    public static final int abs__list_selector_disabled_holo_light = 2130837564;
    public static final int abs__list_selector_holo_dark = 2130837565;
    public static final int abs__list_selector_holo_light = 2130837566;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837567;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837568;
    public static final int abs__progress_bg_holo_dark = 2130837569;
    public static final int abs__progress_bg_holo_light = 2130837570;
    public static final int abs__progress_horizontal_holo_dark = 2130837571;
    public static final int abs__progress_horizontal_holo_light = 2130837572;
    public static final int abs__progress_medium_holo = 2130837573;
    public static final int abs__progress_primary_holo_dark = 2130837574;
    public static final int abs__progress_primary_holo_light = 2130837575;
    public static final int abs__progress_secondary_holo_dark = 2130837576;
    public static final int abs__progress_secondary_holo_light = 2130837577;
    public static final int abs__spinner_48_inner_holo = 2130837578;
    public static final int abs__spinner_48_outer_holo = 2130837579;
    public static final int abs__spinner_ab_default_holo_dark = 2130837580;
    public static final int abs__spinner_ab_default_holo_light = 2130837581;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837582;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837583;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837584;
    public static final int abs__spinner_ab_focused_holo_light = 2130837585;
    public static final int abs__spinner_ab_holo_dark = 2130837586;
    public static final int abs__spinner_ab_holo_light = 2130837587;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837588;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837589;
    public static final int abs__tab_indicator_ab_holo = 2130837590;
    public static final int abs__tab_selected_focused_holo = 2130837591;
    public static final int abs__tab_selected_holo = 2130837592;
    public static final int abs__tab_selected_pressed_holo = 2130837593;
    public static final int abs__tab_unselected_pressed_holo = 2130837594;
    /**
     * The unbroken run goes on from 2130837595, one past abs__tab_unselected_pressed_holo, and
     * ends with button_pressed at 2130837612.
     */
    public static final int actionbar_grad = 2130837595;
    public static final int appwidget_bg = 2130837596;
    public static final int background = 2130837597;
    public static final int background_onpress_feedback = 2130837598;
    public static final int background_onpress_feedback_pressed = 2130837599;
    public static final int bg_striped = 2130837600;
    public static final int bg_striped_img = 2130837601;
    public static final int bg_striped_split = 2130837602;
    public static final int bg_striped_split_img = 2130837603;
    public static final int blue_grad2 = 2130837604;
    public static final int book = 2130837605;
    /**
     * button plus its disabled, normal and pressed state images hold ids 2130837606, 2130837607,
     * 2130837611 and 2130837612, so the states are not next to each other. button_info and its two
     * states fall between them.
     */
    public static final int button = 2130837606;
    public static final int button_disabled = 2130837607;
    public static final int button_info = 2130837608;
    public static final int button_info_normal = 2130837609;
    public static final int button_info_pressed = 2130837610;
    public static final int button_normal = 2130837611;
    public static final int button_pressed = 2130837612;
    public static final int certified = 2130837613;
    public static final int cloud = 2130837615;
    /**
     * The common_signin_btn_ group crosses icon or text with a state (none, disabled,
     * disabled_focus, focus, normal, pressed) and dark or light. That gives 24 constants,
     * 2130837618 through 2130837641, each one more than the last.
     */
    public static final int common_signin_btn_icon_dark = 2130837618;
    public static final int common_signin_btn_icon_disabled_dark = 2130837619;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837620;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837621;
    public static final int common_signin_btn_icon_disabled_light = 2130837622;
    public static final int common_signin_btn_icon_focus_dark = 2130837623;
    public static final int common_signin_btn_icon_focus_light = 2130837624;
    public static final int common_signin_btn_icon_light = 2130837625;
    public static final int common_signin_btn_icon_normal_dark = 2130837626;
    public static final int common_signin_btn_icon_normal_light = 2130837627;
    public static final int common_signin_btn_icon_pressed_dark = 2130837628;
    public static final int common_signin_btn_icon_pressed_light = 2130837629;
    public static final int common_signin_btn_text_dark = 2130837630;
    public static final int common_signin_btn_text_disabled_dark = 2130837631;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837632;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837633;
    public static final int common_signin_btn_text_disabled_light = 2130837634;
    public static final int common_signin_btn_text_focus_dark = 2130837635;
    public static final int common_signin_btn_text_focus_light = 2130837636;
    public static final int common_signin_btn_text_light = 2130837637;
    public static final int common_signin_btn_text_normal_dark = 2130837638;
    public static final int common_signin_btn_text_normal_light = 2130837639;
    public static final int common_signin_btn_text_pressed_dark = 2130837640;
    public static final int common_signin_btn_text_pressed_light = 2130837641;
    public static final int custom_vpi__tab_indicator = 2130837642;
    public static final int dunno = 2130837643;
    public static final int favorite = 2130837646;
    /**
     * Three dia/nit pairs, with ids running 2130837652 through 2130837657 in the listed order.
     */
    public static final int fons_nuvol_dia = 2130837652;
    public static final int fons_nuvol_nit = 2130837653;
    public static final int fons_pluja_dia = 2130837654;
    public static final int fons_pluja_nit = 2130837655;
    public static final int fons_sol_dia = 2130837656;
    public static final int fons_sol_nit = 2130837657;
    /**
     * These three are blank finals, so they are not compile-time constants. The static block sets
     * them to 2130837659, 2130837660 and 2130837661. They therefore cannot serve as switch case
     * labels or annotation values, and every read goes through this class's initialization.
     */
    public static final int gd_map_pin_base;
    public static final int gd_map_pin_dot;
    public static final int gd_map_pin_pin;
    /**
     * gear, gear_menu and gear_small are consecutive, 2130837662 to 2130837664.
     */
    public static final int gear = 2130837662;
    public static final int gear_menu = 2130837663;
    public static final int gear_small = 2130837664;
    public static final int gray_grad = 2130837666;
    public static final int green_button = 2130837667;
    public static final int green_button_disabled = 2130837668;
    public static final int green_button_pressed = 2130837669;
    /**
     * The ic_ icons run from ic_globe = 2130837670 to ic_settings = 2130837690. The _dark variant
     * of layers, nav_left, nav_right, pause and play always sits one above its light partner, e.g.
     * ic_play 2130837682 and ic_play_dark 2130837683.
     */
    public static final int ic_globe = 2130837670;
    public static final int ic_info = 2130837671;
    public static final int ic_launcher = 2130837672;
    public static final int ic_layers = 2130837673;
    public static final int ic_layers_dark = 2130837674;
    public static final int ic_map_marker = 2130837675;
    public static final int ic_nav_left = 2130837676;
    public static final int ic_nav_left_dark = 2130837677;
    public static final int ic_nav_right = 2130837678;
    public static final int ic_nav_right_dark = 2130837679;
    public static final int ic_pause = 2130837680;
    public static final int ic_pause_dark = 2130837681;
    public static final int ic_play = 2130837682;
    public static final int ic_play_dark = 2130837683;
    /**
     * The four ic_plusone_ sizes are consecutive, 2130837684 to 2130837687.
     */
    public static final int ic_plusone_medium_off_client = 2130837684;
    public static final int ic_plusone_small_off_client = 2130837685;
    public static final int ic_plusone_standard_off_client = 2130837686;
    public static final int ic_plusone_tall_off_client = 2130837687;
    public static final int ic_refresh = 2130837688;
    public static final int ic_search = 2130837689;
    public static final int ic_settings = 2130837690;
    public static final int info = 2130837696;
    public static final int intro = 2130837697;
    public static final int lateral_next = 2130837698;
    public static final int lateral_previous = 2130837699;
    public static final int lightblue_grad = 2130837700;
    /**
     * The name is used exactly as spelled here; code that refers to it must use the same spelling.
     */
    public static final int ligthting = 2130837702;
    public static final int line_chart = 2130837703;
    public static final int list_focused_eltemps = 2130837704;
    public static final int list_section_divider_holo_light = 2130837705;
    public static final int map_marker_menu = 2130837708;
    /**
     * Blank finals set in the static block to 2130837727 through 2130837732, in the order they are
     * declared. Like every field assigned there, they are not constant expressions.
     */
    public static final int me_about;
    public static final int me_forecast;
    public static final int me_help;
    public static final int me_maps;
    public static final int me_premium;
    public static final int me_settings;
    public static final int menu_dropdown_panel_eltemps = 2130837733;
    public static final int menu_hardkey_panel_eltemps = 2130837734;
    public static final int minus = 2130837735;
    /**
     * Thirty blank finals that the static block sets to one consecutive run: moon01 = 2130837811
     * up to moon30 = 2130837840. In this class moonN therefore equals moon01 + (N - 1); for
     * example moon15 = 2130837811 + 14 = 2130837825.
     */
    public static final int moon01;
    public static final int moon02;
    public static final int moon03;
    public static final int moon04;
    public static final int moon05;
    public static final int moon06;
    public static final int moon07;
    public static final int moon08;
    public static final int moon09;
    public static final int moon10;
    public static final int moon11;
    public static final int moon12;
    public static final int moon13;
    public static final int moon14;
    public static final int moon15;
    public static final int moon16;
    public static final int moon17;
    public static final int moon18;
    public static final int moon19;
    public static final int moon20;
    public static final int moon21;
    public static final int moon22;
    public static final int moon23;
    public static final int moon24;
    public static final int moon25;
    public static final int moon26;
    public static final int moon27;
    public static final int moon28;
    public static final int moon29;
    public static final int moon30;
    /**
     * next = 2130837841 follows moon30 = 2130837840 directly.
     */
    public static final int next = 2130837841;
    public static final int old_radar = 2130837842;
    public static final int outdated_background = 2130837843;
    public static final int overcast = 2130837844;
    public static final int plus = 2130837847;
    public static final int powered_by_google_dark = 2130837849;
    public static final int powered_by_google_light = 2130837850;
    public static final int pressed_background_eltemps = 2130837852;
    public static final int previous = 2130837854;
    public static final int progress_bg_eltemps = 2130837855;
    public static final int progress_horizontal_eltemps = 2130837856;
    public static final int progress_primary_eltemps = 2130837857;
    public static final int progress_secondary_eltemps = 2130837858;
    public static final int radar = 2130837859;
    /**
     * refresh, refresh_small and refresh_small_white are 2130837865, 2130837867 and 2130837868, so
     * refresh is not adjacent to its smaller forms.
     */
    public static final int refresh = 2130837865;
    public static final int refresh_small = 2130837867;
    public static final int refresh_small_white = 2130837868;
    public static final int row_minus = 2130837869;
    public static final int row_plus = 2130837870;
    public static final int sailboat = 2130837871;
    public static final int search = 2130837872;
    /**
     * The first, last, middle and unique button backgrounds are consecutive, 2130837874 to
     * 2130837877. Which one applies depends on where a segment sits, and that choice is made
     * outside this class.
     */
    public static final int segmented_button_background_first = 2130837874;
    public static final int segmented_button_background_last = 2130837875;
    public static final int segmented_button_background_middle = 2130837876;
    public static final int segmented_button_background_unique = 2130837877;
    public static final int selectable_background_eltemps = 2130837878;
    /**
     * semi_transparent_button and its three states are consecutive, 2130837879 to 2130837882.
     */
    public static final int semi_transparent_button = 2130837879;
    public static final int semi_transparent_button_disabled = 2130837880;
    public static final int semi_transparent_button_normal = 2130837881;
    public static final int semi_transparent_button_pressed = 2130837882;
    public static final int spinner_ab_default_eltemps = 2130837888;
    public static final int spinner_ab_disabled_eltemps = 2130837889;
    public static final int spinner_ab_focused_eltemps = 2130837890;
    public static final int spinner_ab_pressed_eltemps = 2130837891;
    public static final int spinner_background_ab_eltemps = 2130837892;
    /**
     * star_gold is a blank final that the static block sets to 2130837893, one below star_white's
     * literal 2130837894.
     */
    public static final int star_gold;
    public static final int star_white = 2130837894;
    public static final int sun = 2130837895;
    public static final int tab = 2130837897;
    /**
     * tab_bar_bg_off and tab_bar_bg_on are adjacent, 2130837898 and 2130837899.
     */
    public static final int tab_bar_bg_off = 2130837898;
    public static final int tab_bar_bg_on = 2130837899;
    public static final int tab_blue_grad = 2130837900;
    public static final int tab_dark = 2130837901;
    public static final int tab_indicator_ab_eltemps = 2130837902;
    public static final int tab_pressed = 2130837903;
    public static final int tab_selected = 2130837904;
    public static final int tab_selected_dark = 2130837905;
    public static final int tab_selected_eltemps = 2130837906;
    public static final int tab_selected_focused_eltemps = 2130837907;
    public static final int tab_selected_pressed_eltemps = 2130837908;
    public static final int tab_unselected = 2130837909;
    public static final int tab_unselected_focused_eltemps = 2130837910;
    public static final int tab_unselected_pressed_eltemps = 2130837911;
    public static final int thermometer = 2130837917;
    public static final int to_left = 2130837918;
    public static final int to_right = 2130837919;
    public static final int top_divider = 2130837920;
    /**
     * Blank final, set in the static block to 2130837921, which falls between top_divider
     * (2130837920) and transparent_button (2130837922).
     */
    public static final int transparent;
    /**
     * transparent_button and its disabled, normal, pressed and selected states run consecutively
     * from 2130837922 to 2130837926.
     */
    public static final int transparent_button = 2130837922;
    public static final int transparent_button_disabled = 2130837923;
    public static final int transparent_button_normal = 2130837924;
    public static final int transparent_button_pressed = 2130837925;
    public static final int transparent_button_selected = 2130837926;
    public static final int tree = 2130837928;
    public static final int umbrella = 2130837929;
    public static final int uv = 2130837930;
    public static final int vpi__tab_indicator = 2130837937;
    public static final int vpi__tab_selected_focused_holo = 2130837938;
    public static final int vpi__tab_selected_holo = 2130837939;
    public static final int vpi__tab_selected_pressed_holo = 2130837940;
    public static final int vpi__tab_unselected_focused_holo = 2130837941;
    public static final int vpi__tab_unselected_holo = 2130837942;
    public static final int vpi__tab_unselected_pressed_holo = 2130837943;
    /**
     * warning is a compile-time constant, so notification_icon below is one as well and always
     * equals 2130837947. Code that reads either name has that number built in, so changing this
     * literal retargets both names at once.
     */
    public static final int warning = 2130837947;
    // Status-bar icon of the weather warning notifications
    public static final int notification_icon = warning;
    /**
     * The warning_ images fall into hazard kinds (fog, ice, rain, snow, wind), colour gradients
     * (green, yellow, orange, red) and maininv orange, red and yellow. Their ids climb from
     * 2130837952 to 2130837969.
     */
    public static final int warning_fog = 2130837952;
    public static final int warning_green_grad = 2130837954;
    public static final int warning_ice = 2130837955;
    public static final int warning_maininv_orange = 2130837958;
    public static final int warning_maininv_red = 2130837959;
    public static final int warning_maininv_yellow = 2130837960;
    public static final int warning_orange_grad = 2130837962;
    public static final int warning_rain = 2130837963;
    public static final int warning_red_grad = 2130837965;
    public static final int warning_snow = 2130837966;
    public static final int warning_wind = 2130837967;
    public static final int warning_yellow_grad = 2130837969;
    public static final int weather = 2130837970;
    public static final int white_background = 2130837972;
    public static final int white_background2 = 2130837973;
    /**
     * widget_background_ entries combine dark or light with a t25, t50 or t75 suffix, plus an
     * unsuffixed dark and t0. The ids skip by two between most of them because the after-named
     * constants in the second section take the numbers in between.
     */
    public static final int widget_background_dark = 2130837975;
    public static final int widget_background_dark_t25 = 2130837976;
    public static final int widget_background_dark_t50 = 2130837978;
    public static final int widget_background_dark_t75 = 2130837980;
    public static final int widget_background_light_t25 = 2130837983;
    public static final int widget_background_light_t50 = 2130837985;
    public static final int widget_background_light_t75 = 2130837987;
    public static final int widget_background_t0 = 2130837989;
    // Widget backgrounds by style and opacity, as WidgetViewBuilder names them ("dark" 100 is opaque)
    public static final int bg_none = widget_background_t0;
    /**
     * Each bg_ alias is a constant expression, so it keeps the value of its target. For example,
     * bg_dark_50 equals widget_background_dark_t50, which is 2130837978. Light has 25, 50 and 75
     * only, and bg_none points at widget_background_t0, 2130837989.
     */
    public static final int bg_dark_25 = widget_background_dark_t25;
    public static final int bg_dark_50 = widget_background_dark_t50;
    public static final int bg_dark_75 = widget_background_dark_t75;
    public static final int bg_dark_100 = widget_background_dark;
    public static final int bg_light_25 = widget_background_light_t25;
    public static final int bg_light_50 = widget_background_light_t50;
    public static final int bg_light_75 = widget_background_light_t75;
    /**
     * windmill = 2130838014 and window_background = 2130838015 are the highest ids among the named
     * drawables in the first section.
     */
    public static final int wind = 2130837991;
    public static final int windmill = 2130838014;
    public static final int window_background = 2130838015;

    // Named after the neighbouring drawable in id order.

    public static final int afterFavoriteFirst = 2130837648;
    public static final int afterFavoriteSecond = 2130837649;
    public static final int afterFavoriteThird = 2130837650;
    public static final int afterFavoriteFourth = 2130837651;
    /**
     * ic_settings is 2130837690; these follow it at 2130837691 to 2130837694.
     */
    public static final int afterIcSettingsFirst = 2130837691;
    public static final int afterIcSettingsSecond = 2130837692;
    public static final int afterIcSettingsThird = 2130837693;
    public static final int afterIcSettingsFourth = 2130837694;
    /**
     * Blank final, set in the static block to 2130837707, one below map_marker_menu's 2130837708.
     */
    public static final int beforeMapMarkerMenu;
    /**
     * Holds 2130837726 as a literal, one below me_about's 2130837727. me_about is a blank final,
     * so this constant and its neighbour differ in whether they can appear in switch labels.
     */
    public static final int beforeMeAbout = 2130837726;
    /**
     * overcast is 2130837844; these two are 2130837845 and 2130837846, and plus resumes at
     * 2130837847.
     */
    public static final int afterOvercastFirst = 2130837845;
    public static final int afterOvercastSecond = 2130837846;
    /**
     * radar is 2130837859; these four take 2130837860 to 2130837863, just under refresh's
     * 2130837865.
     */
    public static final int afterRadarFirst = 2130837860;
    public static final int afterRadarSecond = 2130837861;
    public static final int afterRadarThird = 2130837862;
    public static final int afterRadarFourth = 2130837863;
    /**
     * They sit just above semi_transparent_button_pressed (2130837882), at 2130837883 to
     * 2130837886.
     */
    public static final int afterSemiTransparentButtonPressedFirst = 2130837883;
    public static final int afterSemiTransparentButtonPressedSecond = 2130837884;
    public static final int afterSemiTransparentButtonPressedThird = 2130837885;
    public static final int afterSemiTransparentButtonPressedFourth = 2130837886;
    /**
     * warning is 2130837947; these four take 2130837948 to 2130837951, directly before warning_fog
     * at 2130837952.
     */
    public static final int afterWarningFirst = 2130837948;
    public static final int afterWarningSecond = 2130837949;
    public static final int afterWarningThird = 2130837950;
    public static final int afterWarningFourth = 2130837951;
    /**
     * 2130837957, one below warning_maininv_orange's 2130837958.
     */
    public static final int beforeWarningMaininvOrange = 2130837957;
    /**
     * Blank final, set in the static block to 2130837971, one above weather's 2130837970.
     */
    public static final int afterWeather;
    /**
     * wind is 2130837991; these are 2130837992 and 2130837993.
     */
    public static final int afterWindFirst = 2130837992;
    public static final int afterWindSecond = 2130837993;
    /**
     * 2130838011 and 2130838012 lie just below windmill's 2130838014.
     */
    public static final int beforeWindmillFirst = 2130838011;
    public static final int beforeWindmillSecond = 2130838012;
    /**
     * At 2130837927 this breaks the rising order of this section, since it comes after 2130838012.
     * Declaration order has no effect on the values, because each constant is independent.
     */
    public static final int afterTransparentButtonSelected = 2130837927;
    /**
     * Each of these blank finals takes the id directly above the widget background it names. The
     * static block assigns them, so none is a compile-time constant.
     */
    public static final int afterWidgetBackgroundDarkT25;
    public static final int afterWidgetBackgroundDarkT50;
    public static final int afterWidgetBackgroundDarkT75First;
    public static final int afterWidgetBackgroundDarkT75Second;
    public static final int afterWidgetBackgroundLightT25;
    public static final int afterWidgetBackgroundLightT50;
    public static final int afterWidgetBackgroundLightT75;
    public static final int afterWidgetBackgroundT0;

    static {
        // Traced with their neighbours, the numbers interleave. widget_background_dark_t25 is
        // 2130837976 and its after-name 2130837977; dark_t50 is 2130837978 and its after-name
        // 2130837979; dark_t75 is 2130837980, followed by two after-names at 2130837981 and
        // 2130837982.
        afterWidgetBackgroundDarkT25 = 2130837977;
        afterWidgetBackgroundDarkT50 = 2130837979;
        afterWidgetBackgroundDarkT75First = 2130837981;
        afterWidgetBackgroundDarkT75Second = 2130837982;
        // The light series repeats the pattern: light_t25 2130837983 then 2130837984, light_t50
        // 2130837985 then 2130837986, light_t75 2130837987 then 2130837988. t0 2130837989 is
        // followed by 2130837990.
        afterWidgetBackgroundLightT25 = 2130837984;
        afterWidgetBackgroundLightT50 = 2130837986;
        afterWidgetBackgroundLightT75 = 2130837988;
        afterWidgetBackgroundT0 = 2130837990;
        // The three gd_map_pin_ ids are consecutive and end just below gear's literal 2130837662.
        gd_map_pin_base = 2130837659;
        gd_map_pin_dot = 2130837660;
        gd_map_pin_pin = 2130837661;
        beforeMapMarkerMenu = 2130837707;
        // me_about through me_settings take 2130837727 to 2130837732, directly under
        // menu_dropdown_panel_eltemps at 2130837733.
        me_about = 2130837727;
        me_forecast = 2130837728;
        me_help = 2130837729;
        me_maps = 2130837730;
        me_premium = 2130837731;
        me_settings = 2130837732;
        // Consecutive assignments keep the rule moonN = moon01 + (N - 1) true; changing any single
        // value here would break it for code that relies on that arithmetic.
        moon01 = 2130837811;
        moon02 = 2130837812;
        moon03 = 2130837813;
        moon04 = 2130837814;
        moon05 = 2130837815;
        moon06 = 2130837816;
        moon07 = 2130837817;
        moon08 = 2130837818;
        moon09 = 2130837819;
        moon10 = 2130837820;
        moon11 = 2130837821;
        moon12 = 2130837822;
        moon13 = 2130837823;
        moon14 = 2130837824;
        moon15 = 2130837825;
        moon16 = 2130837826;
        moon17 = 2130837827;
        moon18 = 2130837828;
        moon19 = 2130837829;
        moon20 = 2130837830;
        moon21 = 2130837831;
        moon22 = 2130837832;
        moon23 = 2130837833;
        moon24 = 2130837834;
        moon25 = 2130837835;
        moon26 = 2130837836;
        moon27 = 2130837837;
        moon28 = 2130837838;
        moon29 = 2130837839;
        moon30 = 2130837840;
        // Sits one below star_white's literal 2130837894.
        star_gold = 2130837893;
        transparent = 2130837921;
        // afterWeather takes 2130837971, one above weather's 2130837970 and one below
        // white_background's 2130837972.
        afterWeather = 2130837971;
    }
}
