/*
 * Base dialog for picking a postcode and a search distance. Subclasses decide what saving means by
 * setting a listener on saveBtn once onCreate has run. The distance spinner stays disabled and
 * faded while the postcode field is empty, and it is enabled as soon as the field holds text.
 * Focusing or clicking the postcode field either reopens its dropdown or asks LocationHelper for
 * postcodes and shows them as suggestions. Cancel only dismisses.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.controls.DelayAutoCompleteTextView
import net.quavero.carsfinderuk.location.LocationHelper
import net.quavero.carsfinderuk.models.FiltersTmp

abstract class DialogLocation(private val activity: FragmentActivity) : BaseDialog(activity) {
    /**
     * While this list is empty, focus and click start a location lookup instead of just reopening
     * the dropdown.
     */
    private val postcodesList: ArrayList<String> = ArrayList()

    /**
     * Protected so subclasses can preset and read the postcode and distance.
     */
    protected lateinit var postcodeAC: DelayAutoCompleteTextView
    protected lateinit var distanceSp: Spinner

    private lateinit var cancelBtn: Button
    /**
     * Gets no listener here; each subclass must set one, or save does nothing.
     */
    protected lateinit var saveBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_location)

        initialise()
    }

    private fun initialise() {
        postcodeAC = findViewById(R.id.dialog_location_postcode_ac)
        distanceSp = findViewById(R.id.dialog_location_distance_spinner)
        cancelBtn = findViewById(R.id.dialog_location_cancel_btn)
        saveBtn = findViewById(R.id.dialog_location_save_btn)

        // Spinner positions are indexes into ConstParam.DIST_NAMES_ARR, and that index is what
        // subclasses store and restore.
        distanceSp.adapter = ArrayAdapter(context, R.layout.item_filters_list, R.id.item_filters_tv, ConstParam.DIST_NAMES_ARR)

        // Starts disabled because the postcode field is empty when the dialog is built; the text
        // watcher enables it later.
        disableSp()

        initListeners()

        // Listeners are installed first, so gaining focus here already runs the focus listener,
        // which may start a location lookup at once.
        postcodeAC.requestFocus()
        // Open the keyboard shortly after the dialog appears
        // unless the dialog is closed by then
        Handler().postDelayed({ if (isShowing) (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0) }, 500)
    }

    private fun checkLocation() {
        // The lambda's postcodesList is the lookup result handed to bindLocationAdapter, not the
        // field of the same name.
        LocationHelper(activity).checkLocation { postcodesList ->
            bindLocationAdapter(postcodesList)
        }
    }

    /**
     * Replaces any previous adapter with one over the given list and opens the suggestions
     * immediately.
     */
    private fun bindLocationAdapter(postcodesListParam: ArrayList<String>) {
        val adapter = ArrayAdapter(context, R.layout.drop_down_1line, postcodesListParam)
        postcodeAC.setAdapter(adapter)
        postcodeAC.showDropDown()
    }

    private fun initListeners() {
        cancelBtn.setOnClickListener {
            dismiss()
        }
        postcodeAC.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every change, whether typed, picked or set in code. For example, going from
            // "" to "S" enables the spinner, and deleting back to "" disables it again.
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty()) {
                    enableSp()
                } else {
                    disableSp()
                }
            }
        })
        postcodeAC.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (postcodesList.isEmpty()) {
                    checkLocation()
                } else {
                    postcodeAC.showDropDown()
                }
            } else if (this is DialogLocationFilter) {
                // Leaving the filter's field stores the trimmed postcode, even without pressing
                // save. A saved search's dialog changes its search only on save.
                FiltersTmp.postcode = postcodeAC.text.toString().trim()
            }
        }
        postcodeAC.setOnClickListener {
            if (postcodesList.isEmpty()) {
                checkLocation()
            } else {
                postcodeAC.showDropDown()
            }
        }
        // Writing the picked suggestion into the field also runs the text watcher, which enables
        // the spinner.
        postcodeAC.setOnItemClickListener { adapterView, _, position, _ ->
            postcodeAC.setText(adapterView.getItemAtPosition(position).toString())
        }
    }

    /**
     * Alpha 0.5 marks the disabled state visually; enableSp restores full opacity.
     */
    private fun disableSp() {
        distanceSp.isEnabled = false
        distanceSp.alpha = 0.5f
    }

    private fun enableSp() {
        distanceSp.isEnabled = true
        distanceSp.alpha = 1.0f
    }
}
