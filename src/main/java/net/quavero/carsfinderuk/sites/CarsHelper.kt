/*
 * Builds a title from the five site category names after dropping blanks and duplicates: ["Ford
 * Focus", "", "Bmw"] gives "Ford Focus (+1 other)", three names give "(+2 others)", and none gives
 * "Chose a car".
 */
package net.quavero.carsfinderuk.sites

object CarsHelper {
    fun carsTitle(): String {
        var cars = listOf(
            Auto.fullCategoryName,
            Moto.fullCategoryName,
            Park.fullCategoryName,
            Gumt.fullCategoryName,
            Ebay.fullCategoryName
        )
        cars = cars.filter { it.isNotEmpty() }.distinct()
        var title = "Chose a car"
        if (cars.isNotEmpty()) {
            title = cars[0]
            if (cars.size == 2) {
                title += " (+${cars.size - 1} other)"
            } else if (cars.size > 2) {
                title += " (+${cars.size - 1} others)"
            }
        }
        return title
    }
}
