/*
 * Seven body style constants; ordinals follow declaration order, starting with Saloon at 0.
 */
package net.quavero.carsfinderuk.constans

enum class Body {Saloon, Estate, Hatchback, SUV, MPV, Convertible, Coupe}
