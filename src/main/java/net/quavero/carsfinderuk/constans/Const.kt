/*
 * Holds app-wide constants as package-level declarations: request codes, Long version numbers,
 * preference key strings, image URL size segments with regexes that match them, fragment positions
 * and IDs, *_REF names, and site host and display names. Most are const vals, so their values are
 * inlined where they are used. The regexes, ad heights, PACKAGE_NAME strings and YEAR are ordinary
 * top-level properties, set once when this file's members are first touched. The ad heights are
 * var, so any caller can change them for every other reader.
 */
package net.quavero.carsfinderuk.constans

import java.util.Calendar

//------------------Request Codes:---------------------------------------------------------------------------------

const val GOOGLE_RC_SING_IN = 100
/**
 * Differs from GOOGLE_RC_SING_IN (100), so a shared result handler can tell the two requests apart
 * by code alone.
 */
const val GOOGLE_DELETE_ACCOUNT = 200

//------------------Migration version:---------------------------------------------------------------------------------

const val migrationUserVersion = 8L
/**
 * Each data set has its own Long version, and they vary independently; favourites is 21 while
 * history is 12.
 */
const val migrationFavVersion = 21L
const val migrationLastOpenedVersion = 9L
const val migrationHistoryVersion = 12L
const val migrationFavSearchVersion = 12L

const val migrationCarCatVersion = 4L
//------------------Subscription Products ID:---------------------------------------------------------------------------------
const val SUBSCRIPTION_SKU = "premium"

//------------------Shared Preferences Keys:---------------------------------------------------------------------------------

const val VISIBILITY_START_FILTERS = "visibility_start_filters"
const val FEATURED_REF = "xUCFTIVLNfeatured"
const val UUID = "UUID"
const val IS_VISIBLE_STATS = "is_visible_stats"
const val IS_VISIBLE_LAST_OPENED = "is_visible_last_opened"
const val IS_MORE_OPENED_IN_LISTING = "is_more_opened_in_listing"
const val APP_START_DATE = "app_start_date"
const val ACCEPT_TERM = "accept_term"
const val SWIPE_VIEW_ENABLED = "swipe_view_enabled"
const val BG_SYNC_FAVORITE_ENABLED = "bg_sync_favorite_enabled"
const val BG_SYNC_SS_ENABLED = "bg_sync_ss_enabled"
const val BG_SYNC_FREQ = "bg_sync_freq"
const val LAST_DISTANCE_ENABLED = "last_distance_enabled"

const val SORT_TYPE = "sort_type"
const val SORT_POS = "sort_pos"

const val LAYOUT_TYPE = "LayoutType"

const val LAST_POSTCODE_HINT = "last_postcode"

const val LAST_REF = "lastOpened"
const val LAST_POSTCODE = "last_postcode"
const val LAST_QUERY = "last_query"
const val CHECK_BG_TAG = "check_bg_tag"

const val AMOUNT_OF_USE = "amount_of_use"
/**
 * When joined around a value they produce hint text such as "Last: " + "Golf" + " »" = "Last: Golf
 * »"; the spaces are part of the constants.
 */
const val LAST_HINT_PREFIX_TEXT = "Last: "
const val LAST_HINT_SUFFIX_TEXT = " »"

const val BG_FAV_EXT = "_backgroundExtension"
/**
 * The small segment gives only a width, while mid and large give width and height;
 * AUTO_PIC_PATTERN_EXT holds a literal {resize} placeholder instead of numbers.
 */
const val AUTO_SMALL_PIC_EXT = "media/w200"
const val AUTO_MID_PIC_EXT = "media/w600h450"
const val AUTO_LARGE_PIC_EXT = "media/w1024h700"
const val AUTO_PIC_PATTERN_EXT = "media/{resize}"
const val MOTO_LARGE_FIRST_IMG = "_1.JPG"

/**
 * The backslashes keep $ and _ literal when a string is passed as a replacement to Regex.replace,
 * where a bare $ starts a group reference; so replacing a match of GUMT_PIC_REGEX with this value
 * writes "/$_82".
 */
const val GUMT_SMALL_PIC_EXT = "/\\\$\\_82"
const val GUMT_MID_PIC_EXT = "/\\\$\\_89"
const val GUMT_LARGE_PIC_EXT = "/\\\$\\_86"

/**
 * Each size segment includes its slashes, so a whole matched segment can be swapped without
 * disturbing neighbouring path characters.
 */
