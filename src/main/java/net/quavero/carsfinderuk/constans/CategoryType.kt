/*
 * Three category kinds, MAKE, MODEL and PHRASE, with ordinals 0 to 2.
 */
package net.quavero.carsfinderuk.constans

enum class CategoryType{MAKE, MODEL, PHRASE}
