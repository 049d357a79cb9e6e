/*
 * Groups event name strings as const members of a single object, so callers share each literal
 * through EventNames rather than retyping it. Renaming a constant only affects the code, but
 * changing a value changes the string that every caller passes on.
 */
package net.quavero.carsfinderuk.constans

/**
 * Names and values differ in style: ADD_CAR_CAT_CHOSE_BY_BTN holds camelCase
 * "additionalItemChoseByBtn", while most others, such as GO_TO_OFFER, hold snake_case like
 * "goto_offer".
 */
object EventNames {
    const val ADD_CAR_CAT_CHOSE_BY_BTN = "additionalItemChoseByBtn"
    const val ADD_CAR_CAT_CHOSE_BY_TITLE = "additionalItemChoseByTitle"
    const val ADD_CAR_CAT_MODELS = "additionalItemShowModels"
    const val AFFLIATE = "affiliate"
    const val AFFLIATE_TAG = "affiliate_tag"
    const val CAR_NAME = "car_name"
    const val EMAIL_SEND = "email_send"
    const val FULLSCREEN = "fullscreen_clicked"
    const val GO_TO_FAV_DIALOG = "goto_fav_dialog"
    const val GO_TO_FB_GROUP = "go_to_fb_group"
    const val GO_TO_OFFER = "goto_offer"
    const val GO_TO_OFFER_FAV = "goto_offer_fav"
    const val GO_TO_OFFER_FAV_DIALOG = "goto_offer_fav_dialog"
    const val GO_TO_PLAY = "goto_play"
    const val NOTIFY_SEND_FAV = "notify_send_fav"
    const val NOTIFY_SEND_FAV_SEARCH = "notify_send_fav_search"
    const val OPEN_FREEPIK = "open_freepik"
    const val OPEN_PEXELS = "open_pexels"
    const val PAGE_NUM = "page_num"
    const val RATE_CLOSE = "rate_close_clicked"
    const val RATE_DONT_ASK = "rate_dont_ask_clicked"
    const val RATE_EMAIL = "rate_email_clicked"
    const val RATE_LATER = "rate_later_clicked"
    const val RATE_POSITIVE = "rate_positive_clicked"
    const val RATE_REMOVE = "rate_remove_clicked"
    const val RATE_SHOW = "rate_show"
    const val RESULTS_HISTORY = "results_history"
    const val RESULTS_IS_EMPTY = "results_is_empty"
    const val RESULTS_LOAD = "results_load"
    const val SHARE_APP = "share_app"
    const val SHARE_LINK = "share_link"
    /**
     * The five SWITCH_ values share the "list_switch_" prefix, followed by auto, ebay, gumt, moto
     * or park.
     */
    const val SWITCH_AUTO = "list_switch_auto"
    const val SWITCH_EBAY = "list_switch_ebay"
    const val SWITCH_GUMT = "list_switch_gumt"
    const val SWITCH_MOTO = "list_switch_moto"
    const val SWITCH_PARK = "list_switch_park"
}