const val PARK_SMALL_PIC_EXT = "/200x150/"
const val PARK_MID_PIC_EXT = "/600x400/"
const val PARK_LARGE_PIC_EXT = "/1000x750/"
const val EBAY_SMALL_PIC_EXT = "/s-l200"
const val EBAY_MID_PIC_EXT = "/s-l600"
const val EBAY_LARGE_PIC_EXT = "/s-l1024"

/**
 * Requires both a w part and an h part, so it matches "media/w600h450" and "media/w1024h700" but
 * not the width-only "media/w200". AUTO_PIC_REGEX_2 writes the same digit classes as [0-9].
 */
val AUTO_PIC_REGEX = Regex("media/w\\d{2,4}h\\d{2,4}")
val AUTO_PIC_REGEX_2 = Regex("media/w[0-9]{2,4}h[0-9]{2,4}")
/**
 * The escaped dollar is matched literally rather than as an end anchor, so this matches a slash, a
 * dollar sign, an underscore and exactly two digits, for example "/$_57".
 */
val GUMT_PIC_REGEX = Regex("/\\\$\\_\\d{2}")
/**
 * Allows three or four digits after "/s-l", so "/s-l200", "/s-l600" and "/s-l1024" all match, but
 * "/s-l64" does not.
 */
val EBAY_PIC_REGEX = Regex("/s-l\\d{3,4}")
/**
 * Requires a lowercase letter right after _1, so "_1a.JPG" matches but MOTO_LARGE_FIRST_IMG
 * ("_1.JPG") does not; the extension may be three or four letters in either case.
 */
val MOTO_PIC_REGEX = Regex("\\_1[a-z]\\.[a-zA-Z]{3,4}") // _1a.JPG
/**
 * Width and height each take two or three digits between slashes, so "/200x150/" and "/600x400/"
 * match.
 */
val PARK_PIC_REGEX = Regex("/\\d{2,3}x\\d{2,3}/")

/**
 * These are declared var rather than const, so they can be reassigned at runtime, and every later
 * reader sees the new value.
 */
var AD_HEIGHT_LIST = 120
var AD_HEIGHT_GRID = 250
var AD_HEIGHT_LAND = 200

val FAILURE_RESULT = 1
val SUCCESS_RESULT = 0
/**
 * The next three strings each append a suffix to PACKAGE_NAME, so RECEIVER becomes
 * "com.google.android.gms.location.sample.locationaddress.RECEIVER".
 */
val PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress"
val RECEIVER = "$PACKAGE_NAME.RECEIVER"
val RESULT_DATA_KEY = "$PACKAGE_NAME.RESULT_DATA_KEY"
val LOCATION_DATA_EXTRA = "$PACKAGE_NAME.LOCATION_DATA_EXTRA"
/**
 * Read from the default Calendar once, when this file's top-level properties are first
 * initialised; a process still running after the year changes keeps the old value.
 */
val YEAR = Calendar.getInstance().get(Calendar.YEAR)

const val ENGINE_SUFFIX = "\u0083"

const val LAYOUT_LIST = "list"
const val LAYOUT_GRID = "grid"
/**
 * Each sort has a display name and an Int code: LOWEST is 0, HIGHEST 1 and NEWLY 2, which differs
 * from the order the names are declared in.
 */
const val SORT_HIGHEST_NAME = "Highest price"
const val SORT_HIGHEST = 1
const val SORT_LOWEST_NAME = "Lowest price"
const val SORT_LOWEST = 0
const val SORT_NEWLY_NAME = "Newly listed"
const val SORT_NEWLY = 2


/**
 * Positions run from 0 to 5 with no gaps. The matching *_FRAG_ID is not always position plus ten:
 * FILTERS_POS 1 pairs with FILTERS_FRAG_ID 12, and LISTING_POS 2 pairs with 11.
 */
