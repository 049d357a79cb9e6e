/*
 * Fetches the MOT history for one registration number from the DVSA service through Retrofit and
 * shows it in a RecyclerView. The first row is a vehicle summary header, and each later row is one
 * MOT test. `onStart` drives everything: it sets the layout manager, enqueues the request and
 * wires the error panel's back button. A usable response creates `MotTestsAdapter` once; a failed
 * or empty one goes to `showError`, which swaps the loader for an error message and reports
 * through `FirebaseWorker`. The loader overlay is faded out when the header row's ad loads, fails
 * or closes, and tapping a test row expands or collapses its comments list.
 */
package net.quavero.carsfinderuk.screens.mot

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.GsonBuilder
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.FragmentMotBinding
import net.quavero.carsfinderuk.retrofit.DvsaScheme
import net.quavero.carsfinderuk.retrofit.IDvsa
import net.quavero.carsfinderuk.retrofit.MotTest
import net.quavero.carsfinderuk.retrofit.RfrAndComment
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.FirebaseWorker
import okhttp3.OkHttpClient
import org.jsoup.internal.StringUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The layout is inflated into `parent` with `attachToParent` set to true, so `rootView` is already
 * part of the parent hierarchy when the constructor returns.
 */
class MotView(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseViewMvc<IMotView.Listener>(), IMotView {
    /**
     * View types returned by `getItemViewType`: `FIRST` only for the header at position 0, `OTHER`
     * for every MOT test row.
     */
    companion object {
        private const val FIRST = 0
        private const val OTHER = 1
    }

    override val bd = DataBindingUtil.inflate<FragmentMotBinding>(inflater, R.layout.fragment_mot, parent, true)
    override val rootView = bd.root

    private var llm: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Colours are resolved once at construction and shared by the test result text, the header
     * validity label and dangerous comment labels.
     */
    private val passColor = ContextCompat.getColor(context, R.color.colorGreen600)
    private val failColor = ContextCompat.getColor(context, R.color.colorRed600)
    private val textColor = ContextCompat.getColor(context, R.color.colorGray700)

    /**
     * Must run before any data can show, because the adapter set later in `bindMotData` relies on
     * the layout manager assigned here. The back button on the error panel asks every registered
     * listener to close the MOT screen.
     */
    fun onStart(regNo: String) {
        initConf()
        retrofitDvsa(regNo)

        bd.motLoaderErrorBack.setOnClickListener {
            startListeners.forEach {
                it.fragmentFlows.closeMot()
            }
        }
    }

    private fun initConf() {
        bd.motTestsRv.layoutManager = llm
    }

    /**
     * Builds a fresh Gson, OkHttp client and Retrofit service on every call. Both timeouts use
     * `CONNECTION_TIMEOUT` read as milliseconds, and `enqueue` makes the request asynchronous, so
     * the result arrives in one of the two callbacks below.
     */
    private fun retrofitDvsa(regNo: String) {
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
            .build()

        Retrofit.Builder()
            .baseUrl("https://beta.check-mot.service.gov.uk")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IDvsa::class.java)
            .results(regNo)
            .enqueue(object : Callback<List<DvsaScheme>> {
                // Reached when the call throws, for example on a timeout, no network or a body
                // that cannot be converted; it is reported as a connection error rather than a bad
                // number.
                override fun onFailure(call: Call<List<DvsaScheme>>, error: Throwable) {
                    startListeners.forEach {
                        it.hideKeyboard()
                    }
                    showError(MotError.CONNECTION, regNo)
                }

                override fun onResponse(
                    call: Call<List<DvsaScheme>>,
                    response: Response<List<DvsaScheme>>
                ) {
                    startListeners.forEach {
                        it.hideKeyboard()
                    }

                    // A status other than 200, a null or empty list, or a first vehicle with an
                    // empty registration is treated as an unknown number. Only the first vehicle
                    // in the list is ever displayed.
                    val car = response.body()
                    if (response.code() != 200 ||
                        car.isNullOrEmpty() ||
                        car[0].registration.isEmpty()
                    ) {
                        showError(MotError.REG_NO, regNo)
                    }

                    if (car != null && car.isNotEmpty() && car[0].registration.isNotEmpty()) {
                        bindMotData(car[0])
                    }
                }
            })
    }

    /**
     * The adapter is set only when none exists yet, so a later response for the same view keeps
     * the first data.
     */
    private fun bindMotData(car: DvsaScheme) {
        val motTests = car.motTests

        if (bd.motTestsRv.adapter == null) {
            bd.motTestsRv.adapter = MotTestsAdapter(motTests, car)
        }
    }

    /**
     * Adds one header row in front of the tests, so three tests give four rows, and rows 1 to 3
     * read `motTests` at indexes 0 to 2.
     */
    inner class MotTestsAdapter(
            private val motTests: List<MotTest>,
            private val car: DvsaScheme
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * `sdf` must match the format of `completedDate` and `sdfShort` the format of
         * `expiryDate`; both use the default locale.
         */
        private val sdf = SimpleDateFormat("yyyy.MM.dd hh:mm:ss")
        private val sdfShort = SimpleDateFormat("yyyy.MM.dd")
        private val numberFormatter = NumberFormat.getNumberInstance(Locale.UK)

        /**
         * The view type picks both the layout and the holder class, so the `FIRST` layout is only
         * ever paired with `VHFirst`.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var vh: RecyclerView.ViewHolder? = null

            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == FIRST) {
                inflater.inflate(R.layout.item_mot_test_first_element, parent, false)
            } else {
                inflater.inflate(R.layout.item_mot_test, parent, false)
            }
            vh = if (viewType == FIRST) {
                VHFirst(view)
            } else {
                VHItem(view)
            }

            return vh
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            if (vh is VHFirst) {
                vh.icon.visibility = View.VISIBLE
                vh.fullName.text = car.make + " " + car.model
                // Each empty text field shows "-" instead of leaving a blank label.
                vh.regNo.text = if (car.registration.isNotEmpty()) car.registration else "-"
                vh.manufacture.text = if (car.manufactureDate.isNotEmpty()) car.manufactureDate else "-"
                vh.regDate.text = if (car.registrationDate.isNotEmpty()) car.registrationDate else "-"
                vh.fuel.text = if (car.fuelType.isNotEmpty()) car.fuelType else "-"
                // An engine size of "1598" is shown as "1598ccm".
                vh.engine.text = if (car.engineSize.isNotEmpty()) car.engineSize + "ccm" else "-"
                vh.color.text = if (car.primaryColour.isNotEmpty()) car.primaryColour else "-"
                vh.icon.setImageResource(iconId(car.make))

                if (car.motTests.isNotEmpty()) {
                    // Uses the first test, in list order, that carries an expiry date. An expiry
                    // later than the current time shows "MOT Valid" in green, and one at or before
                    // now shows "MOT Fail" in red. If no test has an expiry date, the valid and
                    // until labels are left unchanged.
                    val test = car.motTests.firstOrNull { it.expiryDate.isNotEmpty() }

                    if (test != null && test.expiryDate.isNotEmpty()) {
                        val date = sdfShort.parse(test.expiryDate)
                        val cal = Calendar.getInstance()

                        if (cal.time < date) {
                            vh.valid.text = "MOT Valid"
                            vh.valid.setTextColor(passColor)
                        } else {
                            vh.valid.text = "MOT Fail"
                            vh.valid.setTextColor(failColor)
                        }
                        vh.until.text = "until " + DateFormat.getDateInstance(DateFormat.LONG)
                                .format(date)
                    }
                }

                vh.powered.setOnClickListener {
                    startListeners.forEach {
                        it.gotoWWW("https://www.gov.uk/government/organisations/driver-and-vehicle-standards-agency", "dvsa", true)
                    }
                }

                vh.backBtn.setOnClickListener {
                    startListeners.forEach {
                        it.fragmentFlows.closeMot()
                    }
                }

            } else if (vh is VHItem) {
                // `position` is at least 1 here, because position 0 always binds `VHFirst`.
                val item = getItem(position)
                val date = sdf.parse(item.completedDate)

                // With two comments the title gets "(2)" appended and the arrow is shown. With
                // none it gets nothing, and the arrow becomes `INVISIBLE` rather than `GONE`, so
                // the row keeps its layout.
                val rfrAndCommentSize = if (item.rfrAndComments.isNotEmpty()) {
                    vh.icon.visibility = View.VISIBLE
                    "(${item.rfrAndComments.size})"
                } else {
                    vh.icon.visibility = View.INVISIBLE
                    ""
                }

                vh.title.text = DateFormat.getDateInstance(DateFormat.LONG)
                        .format(date) + " " + rfrAndCommentSize

                // A unit of "mi" becomes "miles", and other units are shown as sent. A value of
                // digits only, such as "123456", is grouped with the UK formatter to "123,456";
                // anything else is shown unchanged.
                if (item.odometerValue.isNotEmpty()) {
                    val odometerUnit = if (item.odometerUnit == "mi") "miles" else item.odometerUnit
                    val odometerValue = if (StringUtil.isNumeric(item.odometerValue)) {
                        numberFormatter.format(item.odometerValue.toInt())
                    } else {
                        item.odometerValue
                    }
                    vh.subtitle.text = "$odometerValue $odometerUnit"
                } else {
                    vh.subtitle.text = ""
                }

                vh.result.text = item.testResult
                // The comparison ignores case, so "PASSED" and "Passed" are both green; any other
                // result uses the neutral grey.
                when (item.testResult.lowercase(Locale.getDefault())) {
                    "passed" -> vh.result.setTextColor(passColor)
                    "failed" -> vh.result.setTextColor(failColor)
                    else -> vh.result.setTextColor(textColor)
                }

                // Holders are recycled, so the comments list and arrow are reset to collapsed
                // here. Without this, a reused row would show the previous test's expanded
                // comments.
                vh.commentsRv.adapter = null
                vh.icon.rotation = 0f

                // A null adapter means the row is collapsed. Expanding attaches a new comments
                // adapter with a layout animation, and collapsing removes it. The arrow rotates
                // between 0 and -180 degrees to match.
                vh.item.setOnClickListener {

                    if (vh.commentsRv.adapter == null) {
                        vh.commentsRv.adapter = MotCommentsAdapter(item.rfrAndComments)

                        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.mot_rv_anim)
                        vh.commentsRv.layoutAnimation = controller
                    } else {
                        vh.commentsRv.adapter = null
                    }

                    ObjectAnimator.ofFloat(vh.icon, "rotation", if (vh.icon.rotation == 0f) -180f else 0f).start()
                }
            }
        }

        override fun getItemCount() = motTests.size + 1 // +1 for the header item at start
        private fun getItem(position: Int) = motTests[position - 1] // -1 for the header item at start

        /**
         * Only position 0 is the header; every other position is a test row.
         */
        override fun getItemViewType(position: Int) = if (position == 0) FIRST else OTHER

        /**
         * Views of one MOT test row, looked up once when the holder is created and reused on every
         * bind.
         */
        inner class VHItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val item = itemView.findViewById<ConstraintLayout>(R.id.mot_item)
            val title = itemView.findViewById<TextView>(R.id.mot_test_title)
            val subtitle = itemView.findViewById<TextView>(R.id.mot_test_subtitle)
            val result = itemView.findViewById<TextView>(R.id.mot_test_result)
            val icon = itemView.findViewById<ImageView>(R.id.mot_test_icon)
            val commentsRv = itemView.findViewById<RecyclerView>(R.id.mot_test_comments_rv)
        }

        /**
         * Header row views. The ad request is made once per header holder, in `init`, not on each
         * bind. Whether the ad loads, fails or closes, the loader is hidden and the list is
         * scrolled back to the top.
         */
        inner class VHFirst(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val backBtn = itemView.findViewById<ImageView>(R.id.mot_back)
            val powered = itemView.findViewById<TextView>(R.id.mot_powered)
            val icon = itemView.findViewById<ImageView>(R.id.mot_car_icon)
            val valid = itemView.findViewById<TextView>(R.id.mot_valid_title)
            val until = itemView.findViewById<TextView>(R.id.mot_until)
            val fullName = itemView.findViewById<TextView>(R.id.mot_make_full_name)
            val regNo = itemView.findViewById<TextView>(R.id.mot_reg)
            val fuel = itemView.findViewById<TextView>(R.id.mot_fuel)
            val color = itemView.findViewById<TextView>(R.id.mot_color)
            val engine = itemView.findViewById<TextView>(R.id.mot_engine)
            val manufacture = itemView.findViewById<TextView>(R.id.mot_manufacture)
            val regDate = itemView.findViewById<TextView>(R.id.mot_first_reg)
            private val motAd = itemView.findViewById<AdView>(R.id.mot_ad)

            init {
                motAd.loadAd(AdRequest.Builder().build())

                motAd.adListener = object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)

                        hideLoader()
                        bd.motTestsRv.scrollToPosition(0)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()

                        hideLoader()
                        bd.motTestsRv.scrollToPosition(0)
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        println(">>> VHFirst.onAdLoaded")

                        hideLoader()
                        bd.motTestsRv.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * Fades the full-screen loader to transparent so the list underneath becomes visible.
     */
    internal fun hideLoader() {
        bd.motLoader.animAlpha(0f)
    }

    /**
     * Shows the error panel, fades out the loader title and progress bar, and logs the error kind
     * with the number through `FirebaseWorker`. A connection error hides the number line; any
     * other error shows the number in upper case, for example "ab12cde" becomes "AB12CDE".
     */
    private fun showError(error: MotError, regNo: String = "") {
        bd.motLoaderError.animAlpha(1f, 100)
        bd.motLoaderTitle.animAlpha(0f)
        bd.motLoaderPb.animAlpha(0f)
        FirebaseWorker.addCrash("MotView", "showError", error.toString(), regNo)

        when (error) {
            MotError.CONNECTION -> {
                bd.motLoaderErrorDesc.text = "Connection error."
                bd.motLoaderErrorRegNo.text = ""
                bd.motLoaderErrorRegNo.visibility = View.GONE
            }
            else -> {
                bd.motLoaderErrorDesc.text = "Are you sure that the number is correct?"
                bd.motLoaderErrorRegNo.text = regNo.uppercase(Locale.getDefault())
                bd.motLoaderErrorRegNo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a make to a mipmap named "logo_" plus the lower-cased make with spaces turned to
     * underscores. "Land Rover" gives "logo_land_rover", any make containing "mercedes" gives
     * "logo_mercedes", and a null make gives "logo_null". Returns 0 when no such resource exists.
     */
    private fun iconId(make: String?): Int {
        val lowerMake = make?.lowercase(Locale.getDefault())
        val makeString = if (lowerMake?.contains("mercedes") == true) {
            "mercedes"
        } else {
            make
        }

        var logoMake = makeString?.lowercase(Locale.getDefault())
        logoMake = logoMake?.replace(" ", "_")
        val logoName = "logo_${logoMake}"

        val id = context.resources.getIdentifier(logoName, "mipmap", context.packageName)

        return if (id > 0) id else 0
    }

    /**
     * Lists the reasons and comments of one MOT test. Each instance is created when a row is
     * expanded and dropped when it collapses.
     */
    inner class MotCommentsAdapter(
            private val motTestComments: List<RfrAndComment>
    ) : RecyclerView.Adapter<MotCommentsAdapter.VHComment>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHComment {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mot_test_comment, parent, false)
            return VHComment(view)
        }

        /**
         * Dangerous items get red text and a " - DANGEROUS" suffix. Other items get back the
         * colours saved in the holder, because a recycled holder may still be red from an earlier
         * dangerous item.
         */
        override fun onBindViewHolder(vh: VHComment, position: Int) {
            val item = getItem(position)

            vh.title.text = item.text
            vh.type.text = item.type
            if (item.dangerous) {
                vh.type.setTextColor(failColor)
                vh.type.text = item.type + " - DANGEROUS"
            } else {
                vh.type.setTextColor(vh.typeColors)
            }
        }

        override fun getItemCount() = motTestComments.size
        private fun getItem(position: Int) = motTestComments[position]

        inner class VHComment(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val item = itemView.findViewById<ConstraintLayout>(R.id.mot_test_comment_item)
            val title = itemView.findViewById<TextView>(R.id.mot_test_comment_title)
            val type = itemView.findViewById<TextView>(R.id.mot_test_comment_type)
            /**
             * Captures the layout's original colour list before any bind changes it, so
             * non-dangerous items can restore it.
             */
            val typeColors = type.textColors
            val icon = itemView.findViewById<ImageView>(R.id.mot_test_comment_ic)
        }
    }
}
