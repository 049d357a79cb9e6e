/*
 * Holds eleven read-only String values, with value-based equals, hashCode and copy from the data
 * class.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * Each property is a non-null String, so flag-like fields such as is7seater_motors hold text, not
 * booleans.
 */
data class AdTagsDataOutput(val bodystyle_motors: String, val dealergroupid_motors: String, val dealerid_motors: String, val fuel_motors: String, val is7seater_motors: String, val isageunder5_motors: String, val ismileageunder60000_motors: String, val make_motors: String, val model_motors: String, val postcode: String, val vehicletype_motors: String)
