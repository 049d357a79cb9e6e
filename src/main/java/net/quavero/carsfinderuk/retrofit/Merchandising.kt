/*
 * An empty class with no members or behaviour.
 */
package net.quavero.carsfinderuk.retrofit

class Merchandising
