/*
 * Five navigation targets, each named with a TO_ prefix.
 */
package net.quavero.carsfinderuk.constans

enum class DestinationType {TO_MAIN, TO_USER, TO_SUBS, TO_SIGN, TO_SETT}
