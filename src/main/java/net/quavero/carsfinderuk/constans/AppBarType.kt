/*
 * Two app bar variants, NORMAL and MOT, with ordinals 0 and 1.
 */
package net.quavero.carsfinderuk.constans

enum class AppBarType{NORMAL, MOT}
