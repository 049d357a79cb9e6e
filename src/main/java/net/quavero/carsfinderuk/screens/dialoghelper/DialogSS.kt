/*
 * Shows a dialog where the user names the current search and saves it, either in the cloud or on
 * the device, and lists the existing saved searches so they can be deleted. onCreate binds the
 * views, asks the activity's view model to fetch the saved searches and observes its LiveData.
 * Each emission refreshes the list, the counters, the storage choice and the save button. Saving
 * starts four site loaders at once, and each clears its own busy flag and calls updateLastOffer.
 * Only the last loader to finish hands the search to callback and closes the dialog. Cancel passes
 * null to callback instead.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.app.AlertDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.SS_LIMIT_CLOUD
import net.quavero.carsfinderuk.constans.SS_LIMIT_LOCAL
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park

@Suppress("MemberVisibilityCanBePrivate", "PropertyName")
class DialogSS(private val activity: FragmentActivity, private val callback: (SavedSearch?) -> Unit) : BaseDialog(activity) {

    /**
     * Alpha for the highlighted storage panel versus the dimmed one.
     */
    private val onAlpha = 1f
    private val offAlpha = 0.2f

    private lateinit var pb: ProgressBar
    /**
     * Holds a copy of the latest observed list. It backs the adapter, the counters and the limit
     * checks in localAvailable and serverAvailable.
     */
    private val ssList = ArrayList<SavedSearch>()
    private lateinit var titleET: EditText
    private lateinit var titleTV: TextView

    private lateinit var saveBtn: Button
    private lateinit var cancelBtn: Button

    private lateinit var rv: RecyclerView
    private val ssLLM = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var cloudCL: ConstraintLayout? = null
    private var deviceCL: ConstraintLayout? = null

    private var cloudCount: TextView? = null
    private var deviceCount: TextView? = null

    /**
     * inCloud is the panel actually selected and is written to onServer on save, while chosenType
     * is the user's request, which is applied again on every data refresh.
     */
    private var inCloud = false
    private var chosenType = DBType.CLOUD
    private lateinit var ssAdapter: FavoriteSearchAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fav_search)

        pb = findViewById(R.id.dialog_ss_pb)
        titleET = findViewById(R.id.dialog_ss_new_title_et)
        titleTV = findViewById(R.id.dialog_ss_new_title_tv)
        saveBtn = findViewById(R.id.dialog_ss_save_btn)
        cancelBtn = findViewById(R.id.dialog_ss_cancel_btn)

        rv = findViewById(R.id.dialog_ss_rv)
        cloudCL = findViewById(R.id.dialog_ss_cloud)
        deviceCL = findViewById(R.id.dialog_ss_device)
        cloudCount = findViewById(R.id.dialog_ss_cloud_count)
        deviceCount = findViewById(R.id.dialog_ss_device_count)

        rv.layoutManager = ssLLM
        ssAdapter = FavoriteSearchAdapter()
        rv.adapter = ssAdapter

        (activity as StartActivity).ssVM.fetchSS()

        initListeners()
        initObservers()
        titleET.requestFocus()
        // The keyboard is asked for 500 ms after focus is requested, not in the same pass, because
        // a request made before the dialog window has focus may be ignored. It is skipped if the
        // dialog is closed by then.
        Handler().postDelayed({
            if (isShowing) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }, 500)
    }

    /**
     * The observer is bound to the activity's lifecycle, and each emitted list goes to
     * onSSNewData.
     */
    private fun initObservers() {
        (activity as StartActivity).ssVM.liveSS().observe(activity, {
            onSSNewData(it)
        })
    }

    /**
     * Replaces the list contents, sorting newest first by updatedAtDate when there are at least
     * two entries. Save is enabled only when no save is in progress. Reapplying chosenType lets
     * the choice fall back. For example, if CLOUD was chosen but the cloud is now full,
     * selectRealmType picks the device when it has room.
     */
    private fun onSSNewData(ssList: ArrayList<SavedSearch>) {
        this.ssList.clear()
        this.ssList.addAll(ssList)
        if (this.ssList.size > 1) this.ssList.sortByDescending { it.updatedAtDate }
        ssAdapter.notifyDataSetChanged()
        bindCounter()
        if (isBgStop()) enableSave()

        //if you don't have available realms - select one and disable select method
        selectRealmType(chosenType)
        // When both stores are full, both panels are dimmed, and inCloud keeps whatever value it
        // had.
        if (!localAvailable() && !serverAvailable()) {
            cloudCL?.animate()?.alpha(offAlpha)
            deviceCL?.animate()?.alpha(offAlpha)
        }

        bindSaveBtn()
    }

    /**
     * Hides the progress bar shown for a save or delete. Save stays disabled for an empty title or
     * when no store has room, and it is enabled only when a title exists, some store has room and
     * all four loaders are idle.
     */
    private fun bindSaveBtn() {
        pb.visibility = View.GONE
        if (titleET.text.isEmpty()) {
            disableSave()
        } else if (!localAvailable() && !serverAvailable()) {
            disableSave()
        }
        if (titleET.text.isNotEmpty() && (localAvailable() || serverAvailable()) && isBgStop()) {
            enableSave()
        }
    }

    internal fun localAvailable(): Boolean {
        // Counts searches whose onServer is false. The result is true only while that count is
        // strictly below SS_LIMIT_LOCAL, so reaching the limit blocks saving on the device.
        return ssList.count { !it.onServer } < SS_LIMIT_LOCAL
    }

    internal fun serverAvailable(): Boolean {
        // Same strict limit for server entries against SS_LIMIT_CLOUD, and it also requires a
        // logged-in user.
        return ssList.count { it.onServer } < SS_LIMIT_CLOUD && User.isLogged()
    }


    private fun initListeners() {

        // This click does not check for room itself. If the device is full, selectRealmType
        // changes nothing, but chosenType still becomes LOCAL.
        deviceCL?.setOnClickListener {
            chosenType = DBType.LOCAL
            selectRealmType(DBType.LOCAL)
        }

        // A guest is sent to the activity's subscription flow, and the dialog closes if that flow
        // reports true. A logged-in user with a full cloud gets no change.
        cloudCL?.setOnClickListener {
            if (!User.isLogged()) {
                (activity as StartActivity).subsDialogClicked {
                    if (it) dismiss()
                }
            } else {
                if (serverAvailable()) {
                    chosenType = DBType.CLOUD
                    selectRealmType(DBType.CLOUD)
                }
            }
        }

        cancelBtn.setOnClickListener {
            callback.invoke(null)
            dismiss()
        }

        // Disabling save first keeps a second tap from starting another set of loads. Offers from
        // any earlier save are cleared before the new search is built from the current search and
        // the typed title.
        saveBtn.setOnClickListener {
            disableSave()
            pb.visibility = View.VISIBLE

            autoLastOffers.clear()
            motoLastOffers.clear()
            parkLastOffers.clear()
            ebayLastOffers.clear()

            val ss = SavedSearch()
            ss.createFromCurrentSearch(titleET.text.toString())

            // All four flags are raised before any loader starts, so a loader that answers
            // immediately cannot find the others idle and finish the save early.
            autoBgWorking = true
            motoBgWorking = true
            parkBgWorking = true
            ebayBgWorking = true

            Auto.loadAutoSS(ss) { list ->
                autoLastOffers.addAll(list)
                autoBgWorking = false
                updateLastOffer(ss)
            }

            Moto.fetchListingSS(ss) { list ->
                motoLastOffers.addAll(list)
                motoBgWorking = false
                updateLastOffer(ss)
            }

            // Park needs two steps: first a link is fetched for the search, then the offers are
            // loaded from that link.
            Park.fetchFavoriteSearchLink(ss) {parkSSLink ->
                Park.loadFavoriteSearch(parkSSLink) { list ->
                    parkLastOffers.addAll(list)
                    parkBgWorking = false
                    updateLastOffer(ss)
                }
            }

            Ebay.loadEbayFavoriteSearch(ss) {list ->
                ebayLastOffers.addAll(list)
                ebayBgWorking = false
                updateLastOffer(ss)
            }
        }

        // Applies the same enable and disable rules as bindSaveBtn on every edit of the title.
        titleET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    disableSave()
                }
                if (s.isNotEmpty() && (localAvailable() || serverAvailable()) && isBgStop()) {
                    enableSave()
                }
            }

        })
    }


    /**
     * Busy flags for the four loaders, raised on save and each cleared by its own loader's
     * callback.
     */
    internal var autoBgWorking = false
    internal var motoBgWorking = false
    internal var parkBgWorking = false
    internal var ebayBgWorking = false
    internal val autoLastOffers = ArrayList<Offer>()
    internal val motoLastOffers = ArrayList<Offer>()
    internal val parkLastOffers = ArrayList<Offer>()
    internal val ebayLastOffers = ArrayList<Offer>()
    /**
     * Each loader callback calls this, but it acts only once all four flags are false, so the last
     * loader to finish completes the save. The url of the first offer from each site is used, or
     * an empty string when that site returned none. The results are applied on the UI thread
     * before the search goes to callback and the dialog is dismissed.
     */
    internal fun updateLastOffer(ss: SavedSearch) {

        if (isBgStop()) {
            val autoTopLink = if (autoLastOffers.isNotEmpty()) autoLastOffers[0].url else ""
            val motoTopLink = if (motoLastOffers.isNotEmpty()) motoLastOffers[0].url else ""
            val parkTopLink = if (parkLastOffers.isNotEmpty()) parkLastOffers[0].url else ""
            val ebayTopLink = if (ebayLastOffers.isNotEmpty()) ebayLastOffers[0].url else ""

            activity.runOnUiThread {
                ss.lastAutoLink = autoTopLink
                ss.lastMotoLink = motoTopLink
                ss.lastParkLink = parkTopLink
                ss.lastEbayLink = ebayTopLink
                ss.onServer = inCloud
                callback.invoke(ss)
                dismiss()
            }
        }
    }

    internal fun enableSave() {
        saveBtn.isEnabled = true
        saveBtn.animate().alpha(1f)
    }

    /**
     * The disabled button stays visible at half alpha.
     */
    internal fun disableSave() {
        saveBtn.isEnabled = false
        saveBtn.animate().alpha(0.5f)
    }

    /**
     * Records the cloud as the target and highlights its panel while dimming the device panel.
     */
    private fun selectCloud() {
        inCloud = true
        cloudCL?.isEnabled = true
        cloudCL?.animate()?.alpha(onAlpha)
        deviceCL?.animate()?.alpha(offAlpha)
    }

    /**
     * Mirror of selectCloud for device storage.
     */
    private fun selectDevice() {

        inCloud = false
        deviceCL?.isEnabled = true
        deviceCL?.animate()?.alpha(onAlpha)
        cloudCL?.animate()?.alpha(offAlpha)
    }

    /**
     * True when no loader is running, which includes the time before any save.
     */
    private fun isBgStop(): Boolean {
        return !autoBgWorking && !motoBgWorking && !parkBgWorking && !ebayBgWorking
    }

    // Uses the cloud when requested and available, otherwise the device if it still has room.
    private fun selectRealmType(dbType: DBType = DBType.CLOUD) {
        // When neither case matches, nothing changes, so inCloud and the panel alphas stay as they
        // were.
        when {
            dbType == DBType.CLOUD && serverAvailable() -> selectCloud()
            localAvailable() -> selectDevice()
            else -> {}
        }
    }

    private fun bindCounter() {
        // Shows each store's current count over a fixed total.
        deviceCount?.text = "${ssList.count { !it.onServer }} / 3"
        cloudCount?.text = "${ssList.count { it.onServer }} / 10"
    }

    /**
     * Reads the dialog's ssList directly, so onSSNewData must call notifyDataSetChanged after it
     * replaces the contents.
     */
    inner class FavoriteSearchAdapter : RecyclerView.Adapter<FavoriteSearchAdapter.VHItem>() {

        /**
         * The tint colours are resolved once, when the adapter is created.
         */
        private val onlineColor = ContextCompat.getColor(context, R.color.colorGreen500)
        private val offlineColor = ContextCompat.getColor(context, R.color.colorGray500)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ss_list_item, parent, false)
            return VHItem(view)
        }

        override fun getItemCount(): Int {
            return ssList.size
        }

        /**
         * The icon and its tint show where the search is stored: a green cloud for the server and
         * a gray phone for the device.
         */
        override fun onBindViewHolder(vh: VHItem, position: Int) {
            ssList[position].let{ search ->

                vh.title.text = search.categoryName
                vh.ssIcon.setImageResource(if (search.onServer) R.drawable.ic_baseline_cloud_24 else R.drawable.ic_smartphone_black_24dp)
                vh.ssIcon.setColorFilter(if (search.onServer) onlineColor else offlineColor, PorterDuff.Mode.SRC_IN)

                with(vh.delete) {
                    setOnClickListener {
                        // Yes shows the progress bar and asks the view model to delete the search.
                        // The list and the bar are updated only when the observed LiveData next
                        // emits, through onSSNewData and bindSaveBtn.
                        val dialog = AlertDialog.Builder(this@DialogSS.context, R.style.MyDialogTheme)
                                .setMessage("Do you want delete ${search.categoryName}?")
                                .setPositiveButton("Yes") { _, _ ->
                                    pb.visibility = View.VISIBLE
                                    (activity as StartActivity).ssVM.deleteSS(search)
                                }
                                .setNegativeButton("No") { dialog, _ ->
                                    dialog.dismiss()
                                }
                        dialog.show()
                    }
                }
            }
        }

        /**
         * Looks up the row's title, storage icon and delete icon once, so binding does not search
         * the views again.
         */
        inner class VHItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.ss_list_item_title)
            val ssIcon: ImageView = itemView.findViewById(R.id.ss_list_item_cloud)
            val delete: ImageView = itemView.findViewById(R.id.ss_list_item_delete_iv)
        }
    }
}
