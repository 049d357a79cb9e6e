/*
 * Three history result modes: FETCH, MORE and SEARCH.
 */
package net.quavero.carsfinderuk.constans

enum class HistoriesResultType {FETCH, MORE, SEARCH}
