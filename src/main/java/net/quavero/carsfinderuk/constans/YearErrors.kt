/*
 * NO_ERRORS comes first, so ordinal 0 means no error was found.
 */
package net.quavero.carsfinderuk.constans

enum class YearErrors {
    NO_ERRORS, RANGE_FROM, RANGE_TO, INVALID
}
