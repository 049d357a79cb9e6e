/*
 * Setting names as camelCase strings; layoutTypeList and layoutTypeGrid sit under layoutType, and
 * filtersSlim and filtersFull under filtersLayoutType, whose value is filters_type.
 */
package net.quavero.carsfinderuk.constans

object UserProperties {
    const val layoutType = "layout_type"
    const val layoutTypeList = "list"
    const val layoutTypeGrid = "grid"

    const val bgFreq = "bg_freq"
    const val bgSSEnabled = "bg_ss_enabled"
    const val bgFavoritesEnabled = "bg_favorites_enabled"
    const val filtersLayoutType = "filters_type"

    const val filtersSlim = "filters_slim"
    const val filtersFull = "filters_full"
    const val affMenuOpened = "aff_menu_opened"

    const val swipeViewEnabled = "swipe_view_enabled"
}
