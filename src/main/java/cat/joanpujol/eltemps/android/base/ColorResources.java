/*
 * Gathers color resource ids as public int constants, each one copied from the R.color field of
 * the same name, so code can name a color through this class instead of R. The values are ids, not
 * ARGB colors: turning one into a color still takes an Android Resources lookup such as getColor.
 * Every constant names its R.color field exactly, so renaming or removing a color resource stops
 * this class from compiling until the matching line is changed or dropped.
 */
package cat.joanpujol.eltemps.android.base;

/**
 * Resource ids of colors for source code usage
 */
@SuppressWarnings("UnusedDeclaration")
public final class ColorResources {

    /**
     * The abs__ constants mostly come in _holo_dark and _holo_light twins; abs__holo_blue_light
     * has no dark twin, so there is no dark id to swap in for it.
     */
    public static final int abs__background_holo_dark =
            R.color.abs__background_holo_dark;

    public static final int abs__background_holo_light =
            R.color.abs__background_holo_light;

    /**
     * For bright_foreground the abs__ group holds three flavours, plain, disabled and inverse,
     * each with a dark and a light id, six constants in all; the vpi__ group repeats the same six
     * names under its own prefix, each tied to its own R.color field.
     */
    public static final int abs__bright_foreground_disabled_holo_dark =
            R.color.abs__bright_foreground_disabled_holo_dark;

    public static final int abs__bright_foreground_disabled_holo_light =
            R.color.abs__bright_foreground_disabled_holo_light;

    public static final int abs__bright_foreground_holo_dark =
            R.color.abs__bright_foreground_holo_dark;

    public static final int abs__bright_foreground_holo_light =
            R.color.abs__bright_foreground_holo_light;

    public static final int abs__bright_foreground_inverse_holo_dark =
            R.color.abs__bright_foreground_inverse_holo_dark;

    public static final int abs__bright_foreground_inverse_holo_light =
            R.color.abs__bright_foreground_inverse_holo_light;

    public static final int abs__holo_blue_light =
            R.color.abs__holo_blue_light;

    /**
     * primary_text_disable_only and primary_text are two distinct R.color entries for each theme
     * variant, four ids in all, and the vpi__ group has no counterpart to either.
     */
    public static final int abs__primary_text_disable_only_holo_dark =
            R.color.abs__primary_text_disable_only_holo_dark;

    public static final int abs__primary_text_disable_only_holo_light =
            R.color.abs__primary_text_disable_only_holo_light;

    public static final int abs__primary_text_holo_dark =
            R.color.abs__primary_text_holo_dark;

    public static final int abs__primary_text_holo_light =
            R.color.abs__primary_text_holo_light;

    /**
     * Constants are sorted by name, so the _end gradient constant comes before its _start partner;
     * the order of this list says nothing about how a gradient is drawn.
     */
    public static final int background_gradient_end =
            R.color.background_gradient_end;

    public static final int background_gradient_start =
            R.color.background_gradient_start;

    public static final int baseText =
            R.color.baseText;

    /**
     * Names such as black, blue and red are resource names only; the actual color comes from the
     * resource definition, and this class never checks that it matches the name.
     */
    public static final int black =
            R.color.black;

    public static final int blue =
            R.color.blue;

    /**
     * button, buttonDisabled and buttonPressed are three separate ids; a caller wanting a color
     * that depends on state has to choose among them itself, since nothing in this class maps a
     * state to an id.
     */
    public static final int button =
            R.color.button;

    public static final int buttonBarColor =
            R.color.buttonBarColor;

    public static final int buttonBorder =
            R.color.buttonBorder;

    public static final int buttonBorderDisabled =
            R.color.buttonBorderDisabled;

    public static final int buttonDisabled =
            R.color.buttonDisabled;

    public static final int buttonGradientEnd =
            R.color.buttonGradientEnd;

    public static final int buttonGradientStart =
            R.color.buttonGradientStart;

    public static final int buttonPressed =
            R.color.buttonPressed;

    public static final int buttonText =
            R.color.buttonText;

    /**
     * The common_signin_btn group holds eleven ids: four text states (default, disabled, focused,
     * pressed) for each of dark_text and light_text, plus default_background, text_dark and
     * text_light.
     */
    public static final int common_action_bar_splitter =
            R.color.common_action_bar_splitter;

    public static final int common_signin_btn_dark_text_default =
            R.color.common_signin_btn_dark_text_default;

    public static final int common_signin_btn_dark_text_disabled =
            R.color.common_signin_btn_dark_text_disabled;

