/*
 * Eleven steps, Mile10 to Mile110 in tens; ordinal 0 is Mile10.
 */
package net.quavero.carsfinderuk.constans

enum class Mile {
    Mile10, Mile20, Mile30, Mile40, Mile50, Mile60, Mile70, Mile80, Mile90, Mile100, Mile110
}
