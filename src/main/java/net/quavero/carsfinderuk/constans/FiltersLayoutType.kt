/*
 * Two filter layouts, FULL and SLIM, with ordinals 0 and 1.
 */
package net.quavero.carsfinderuk.constans

enum class FiltersLayoutType {FULL, SLIM}
