/*
 * Names are mixed case, so valueOf needs exact case: Manual, not MANUAL.
 */
package net.quavero.carsfinderuk.constans

enum class Trans {
    Manual, Automatic, SemiAutomatic, NotSpecified
}