const val CARS_POS = 0
const val FILTERS_POS = 1
const val LISTING_POS = 2
const val HISTORY_POS = 3
const val FAVORITES_POS = 4
const val SAVED_POS = 5
const val LAST_MILE_MOTO_NAME = "last_mileage_moto_name"
const val LAST_MILE_MOTO_VAL = "last_mileage_moto_val"
const val LAST_MILE_MOTO_POS = "last_mileage_moto_position"
const val LAST_MILE_PARK_POS = "last_mileage_park_position"
const val LAST_MILE_AUTO_FROM_INT = "last_mileage_from_integer"
const val LAST_MILE_AUTO_TO_INT = "last_mileage_to_integer"
const val LAST_MILE_EBAY = "last_mileage_ebay_v2"
const val LAST_MILE_GUMT_POS = "last_mileage_gumt_position"
const val LAST_PRICE_FROM_INT = "last_price_from_integer"
const val LAST_PRICE_TO_INT = "last_price_to_integer"
const val LAST_YEAR_FROM_INT = "last_year_from_integer"
const val LAST_YEAR_TO_INT = "last_year_to_integer"
const val LAST_YEAR_GUMT_POS = "last_year_gumt_position"
const val LAST_ENGINE = "last_engine"
const val LAST_FUEL_AUTO = "last_fuel_auto_v2"
const val LAST_FUEL_EBAY = "last_fuel_ebay_v2"
const val LAST_BODY_AUTO = "last_body_auto_v2"
const val LAST_BODY_EBAY = "last_body_ebay_v2"
const val LAST_COLOUR = "last_colour"
const val LAST_SEATS = "last_seats"
const val LAST_DOORS = "last_doors"
const val LAST_BODY_ALL_POS = "last_body_all_pos"
const val LAST_BODY_GUMT_POS = "last_body_position"
const val LAST_FUEL_GUMT_POS = "last_fuel_gumt_position"
const val LAST_BODY_PARK_POS = "last_park_pos"
const val LAST_FUEL_PARK_POS = "last_fuel_park_pos"
const val LAST_BODY_MOTO_POS = "last_moto_pos"
const val LAST_FUEL_MOTO_POS = "last_fuel_moto_pos"

const val LAST_DISTANCE_POS = "last_distance_pos"
const val LAST_MILE_ALL_POS = "last_mile_all_pos"
const val LAST_ENGINE_GUMT_POS = "last_engine_gumt_pos"
const val LAST_FUEL_ALL_POS = "last_fuel_all_pos"
const val LAST_ENGINE_POS = "last_engine_position"
const val LAST_COLOUR_POS = "last_colour_position"
const val LAST_TRANS_POS = "last_transmission_position"
const val LAST_CARS_FRAG_POS = "last_cars_fragment_position"

/**
 * Sign screen positions cover 0 to 3; SIGN_UP_POS is 0 and SIGN_IN_EMAIL_POS is 1, so the numbers
 * do not follow declaration order.
 */
const val SIGN_IN_EMAIL_POS = 1
const val SIGN_UP_POS = 0
const val SIGN_UP_EMAIL_POS = 2
const val FORGOT_POS = 3

const val SETTINGS_FRAG_ID = 21

/**
 * The IDs fall into decades: 10 to 15 for CARS through SS, 20 to 24 for MOT, SETTINGS, SUBS, USER
 * and FEAT, and 30 to 34 for the sign screens. Every ID is distinct, so one value identifies one
 * screen.
 */
const val CARS_FRAG_ID = 10
const val FILTERS_FRAG_ID = 12
const val LISTING_FRAG_ID = 11
const val HISTORY_FRAG_ID = 13
const val FAVORITES_FRAG_ID = 14
const val SS_FRAG_ID = 15
const val SIGN_IN_FRAG_ID = 32
const val SIGN_UP_FRAG_ID = 33
const val FORGOT_FRAG_ID = 34
const val SUBS_FRAG_ID = 22
const val FEAT_FRAG_ID = 24
const val USER_FRAG_ID = 23
const val MOT_FRAG_ID = 20
const val SIGN_FRAG_ID = 30
const val SIGN_UP_IN_FRAG_ID = 31

const val USERS_REF = "xUCFTIVLNdndtdb"
const val USER_INFO_REF = "userInfo"
const val USER_INFO_DOC = "userData"
const val HISTORIES_REF = "histories"
const val FAVORITES_REF = "favorites"
const val SEARCHES_REF = "ss"

/**
 * Bare host names, with no scheme or www prefix.
 */
const val AUTO_AUTHORITY = "autotrader.co.uk"
const val EBAY_AUTHORITY = "ebay.co.uk"
const val GUMT_AUTHORITY = "gumtree.com"
const val MOTO_AUTHORITY = "motors.co.uk"
const val MOTO_AUTHORITY_FULL = "https://www.$MOTO_AUTHORITY"
const val PARK_AUTHORITY = "parkers.co.uk"
const val DVSA_SITE = "https://www.gov.uk/government/organisations/driver-and-vehicle-standards-agency"
/**
 * Display names for the five sites, kept separate from the *_AUTHORITY host strings.
 */
const val AUTOTRADER = "Autotrader"
const val EBAY = "Ebay"
const val GUMTREE = "Gumtree"
const val MOTORS = "Motors"
const val PARKERS = "Parkers"

const val SHOW_KEYBOARD_DELAY = 300L
