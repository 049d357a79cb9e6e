/*
 * Two constants, MOT and HISTORY, with ordinals 0 and 1.
 */
package net.quavero.carsfinderuk.constans

enum class RegDialogType {
    MOT, HISTORY
}
