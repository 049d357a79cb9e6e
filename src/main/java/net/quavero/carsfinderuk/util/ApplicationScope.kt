/*
 * An empty singleton object that holds no members or state.
 */
package net.quavero.carsfinderuk.util

object ApplicationScope
