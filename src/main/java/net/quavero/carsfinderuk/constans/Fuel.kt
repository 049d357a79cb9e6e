/*
 * Five fuel kinds, with Petrol at ordinal 0 and Hybrid last.
 */
package net.quavero.carsfinderuk.constans

enum class Fuel{Petrol, Diesel, Electric, LPG, Hybrid}
