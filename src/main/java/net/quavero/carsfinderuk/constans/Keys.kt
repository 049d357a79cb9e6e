/*
 * Holds the string keys the app passes around, as compile-time constants grouped under the section
 * comments. Each value is the literal text used at a lookup, so renaming a constant only touches
 * its uses, but editing a value changes the key itself.
 */
package net.quavero.carsfinderuk.constans

object Keys {
    const val REMOTE_TEST = "test"
    const val REMOTE_TIMEOUT = "timeout"
    const val REMOTE_FIRESTORE_DELAY = "firestore_delay"

    /**
     * These pair with RATE_COUNT_DIFF and RATE_DAYS_DIFF in Limits.kt, but the word order is
     * reversed.
     */
    const val REMOTE_RATE_DIFF_COUNT = "rate_diff_count"
    const val REMOTE_RATE_DIFF_DAYS = "rate_diff_days"

    /**
     * These use the same three suffixes as the mutable WEB_VIEW_FILE_LIMIT_* vars in Limits.kt,
     * which start at 20, 30 and 30.
     */
    const val REMOTE_FILE_LIMIT_ONE_PAGE = "file_limit_one_page"
    const val REMOTE_FILE_LIMIT_LISTING = "file_limit_listing"
    const val REMOTE_FILE_LIMIT_NEWLY = "file_limit_newly"

    /**
     * The grid, land, list, cat, mid and fav suffixes here and in the first-position keys match
     * six ListingLayoutType values; HISTORY has no key.
     */
    const val REMOTE_ADS_EVERY_GRID = "ads_every_grid"
    const val REMOTE_ADS_EVERY_LAND = "ads_every_land"
    const val REMOTE_ADS_EVERY_LIST = "ads_every_list"
    const val REMOTE_ADS_EVERY_CAT = "ads_every_cat"
    const val REMOTE_ADS_EVERY_MID = "ads_every_mid"
    const val REMOTE_ADS_EVERY_FAV = "ads_every_fav"

    const val REMOTE_AD_FIRST_POS_GRID = "ad_first_pos_grid"
    const val REMOTE_AD_FIRST_POS_LAND = "ad_first_pos_land"
    const val REMOTE_AD_FIRST_POS_LIST = "ad_first_pos_list"
    const val REMOTE_AD_FIRST_POS_CAT = "ad_first_pos_cat"
    const val REMOTE_AD_FIRST_POS_MID = "ad_first_pos_mid"
    const val REMOTE_AD_FIRST_POS_FAV = "ad_first_pos_fav"

    /**
     * The values shorten height to h, so a text search for ad_height finds none of them.
     */
    const val REMOTE_AD_HEIGHT_GRID = "ad_h_grid"
    const val REMOTE_AD_HEIGHT_LAND = "ad_h_land"
    const val REMOTE_AD_HEIGHT_LIST = "ad_h_list"
    const val REMOTE_AD_START_DISPLAY = "ad_start_display"

    //menu affiliate
    const val AFF_LEFT_TITLE = "aff_left_title"
    const val AFF_LEFT_LINK = "aff_left_link"
    const val AFF_LEFT_SUBTITLE = "aff_left_subtitle"
    const val AFF_RIGHT_TITLE = "aff_right_title"
    const val AFF_RIGHT_LINK = "aff_right_link"
    const val AFF_RIGHT_SUBTITLE = "aff_right_subtitle"

    //args
    const val IS_CUSTOM_TAB = "is_custom_tab"
    const val LISTING_TYPE_KEY = "listing_type_key"
    const val REG_NO = "reg_number"
    const val REAUTHORIZE_PASS_SUCCESS = "reauthorize_pass_success"
    const val DVSA_TAG = "dvsa"


    //rate dialog
    const val RATE_ASK = "rate_ask"
    const val RATE_NEGATIVE = "rate_negative"
    const val RATE_POSITIVE = "rate_positive"
    const val RATE_LATER = "rate_later"
    const val RATE_DONT_ASK = "rate_dont_ask"
    const val RATE_CLOSE = "rate_close"
    const val RATE_EMAIL = "rate_email"

    //offers_filters_layout
    const val FILTERS_LAYOUT_SLIM = "filters_layout_slim"
    const val FILTERS_LAYOUT_FULL = "filters_layout_full"

    //favorites
    const val FAVORITE_URLS = "favorite_urls"
    /**
     * This is the only mixed-case value, and string keys match case-sensitively.
     */
    const val FAVORITE_SEARCH_CREATED_AT_FIELD = "favorite_search_createdAt"
}