    public static final int common_signin_btn_dark_text_focused =
            R.color.common_signin_btn_dark_text_focused;

    public static final int common_signin_btn_dark_text_pressed =
            R.color.common_signin_btn_dark_text_pressed;

    public static final int common_signin_btn_default_background =
            R.color.common_signin_btn_default_background;

    public static final int common_signin_btn_light_text_default =
            R.color.common_signin_btn_light_text_default;

    public static final int common_signin_btn_light_text_disabled =
            R.color.common_signin_btn_light_text_disabled;

    public static final int common_signin_btn_light_text_focused =
            R.color.common_signin_btn_light_text_focused;

    public static final int common_signin_btn_light_text_pressed =
            R.color.common_signin_btn_light_text_pressed;

    public static final int common_signin_btn_text_dark =
            R.color.common_signin_btn_text_dark;

    public static final int common_signin_btn_text_light =
            R.color.common_signin_btn_text_light;

    public static final int dark_blue =
            R.color.dark_blue;

    public static final int dark_red =
            R.color.dark_red;

    /**
     * Nine indicator defaults follow: three for the circle indicator, two for the line, three for
     * the title and one for the underline, which has a selected color but no unselected one.
     */
    public static final int default_circle_indicator_fill_color =
            R.color.default_circle_indicator_fill_color;

    public static final int default_circle_indicator_page_color =
            R.color.default_circle_indicator_page_color;

    public static final int default_circle_indicator_stroke_color =
            R.color.default_circle_indicator_stroke_color;

    public static final int default_line_indicator_selected_color =
            R.color.default_line_indicator_selected_color;

    public static final int default_line_indicator_unselected_color =
            R.color.default_line_indicator_unselected_color;

    public static final int default_title_indicator_footer_color =
            R.color.default_title_indicator_footer_color;

    public static final int default_title_indicator_selected_color =
            R.color.default_title_indicator_selected_color;

    public static final int default_title_indicator_text_color =
            R.color.default_title_indicator_text_color;

    public static final int default_underline_indicator_selected_color =
            R.color.default_underline_indicator_selected_color;

    /**
     * gray1 to gray4, green1 to green3 and orange1 to orange2 are numbered by name only; there is
     * no array form here, so code looping over a series must list each constant itself.
     */
    public static final int gray1 =
            R.color.gray1;

    public static final int gray2 =
            R.color.gray2;

    public static final int gray3 =
            R.color.gray3;

    public static final int gray4 =
            R.color.gray4;

    public static final int green1 =
            R.color.green1;

    public static final int green2 =
            R.color.green2;

    public static final int green3 =
            R.color.green3;

    public static final int headerText =
            R.color.headerText;

    /**
     * lightTransparentPanel and lightTransparentPanelNight are two separate ids; this class does
     * no day or night switching, so the caller decides which one applies.
     */
    public static final int lightTransparentPanel =
            R.color.lightTransparentPanel;

    public static final int lightTransparentPanelNight =
            R.color.lightTransparentPanelNight;

    public static final int orange1 =
            R.color.orange1;

    public static final int orange2 =
            R.color.orange2;

    public static final int panelText =
            R.color.panelText;

    public static final int panelTitle =
            R.color.panelTitle;

    public static final int pressed_eltemps =
            R.color.pressed_eltemps;

    public static final int red =
            R.color.red;

    /**
     * The sort is by character code, so capital letters come before the underscore and both come
     * before lowercase letters; that is why semiTransparentActionBar and its button ids precede
     * semi_black.
     */
    public static final int semiTransparentActionBar =
            R.color.semiTransparentActionBar;

    /**
     * The semiTransparentButton family has plain, Disabled and Pressed ids, while
     * transparentButton further down adds a fourth, Selected; code shared between the two families
     * cannot count on a selected id for both.
     */
    public static final int semiTransparentButton =
            R.color.semiTransparentButton;

    public static final int semiTransparentButtonDisabled =
            R.color.semiTransparentButtonDisabled;

    public static final int semiTransparentButtonPressed =
            R.color.semiTransparentButtonPressed;

    public static final int semi_black =
            R.color.semi_black;

    public static final int semi_opaque_black =
            R.color.semi_opaque_black;

    public static final int semi_transparent =
            R.color.semi_transparent;

    public static final int semi_white =
            R.color.semi_white;

    /**
     * solidActionBar and semiTransparentActionBar, like solidWindowBackground and
     * windowBackground, are unrelated ids as far as this code goes; switching between them is up
     * to the caller.
     */
    public static final int solidActionBar =
            R.color.solidActionBar;

