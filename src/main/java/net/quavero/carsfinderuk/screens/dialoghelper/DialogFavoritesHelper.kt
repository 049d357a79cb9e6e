/*
 * Shows a list of favorites being re-checked, one row per favorite, and updates each row as
 * results come in. loadViews must run after onCreate, since it uses the footer views found there,
 * and before the other update calls. Those calls look up a row's views by the tags "pb", "ic" and
 * "prc" followed by the favorite's fireId. showPb, bindNewPriceView and jobDone update a row's
 * spinner, price text and done icon. jobDone also advances the checked count, which footerInfo
 * shows against the list size. The Done button runs the callback, then closes the dialog.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.screens.start.StartActivity

class DialogFavoritesHelper(private val activity : Activity, private val callback: () -> Unit) : Dialog(activity) {

    /**
     * Count of jobDone calls since the last loadViews; the footer spinner hides once it equals
     * favListCount.
     */
    private var favInDialogChecked: Int = 0
    private var favListCount: Int = 0
    private lateinit var dialogLL: LinearLayout
    private lateinit var dialogCheckedTv: TextView
    private lateinit var done: Button
    private lateinit var pb: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fav)

        done = findViewById(R.id.dialog_fav_done)
        pb = findViewById(R.id.dialog_fav_pb)

        done.setOnClickListener {
            callback()
            dismiss()
        }
        dialogCheckedTv = findViewById(R.id.dialog_fav_checked_tv)
    }

    /**
     * If no row has this fireId, the lookups return null and no view changes, but the counter
     * still goes up.
     */
    fun jobDone(oldFavorite: Favorite) {
        dialogLL.findViewWithTag<ProgressBar>("pb${oldFavorite.fireId}")?.visibility = View.GONE
        dialogLL.findViewWithTag<ImageView>("ic${oldFavorite.fireId}")?.visibility = View.VISIBLE
        favInDialogChecked++
        footerInfo()
    }

    /**
     * Both prices are rounded up and reformatted as UK currency, and these values are written back
     * onto both Favorite objects. Timeout or failure takes priority, then a zero new price, then a
     * change in price. For example, old 1000.2 and new 1050.0 become 1001 and 1050, shown in red
     * as "£1,001.00 -> £1,050.00" with "(+£49.00)" on a second line.
     */
    fun bindNewPriceView(newFavorite : Favorite, oldFavorite: Favorite, connectionState: ConnectionState) {
        val view = dialogLL.findViewWithTag<TextView>("prc${oldFavorite.fireId}")
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.UK)

        newFavorite.priceDouble = ceil(newFavorite.priceDouble)
        oldFavorite.priceDouble = ceil(oldFavorite.priceDouble)

        newFavorite.price = currencyFormat.format(newFavorite.priceDouble)
        oldFavorite.price = currencyFormat.format(oldFavorite.priceDouble)

        val pn = newFavorite.priceDouble
        val po = oldFavorite.priceDouble
        val difference : Double = pn - po

        view?.setTypeface(Typeface.DEFAULT_BOLD)
        view?.setTextColor(ContextCompat.getColor(activity, R.color.colorGray700))

        when {
            connectionState == ConnectionState.TIMEOUT -> {
                view?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentDark))
                view?.text = "Timed out"
            }

            connectionState == ConnectionState.FAILED -> {
                view?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentDark))
                view?.text = "Connection error"
            }

            newFavorite.priceDouble == 0.0 && newFavorite.isEnded -> {
                view?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentDark))
                view?.text = "Vehicle not found"
            }

            newFavorite.priceDouble == 0.0 && !newFavorite.isEnded -> {
                view?.setTextColor(ContextCompat.getColor(activity, R.color.colorAccentDark))
                view?.text = "Can't check offer"
            }

            // Only rounded prices that differ count as a change; a drop shows in green with the
            // absolute difference.
            pn != po && newFavorite.price.isNotEmpty() && pn != 0.0 -> {
                if (pn > po) {
                    view?.setTextColor(ContextCompat.getColor(activity, R.color.colorRed500))
                    view?.text = oldFavorite.price + " -> " +currencyFormat.format(pn) + "\n(+" + currencyFormat.format(difference) + ")"
                } else {
                    if (pn < po && pn != 0.0) {
                        view?.setTextColor(ContextCompat.getColor(activity, R.color.colorGreen550))
                        view?.text = oldFavorite.price + " -> " +currencyFormat.format(pn) + "\n(-" + currencyFormat.format(abs(difference)) + ")"
                    }
                }

            } else -> view?.text = "${oldFavorite.price} no changes"

        }

    }

    /**
     * The text is refreshed only while Done is enabled. With an empty list the count and size are
     * both zero, so the spinner hides at once.
     */
    private fun footerInfo() {
        if (done.isEnabled){
            dialogCheckedTv.text = "Checked: $favInDialogChecked / $favListCount"
        }
        pb.visibility = if (favInDialogChecked == favListCount) View.GONE else View.VISIBLE
    }

    fun showPb(favorite: Favorite) {
        dialogLL.findViewWithTag<ProgressBar>("pb${favorite.fireId}")?.visibility = View.VISIBLE
    }

    fun loadViews(favToCheck : List<Favorite>){

        favInDialogChecked = 0
        done.isEnabled = true
        favListCount = favToCheck.size
        footerInfo()

        dialogLL = findViewById(R.id.dialog_fav_ll)
        dialogLL.removeAllViews()

        for (favorite in favToCheck){

            val boxLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_fav_box, null, false)
            val title = boxLayout.findViewById<TextView>(R.id.dialog_fav_box_title)
            val subtitle = boxLayout.findViewById<TextView>(R.id.dialog_fav_box_subtitle)
            val link = boxLayout.findViewById<TextView>(R.id.dialog_fav_box_link)
            val pb = boxLayout.findViewById<ProgressBar>(R.id.dialog_fav_box_pb)
            val done = boxLayout.findViewById<ImageView>(R.id.dialog_fav_box_done)

            // The cast requires the dialog's activity to be a StartActivity.
            boxLayout.setOnClickListener {
                (activity as StartActivity).gotoOffer(favorite, "goto_offer_fav_dialog")
            }
            title.text = favorite.title
            subtitle.text = favorite.price
            // siteTag needs at least four characters, or subSequence throws.
            link.text = favorite.siteTag.subSequence(0, 4)

            bindColor(favorite, link)

            // These tags let later calls find the row by fireId. If two favorites share a fireId,
            // lookups reach only the first matching row.
            pb.tag = "pb${favorite.fireId}"
            done.tag = "ic${favorite.fireId}"
            subtitle.tag = "prc${favorite.fireId}"

            pb.visibility = View.GONE
            dialogLL.addView(boxLayout)

        }
    }

    /**
     * Matches siteTag exactly against five names; any other tag keeps the layout's default colour.
     */
    private fun bindColor(favorite: Favorite, dialogLink: TextView) {
        val autotraderColor = ContextCompat.getColor(context, R.color.colorAutoDark)
        val motorsColor = ContextCompat.getColor(context, R.color.colorMotoDark)
        val parkerColor = ContextCompat.getColor(context, R.color.colorParkDark)
        val gumtreeColor = ContextCompat.getColor(context, R.color.colorGumtDark)
        val ebayColor = ContextCompat.getColor(context, R.color.colorEbayDark)

        when (favorite.siteTag) {
            "Motors" -> dialogLink.setTextColor(motorsColor)
            "Autotrader" -> dialogLink.setTextColor(autotraderColor)
            "Ebay" -> dialogLink.setTextColor(ebayColor)
            "Parkers" -> dialogLink.setTextColor(parkerColor)
            "Gumtree" -> dialogLink.setTextColor(gumtreeColor)
        }
    }



}
