/*
 * Immutable vehicle record holding its MOT test history, with every field defaulted.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * The empty-string and empty-list defaults let DvsaScheme() be built with no arguments, so absent
 * values read as empty rather than null.
 */
data class DvsaScheme(
    val engineSize: String = "",
    val firstUsedDate: String = "",
    val fuelType: String = "",
    val make: String = "",
    val manufactureDate: String = "",
    val model: String = "",
    val motTests: List<MotTest> = ArrayList(),
    val primaryColour: String = "",
    val registration: String = "",
    val registrationDate: String = "",
    val vehicleId: String = ""
)
