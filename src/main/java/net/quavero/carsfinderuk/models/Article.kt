/*
 * An empty model class with no members or behaviour.
 */
package net.quavero.carsfinderuk.models

class Article
