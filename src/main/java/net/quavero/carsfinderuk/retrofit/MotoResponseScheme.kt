/*
 * Models one search response: the Results list, Pagination, SearchPanel, ad tags, persisted
 * vehicles and a SearchGuid string.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * No property has a default, and Configuration, NewCarBrandingAdvert and
 * PersistVehiclesPlaceholder are typed Any, so their shape is left open.
 */
data class MotoResponseScheme(
    val AdTagsDataOutput: AdTagsDataOutput,
    val Configuration: Any,
    val ErrorMessages: List<Any>,
    val NewCarBrandingAdvert: Any,
    val Pagination: Pagination,
    val PersistVehicles: PersistVehicles,
    val PersistVehiclesPlaceholder: Any,
    val Results: List<Results>,
    val SearchGuid: String,
    val SearchPanel: SearchPanel,
    val ShowSuperChargerSection: Boolean
)
