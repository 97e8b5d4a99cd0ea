/*
 * Gives the base package int aliases for string resource ids; each is read from the matching
 * generated R.string field once, when StringIds is initialized, and never changes afterwards. The
 * class holds only these values and has no methods.
 */
package cat.joanpujol.eltemps.android.base;

/**
 * String resource ids read by the base code, one constant per name. Each one is the generated
 * R.string id of the same name, so the texts live in res/values/strings.xml.
 */
public final class StringIds {
    /**
     * The fields are sorted by the ASCII order of their names, where an underscore sorts after
     * capital letters, so a new alias goes in its sorted place.
     */
    public static final int address_not_found = R.string.address_not_found;
    public static final int cancel = R.string.cancel;
    public static final int choose_address = R.string.choose_address;
    public static final int confirm_overwrite = R.string.confirm_overwrite;
    public static final int create_widget = R.string.create_widget;
    /**
     * currentLocation and current_location are two separate resources with separate ids despite
     * naming the same words, so swapping one for the other shows a different text.
     */
    public static final int currentLocation = R.string.currentLocation;
    public static final int currentLocationUnavailable = R.string.currentLocationUnavailable;
    public static final int current_location = R.string.current_location;
    public static final int dataError = R.string.dataError;
    public static final int dialog_geocoding_address = R.string.dialog_geocoding_address;
    public static final int dialog_getting_location_coordinates = R.string.dialog_getting_location_coordinates;
    public static final int dialog_resolve_in_progress = R.string.dialog_resolve_in_progress;
    public static final int dialog_resolve_in_progress_title = R.string.dialog_resolve_in_progress_title;
    public static final int dialog_resolving_city = R.string.dialog_resolving_city;
    public static final int dialog_resolving_location = R.string.dialog_resolving_location;
    public static final int dialog_resolving_place = R.string.dialog_resolving_place;
    public static final int downloadError = R.string.downloadError;
    /**
     * error alone and the error_ family (error_connection, error_parsing and so on) are distinct
     * ids; the generic error names further down (genericError, dataError, networkError) are
     * separate resources too.
     */
    public static final int error = R.string.error;
    public static final int error_connection = R.string.error_connection;
    public static final int error_io_reading_application_settings = R.string.error_io_reading_application_settings;
    public static final int error_missing_widget_id = R.string.error_missing_widget_id;
    public static final int error_no_response = R.string.error_no_response;
    public static final int error_parsing = R.string.error_parsing;
    public static final int error_parsing_detail = R.string.error_parsing_detail;
    public static final int error_reading_application_settings = R.string.error_reading_application_settings;
    public static final int error_reading_widget_settings = R.string.error_reading_widget_settings;
    public static final int error_response_error_code = R.string.error_response_error_code;
    public static final int error_saving_widget_settings = R.string.error_saving_widget_settings;
    public static final int fileWriteError = R.string.fileWriteError;
    /**
     * genericError sits between fileWriteError and geocoderError only because of the sort order,
     * not because of any link between them.
     */
    public static final int genericError = R.string.genericError;
    public static final int geocoderError = R.string.geocoderError;
    public static final int locationTimeoutError = R.string.locationTimeoutError;
    /**
     * The nine moon phase aliases are in alphabetical order, not in the order of the lunar cycle,
     * so their position here says nothing about which phase follows which.
     */
    public static final int moon_first_quarter = R.string.moon_first_quarter;
    public static final int moon_full = R.string.moon_full;
    public static final int moon_last_quarter = R.string.moon_last_quarter;
    public static final int moon_new = R.string.moon_new;
    public static final int moon_old = R.string.moon_old;
    public static final int moon_waning_crescent = R.string.moon_waning_crescent;
    public static final int moon_waning_gibbous = R.string.moon_waning_gibbous;
    public static final int moon_waxing_crescent = R.string.moon_waxing_crescent;
    public static final int moon_waxing_gibbous = R.string.moon_waxing_gibbous;
    /**
     * networkError and networkErrorToast are two resources, as are updateError and
     * updateErrorToast further down; each alias maps to exactly one R.string field.
     */
    public static final int networkError = R.string.networkError;
    public static final int networkErrorToast = R.string.networkErrorToast;
    public static final int neutralButton = R.string.neutralButton;
    /**
     * noAddressFound, no_addresses_found and address_not_found are three different resources with
     * similar meanings; each alias must name the exact R.string field it copies.
     */
    public static final int noAddressFound = R.string.noAddressFound;
    public static final int no_addresses_found = R.string.no_addresses_found;
    public static final int place_not_found = R.string.place_not_found;
    public static final int premiumAlreadyPurchased = R.string.premiumAlreadyPurchased;
    public static final int premiumExpired = R.string.premiumExpired;
    public static final int premiumRequired = R.string.premiumRequired;
    public static final int retry = R.string.retry;
    public static final int shareChooserTitle = R.string.shareChooserTitle;
    public static final int shareText = R.string.shareText;
    public static final int tempFileError = R.string.tempFileError;
    public static final int themeInstallError = R.string.themeInstallError;
    public static final int updateError = R.string.updateError;
    public static final int updateErrorToast = R.string.updateErrorToast;
    public static final int update_widget = R.string.update_widget;
    public static final int updatesDisabled = R.string.updatesDisabled;
    /**
     * The warning_notification_ aliases are kept next to each other by the sort order;
     * title_single and title_multiple are separate ids.
     */
    public static final int warning_notification_conjunction = R.string.warning_notification_conjunction;
    public static final int warning_notification_current_location = R.string.warning_notification_current_location;
    public static final int warning_notification_detail = R.string.warning_notification_detail;
    public static final int warning_notification_other_places = R.string.warning_notification_other_places;
    public static final int warning_notification_severity_label = R.string.warning_notification_severity_label;
    public static final int warning_notification_title_multiple = R.string.warning_notification_title_multiple;
    public static final int warning_notification_title_single = R.string.warning_notification_title_single;
    /**
     * widgetNotConfigured is last because 'wi' sorts after 'wa'; names starting with a later
     * letter would go after it.
     */
    public static final int widgetNotConfigured = R.string.widgetNotConfigured;
}
