/*
 * Bundles the views of one listing item (picture preview, progress bar, counter, web view and the
 * registration dialog fields) with the offer and layout type they show.
 */
package net.quavero.carsfinderuk.util

import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.models.BaseOffer

/**
 * additionalText defaults to null and can be left out. regDialogHintHelper, although nullable,
 * must still be passed.
 */
class CurrentVH(
    val pictureIV: ImageView,
    val webView: WebView,
    val layoutType: ListingLayoutType,
    val picturePrevCL: ConstraintLayout,
    val picturePB: ProgressBar,
    val pictureCounter: TextView,
    val regDialogCL: ConstraintLayout?,
    val regDialogEt: EditText?,
    val additionalText: TextView? = null,
    val regDialogHintHelper: TextView?,
    val offer: BaseOffer
)
