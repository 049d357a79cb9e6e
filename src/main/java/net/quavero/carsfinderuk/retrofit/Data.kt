/*
 * Holds the same eleven read-only String properties as AdTagsDataOutput, in the same order.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * Being a separate type, a Data never equals an AdTagsDataOutput even with identical values.
 */
data class Data(val bodystyle_motors: String, val dealergroupid_motors: String, val dealerid_motors: String, val fuel_motors: String, val is7seater_motors: String, val isageunder5_motors: String, val ismileageunder60000_motors: String, val make_motors: String, val model_motors: String, val postcode: String, val vehicletype_motors: String)