    public static final int solidWindowBackground =
            R.color.solidWindowBackground;

    /**
     * Five tab ids follow: Pressed, Selected, SelectedDark, Text and Unselected; only the selected
     * state has a Dark variant.
     */
    public static final int tabPressed =
            R.color.tabPressed;

    public static final int tabSelected =
            R.color.tabSelected;

    public static final int tabSelectedDark =
            R.color.tabSelectedDark;

    public static final int tabText =
            R.color.tabText;

    public static final int tabUnselected =
            R.color.tabUnselected;

    public static final int transparentButton =
            R.color.transparentButton;

    public static final int transparentButtonDisabled =
            R.color.transparentButtonDisabled;

    public static final int transparentButtonPressed =
            R.color.transparentButtonPressed;

    public static final int transparentButtonSelected =
            R.color.transparentButtonSelected;

    /**
     * Besides the background and bright_foreground twins it shares with abs__, the vpi__ group has
     * vpi__dark_theme and vpi__light_theme, ten ids in all, and none for primary text or
     * holo_blue_light.
     */
    public static final int vpi__background_holo_dark =
            R.color.vpi__background_holo_dark;

    public static final int vpi__background_holo_light =
            R.color.vpi__background_holo_light;

    public static final int vpi__bright_foreground_disabled_holo_dark =
            R.color.vpi__bright_foreground_disabled_holo_dark;

    public static final int vpi__bright_foreground_disabled_holo_light =
            R.color.vpi__bright_foreground_disabled_holo_light;

    public static final int vpi__bright_foreground_holo_dark =
            R.color.vpi__bright_foreground_holo_dark;

    public static final int vpi__bright_foreground_holo_light =
            R.color.vpi__bright_foreground_holo_light;

    public static final int vpi__bright_foreground_inverse_holo_dark =
            R.color.vpi__bright_foreground_inverse_holo_dark;

    public static final int vpi__bright_foreground_inverse_holo_light =
            R.color.vpi__bright_foreground_inverse_holo_light;

    public static final int vpi__dark_theme =
            R.color.vpi__dark_theme;

    public static final int vpi__light_theme =
            R.color.vpi__light_theme;

    /**
     * The fifteen wallet_ ids are not paired the way the abs__ and vpi__ ids are:
     * bright_foreground_disabled exists only for holo_light, the four dim_foreground ids only for
     * holo_dark, and the text ids mix both.
     */
    public static final int wallet_bright_foreground_disabled_holo_light =
            R.color.wallet_bright_foreground_disabled_holo_light;

    public static final int wallet_bright_foreground_holo_dark =
            R.color.wallet_bright_foreground_holo_dark;

    public static final int wallet_bright_foreground_holo_light =
            R.color.wallet_bright_foreground_holo_light;

    public static final int wallet_dim_foreground_disabled_holo_dark =
            R.color.wallet_dim_foreground_disabled_holo_dark;

    public static final int wallet_dim_foreground_holo_dark =
            R.color.wallet_dim_foreground_holo_dark;

    public static final int wallet_dim_foreground_inverse_disabled_holo_dark =
            R.color.wallet_dim_foreground_inverse_disabled_holo_dark;

    public static final int wallet_dim_foreground_inverse_holo_dark =
            R.color.wallet_dim_foreground_inverse_holo_dark;

    public static final int wallet_highlighted_text_holo_dark =
            R.color.wallet_highlighted_text_holo_dark;

    public static final int wallet_highlighted_text_holo_light =
            R.color.wallet_highlighted_text_holo_light;

    public static final int wallet_hint_foreground_holo_dark =
            R.color.wallet_hint_foreground_holo_dark;

    public static final int wallet_hint_foreground_holo_light =
            R.color.wallet_hint_foreground_holo_light;

    /**
     * wallet_holo_blue_light and abs__holo_blue_light share a suffix but point at different
     * R.color fields, so one cannot stand in for the other without checking both resources.
     */
    public static final int wallet_holo_blue_light =
            R.color.wallet_holo_blue_light;

    public static final int wallet_link_text_light =
            R.color.wallet_link_text_light;

    public static final int wallet_primary_text_holo_light =
            R.color.wallet_primary_text_holo_light;

    public static final int wallet_secondary_text_holo_dark =
            R.color.wallet_secondary_text_holo_dark;

    /**
     * All of these are plain ints, so the compiler will not stop a color id from being passed
     * where a view id, a string id or a color value is expected; such a mix-up only shows at run
     * time.
     */
    public static final int white =
            R.color.white;

    public static final int windowBackground =
            R.color.windowBackground;
}
