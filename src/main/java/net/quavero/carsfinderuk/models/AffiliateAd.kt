/*
 * Holds an affiliate ad's title, tag, link and icon, fixed at construction, plus nullable
 * references to the views that show it.
 */
package net.quavero.carsfinderuk.models

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class AffiliateAd(pTitle: String = "", pTag: String = "", pLink: String = "", pIcon: String = "") {

    var containerTitle: TextView? = null
    var containerTag: TextView? = null
    var container: ConstraintLayout? = null

    val title: String = pTitle
    val tag: String = pTag
    val link: String = pLink
    val icon: String = pIcon

}
