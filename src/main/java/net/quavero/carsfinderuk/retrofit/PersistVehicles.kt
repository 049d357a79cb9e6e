/*
 * Groups three untyped values; being Any, each needs a cast before typed use.
 */
package net.quavero.carsfinderuk.retrofit

data class PersistVehicles(
    val FranchiseNewMakes: Any,
    val MainVehicle: Any,
    val PostcodeDistance: Any
)
