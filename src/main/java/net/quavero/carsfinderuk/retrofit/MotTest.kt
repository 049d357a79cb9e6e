/*
 * Holds one MOT test record: its dates, test number, odometer reading and unit, result, and its
 * RfrAndComment entries.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class MotTest(
    val completedDate: String = "",
    val expiryDate: String = "",
    val motTestNumber: String = "",
    val odometerResultType: String = "",
    val odometerUnit: String = "",
    val odometerValue: String = "",
    val rfrAndComments: List<RfrAndComment> = arrayListOf(),
    val testResult: String = ""
)
