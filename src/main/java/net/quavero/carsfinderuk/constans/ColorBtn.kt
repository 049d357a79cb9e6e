/*
 * Fifteen colour choices: None at ordinal 0, then fourteen named colours.
 */
package net.quavero.carsfinderuk.constans

enum class ColorBtn{None, Beige, Black, Blue, Brown, Gold, Green, Gray, Orange, Pink, Purple, Red, Silver, White, Yellow}
