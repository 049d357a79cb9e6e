/*
 * Lists two MOT error kinds, CONNECTION and REG_NO, which carry no data.
 */
package net.quavero.carsfinderuk.screens.mot

enum class MotError {
    CONNECTION, REG_NO
}
