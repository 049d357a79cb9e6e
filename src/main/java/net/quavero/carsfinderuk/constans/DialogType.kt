/*
 * Two dialog kinds, SUBS and SUBS_INFO, with ordinals 0 and 1.
 */
package net.quavero.carsfinderuk.constans

enum class DialogType {SUBS, SUBS_INFO}
