/*
 * Shows a dialog form for a featured offer, prefilled from an Offer, and passes a newly built
 * Offer to doneCallback when Done is pressed. onCreate looks up the views, then bindOffer fills
 * the text fields, gives each spinner an ArrayAdapter through the bind*Spinner methods and selects
 * position 1 in each. Each spinner's selection listener calls prepareSpinnerView, which styles
 * position 0 as a grey placeholder row showing the spinner's title. saveFeaturedOffer reads the
 * fields and spinner choices into a fresh Offer, copies a few values from the original, stamps the
 * current time, dismisses and then calls the callback.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.Date
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.YEAR_MIN
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * The offer passed in is only read. Its title seeds the form, and url, price, priceDouble and
 * devStartID are copied into the result, so the callback receives a separate Offer object.
 */
class DialogFeaturedForm (
    activity: FragmentActivity,
    private val offer: Offer,
    private val doneCallback: (Offer) -> Unit
): BaseDialog(activity) {

    /**
     * The views looked up in onCreate are lateinit, so reading one before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleET: EditText
    private lateinit var postcodeET: EditText
    private lateinit var phoneET: EditText
    private lateinit var companyNameET: EditText
    private lateinit var makeSp: Spinner
    private lateinit var modelSp: Spinner
    private lateinit var yearSp: Spinner
    private lateinit var fuelSp: Spinner
    private lateinit var bodySp: Spinner
    private lateinit var engineSp: Spinner
    private lateinit var transmissionSp: Spinner
    private lateinit var doorsSp: Spinner
    private lateinit var seatsSp: Spinner
    private lateinit var colorSp: Spinner
    private lateinit var descET: EditText
    private lateinit var doneBtn: Button
    private lateinit var cancelBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookups below find views in this layout, so it must be set before them.
        setContentView(R.layout.dialog_featured_form)

        titleET = findViewById(R.id.featured_form_title_et)
        postcodeET = findViewById(R.id.featured_form_postcode_et)
        phoneET = findViewById(R.id.featured_form_phone_et)
        companyNameET = findViewById(R.id.featured_form_company_name_et)
        yearSp = findViewById(R.id.featured_form_year_spinner)
        fuelSp = findViewById(R.id.featured_form_fuel_spinner)
        bodySp = findViewById(R.id.featured_form_body_spinner)
        engineSp = findViewById(R.id.featured_form_engine_spinner)
        transmissionSp = findViewById(R.id.featured_form_transmission_spinner)
        doorsSp = findViewById(R.id.featured_form_doors_spinner)
        seatsSp = findViewById(R.id.featured_form_seats_spinner)
        colorSp = findViewById(R.id.featured_form_color_spinner)
        descET = findViewById(R.id.featured_form_description_et)

        // Runs after the text fields and spinners are looked up, because bindOffer writes to
        // those lateinit views.
        bindOffer(offer)

        // bindOffer does not use the buttons, so they can be looked up after it. Their listeners
        // are attached only here, which means Done cannot run before the form is filled.
        doneBtn = findViewById(R.id.featured_form_done_btn)
        cancelBtn = findViewById(R.id.featured_form_cancel_btn)

        doneBtn.setOnClickListener { saveFeaturedOffer() }
        // Cancel closes the dialog without calling doneCallback, so the caller receives no Offer.
        cancelBtn.setOnClickListener { dismiss() }
    }

    private fun saveFeaturedOffer () {
        println(">>> DialogFeaturedForm.saveFeaturedOffer")

       // Any Offer field not assigned below keeps the default from the Offer constructor.
       val featuredOffer = Offer()

        // These values are carried over unchanged, because the form has no inputs for them.
        featuredOffer.url = offer.url

        featuredOffer.price = offer.price
        featuredOffer.priceDouble = offer.priceDouble

        // Text is stored exactly as typed, with no trimming or checks, so an empty field gives an
        // empty string.
        featuredOffer.title = titleET.text.toString()
        featuredOffer.phone = phoneET.text.toString()
        featuredOffer.companyName = companyNameET.text.toString()
        featuredOffer.postcode = postcodeET.text.toString()


        // Position 0 holds "-", which is not a number, so the year keeps the Offer default then;
        // bindOffer preselects position 1, the current year, so a parseable value is selected
        // unless the user picks the placeholder.
        yearSp.selectedItem.toString().toIntOrNull()?.let { featuredOffer.year = it }
        // Each spinner stores its selected index as the numeric value and, for most, the adapter
        // entry's text as the name. selectedItem is the list entry, so at position 0 the name is
        // that entry, not the title prepareSpinnerView displayed. Doors and seats store only the
        // index.
        featuredOffer.fuel = fuelSp.selectedItemPosition
        featuredOffer.fuelName = fuelSp.selectedItem.toString()
        featuredOffer.body = bodySp.selectedItemPosition
        featuredOffer.bodyName = bodySp.selectedItem.toString()
        featuredOffer.engine = engineSp.selectedItemPosition
        featuredOffer.engineName = engineSp.selectedItem.toString()
        featuredOffer.transmission = transmissionSp.selectedItemPosition
        featuredOffer.transmissionName = transmissionSp.selectedItem.toString()
        featuredOffer.doors = doorsSp.selectedItemPosition
        featuredOffer.seats = seatsSp.selectedItemPosition
        featuredOffer.color = colorSp.selectedItemPosition
        featuredOffer.colorName = colorSp.selectedItem.toString()
        featuredOffer.desc = descET.text.toString()

        // Every offer built here is marked as ended.
        featuredOffer.isEnded = true

        // One Date instance feeds all four time fields, so they agree. timestamp and updatedAtDate
        // both get epoch milliseconds, and createdAt gets the Date.toString() text.
        val currDate = Date()
        featuredOffer.createdAtDate = currDate
        featuredOffer.createdAt = currDate.toString()
        featuredOffer.timestamp = currDate.time
        featuredOffer.updatedAtDate = currDate.time
        featuredOffer.devStartID = offer.devStartID

        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss()
        doneCallback.invoke(featuredOffer)
    }

    private fun bindOffer(offer: Offer) {
        // Only the title comes from the offer. The other text fields get the same fixed text
        // whatever offer is passed.
        titleET.setText( offer.title )
        postcodeET.setText("B712rt")
        phoneET.setText("(1234) 567 89 10")
        companyNameET.setText("Sample Motors")
        descET.setText("We are the Audi approved centre in Preston, Lancashire that continually strive to deliver a seamless service and a customer experience that is as prestigious as the vehicles themselves .Our staff regularly attend extensive Audi training courses to ensure that they are equipped with the knowledge to provide you with the best customer experience possible.")

        // The adapters must be attached here, before the setSelection calls below, because a
        // selection index refers to adapter entries.
        bindYearSpinner()
        bindFuelSpinner()
        bindBodySpinner()
        bindEngineSpinner()
        bindTransmissionSpinner()
        bindDoorsSpinner()
        bindSeatsSpinner()
        bindColorSpinner()


        // Index 0 is the entry prepareSpinnerView styles as a placeholder, so selecting 1 opens
        // each spinner on a real value. This needs every list to hold at least two entries.
        yearSp.setSelection(1)
        bodySp.setSelection(1)
        fuelSp.setSelection(1)
        engineSp.setSelection(1)
        transmissionSp.setSelection(1)
        doorsSp.setSelection(1)
        seatsSp.setSelection(1)
        colorSp.setSelection(1)
    }

    /**
     * featured_list_item_1 is the closed spinner's view, and the adapter writes each entry's text
     * into featured_list_item_title. featured_list_item_2 is used for dropdown rows, which the
     * listener does not restyle. The other bind methods follow the same pattern with a different
     * list and title.
     */
    private fun bindFuelSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_FUEL_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        fuelSp.adapter = adapter
        fuelSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // "Fuel" is shown in place of the entry text only while position 0 is selected.
                prepareSpinnerView(view, position, "Fuel")
            }

            // Nothing is restyled when the selection is cleared.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses ALL_BODY_NAMES, and "Body" is the placeholder title.
     */
    private fun bindBodySpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_BODY_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        bodySp.adapter = adapter
        bodySp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Body")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses ALL_ENGINE_NAMES, and "Engine" is the placeholder title.
     */
    private fun bindEngineSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_ENGINE_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        engineSp.adapter = adapter
        engineSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Engine")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses ALL_TRANS_NAMES, and "Transmission" is the placeholder title.
     */
    private fun bindTransmissionSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_TRANS_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        transmissionSp.adapter = adapter
        transmissionSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Transmission")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses ALL_DOORS_NAMES. Only the chosen index is saved for doors.
     */
    private fun bindDoorsSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_DOORS_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        doorsSp.adapter = adapter
        doorsSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Doors")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses ALL_SEATS_NAMES. Only the chosen index is saved for seats.
     */
    private fun bindSeatsSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.ALL_SEATS_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        seatsSp.adapter = adapter
        seatsSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Seats")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Uses COLOR_NAMES, and "Color" is the placeholder title.
     */
    private fun bindColorSpinner() {
        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, ConstParam.COLOR_NAMES)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        colorSp.adapter = adapter
        colorSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prepareSpinnerView(view, position, "Color")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * With currentYear C and YEAR_MIN M, the loop adds C, C−1, …, M, and the insert at index 0
     * makes C−M+2 entries. For example, C = M+2 gives "-", M+2, M+1, M.
     */
    private fun bindYearSpinner() {
        val startYear = YEAR_MIN
        val currentYear = StaticWorker.currentYear
        var years: MutableList<String> = mutableListOf<String>()
        // newest year first, with a "-" placeholder on top
        for (year in currentYear downTo startYear) {
            years.add( year.toString() )
        }
        years.add(0, "-")

        val adapter = ArrayAdapter(context, R.layout.featured_list_item_1, R.id.featured_list_item_title, years)

        adapter.setDropDownViewResource(R.layout.featured_list_item_2)
        yearSp.adapter = adapter
        yearSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The year title comes from a string resource, while the other spinners pass
                // literal titles.
                prepareSpinnerView(view, position, context.getString(R.string.Select_Year))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The view comes from the selection listener and may be null, so every lookup and change uses
     * a safe call and is skipped when the view or child is missing. Only the closed spinner's view
     * is styled here.
     */
    private fun prepareSpinnerView(view: View?, position: Int, firstPosTitle: String) {
        val viewUnderline: View? = view?.findViewById( R.id.featured_list_item_underline )
        val viewTitle: TextView? = view?.findViewById( R.id.featured_list_item_title )
        val viewContainer: ConstraintLayout? = view?.findViewById( R.id.featured_list_item_cl )
        // position 0 is the placeholder entry and shows the spinner's title
        if (position == 0) {
            // The placeholder gets grey colours, and the spinner title replaces the entry text.
            viewContainer?.setBackgroundColor( ContextCompat.getColor(context, R.color.colorGray20) )
            viewTitle?.setTextColor( ContextCompat.getColor(context, R.color.colorGray400) )
            viewTitle?.text = firstPosTitle
            viewUnderline?.visibility = View.GONE
        } else {
            // This branch resets every property the placeholder branch changes except the text,
            // which the adapter has already set from the list entry.
            viewContainer?.setBackgroundColor(Color.WHITE)
            viewTitle?.setTextColor(Color.BLACK)
            viewUnderline?.visibility = View.VISIBLE
        }
    }


}
