/*
 * Six engine bands, ordered from UpTo999 up to Over4999.
 */
package net.quavero.carsfinderuk.constans

enum class Engine{UpTo999, UpTo1999, UpTo2999, UpTo3999, UpTo4999, Over4999}
