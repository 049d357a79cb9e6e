/*
 * Six connection states; DocumentResult starts at EMPTY until another state is set.
 */
package net.quavero.carsfinderuk.constans

enum class ConnectionState {ON_LOADING, ON_STOP, SUCCESS, FAILED, TIMEOUT, EMPTY}
