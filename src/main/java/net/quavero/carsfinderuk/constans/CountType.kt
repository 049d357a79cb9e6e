/*
 * Eight counters: a LOCAL value and a FIRE value for each of LAST, FAV, HIST and SS.
 */
package net.quavero.carsfinderuk.constans

enum class CountType {LAST_LOCAL, LAST_FIRE, FAV_LOCAL, FAV_FIRE, HIST_LOCAL, HIST_FIRE, SS_LOCAL, SS_FIRE}
