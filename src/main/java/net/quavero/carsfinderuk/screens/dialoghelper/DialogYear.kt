/*
 * Base dialog for entering a from/to year range, kept in step with a position in
 * ConstParam.GUMT_YEAR_NAMES_ARR. Subclasses fill the fields and wire saveBtn only after onCreate
 * has bound the views. Every edit in either field re-runs validYear, which enables or greys out
 * saveBtn. When the range is valid, connectYear recomputes mGumtYearPos and the button label.
 * Picking a list entry writes the fields, and that fires the same watchers again.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.YEAR
import net.quavero.carsfinderuk.constans.YEAR_MIN
import net.quavero.carsfinderuk.controls.ETInputYear

import org.jsoup.internal.StringUtil

abstract class DialogYear (private val activity: FragmentActivity) : BaseDialog(activity) {

	private val colorSelected = ContextCompat.getColor(context, R.color.colorPrimaryButtonText)
	private val colorNotSelected = ContextCompat.getColor(context, R.color.colorGray450)
	/**
	 * Background tint for the inner layout while from is greater than to.
	 */
	private val colorAlertLight = ContextCompat.getColor(context, R.color.colorRed50)

	private lateinit var yearInnerCL : ConstraintLayout
	private lateinit var yearToLayout: TextInputLayout
	protected lateinit var yearFromET: ETInputYear
	protected lateinit var yearToET: ETInputYear
	protected lateinit var yearGumtBtn: Button
	/**
	 * Selected index in ConstParam.GUMT_YEAR_NAMES_ARR. Zero means no entry is chosen and is shown
	 * with the plain label in grey.
	 */
	protected  var mGumtYearPos: Int = 0
	protected lateinit var saveBtn: Button
	private lateinit var cancelBtn: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_year)
		yearInnerCL = findViewById(R.id.dialog_year_inner_cl)
		yearToLayout = findViewById(R.id.dialog_year_to_layout)
		yearFromET = findViewById(R.id.dialog_year_from)
		yearToET = findViewById(R.id.dialog_year_to)
		yearGumtBtn = findViewById(R.id.dialog_year_gumt)

		saveBtn = findViewById(R.id.dialog_year_save_btn)
		cancelBtn = findViewById(R.id.dialog_year_cancel_btn)

		// Watchers are attached before any subclass fills the fields, so its later setText calls
		// are validated as well.
		initListeners()

		// show keyboard after init layout
		yearFromET.requestFocus()
		// Deferred so it runs once the dialog window has focus; toggleSoftInput toggles, so it
		// would hide a keyboard already showing. It is skipped if the dialog is closed by then.
		Handler().postDelayed({
			if (isShowing) {
				val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
			}
		}, 500)
	}

	/**
	 * Empty or non-numeric text yields 0, which yearInRange accepts as an unset value.
	 */
	protected fun fromInt() : Int {
		return if (StringUtil.isNumeric(yearFromET.text.toString()) && yearFromET.text!!.isNotEmpty())
			yearFromET.text!!.toString().toInt()
		else 0
	}

	protected fun toInt() : Int {
		return if (StringUtil.isNumeric(yearToET.text.toString()) && yearToET.text!!.isNotEmpty())
			yearToET.text!!.toString().toInt()
		else 0
	}

	/**
	 * Position 0 shows only the base label in the unselected colour. Any other position appends
	 * that entry's name and uses the selected colour.
	 */
	protected fun connectYear() {
		mGumtYearPos = calcGumtYearPos()
		if (mGumtYearPos == 0) {
			yearGumtBtn.text = context.getString(R.string.Year_in_gumtree_moto)
			yearGumtBtn.setTextColor(colorNotSelected)
		} else {
			yearGumtBtn.text = context.getString(R.string.Year_in_gumtree_moto)+" "+ConstParam.GUMT_YEAR_NAMES_ARR[mGumtYearPos]
			yearGumtBtn.setTextColor(colorSelected)
		}
	}

	private fun initListeners() {
		cancelBtn.setOnClickListener { dismiss() }
		yearFromET.addTextChangedListener(object : TextWatcher {
			// Validity is rechecked on every keystroke. The field itself is flagged only when its
			// own value is out of range, while from > to tints the whole inner layout instead.
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				if (validYear()) {
					connectYear()
					yearFromET.clearWarning()
					yearInnerCL.setBackgroundColor(Color.WHITE)
				}
				else {
					if (!yearInRange(fromInt()))
						yearFromET.warning()
					if (yearInvalid()) {
						yearInnerCL.setBackgroundColor(colorAlertLight)
					}
				}
			}
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun afterTextChanged(s: Editable) {}
		})

		yearToET.addTextChangedListener(object : TextWatcher {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				if (validYear()) {
					connectYear()
					yearToET.clearWarning()
					yearInnerCL.setBackgroundColor(Color.WHITE)
				}
				else {
					if (!yearInRange(toInt()))
						yearToET.warning()
					if (yearInvalid()) {
						yearInnerCL.setBackgroundColor(colorAlertLight)
					}
				}
			}
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun afterTextChanged(s: Editable) {}
		})

		yearGumtBtn.setOnClickListener {
			val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
				.setTitle(context.resources.getString(R.string.Year_in_gumtree_moto))
			// Index 0 clears both fields. Indexes 1..10 set from to the current year minus the
			// index and clear to. Index 11 sets to to the current year minus 11 and from to 0,
			// which calcGumtYearPos maps back to 11. Each setText fires the watchers, which call
			// connectYear when the range is valid.
			builder.setItems(ConstParam.GUMT_YEAR_NAMES_ARR.toTypedArray()) { _: DialogInterface, which: Int ->
				noWarn()
				mGumtYearPos = which
				yearGumtBtn.text = context.getString(R.string.Year_in_gumtree_moto)+" "+ConstParam.GUMT_YEAR_NAMES_ARR[mGumtYearPos]
				yearGumtBtn.setTextColor(colorSelected)
				if (which == 0) {
					yearFromET.setText("")
					yearToET.setText("")
					yearGumtBtn.text = context.getString(R.string.Year_in_gumtree_moto)
					yearGumtBtn.setTextColor(colorNotSelected)
				} else if (which in 1..10) {
					val curYear = Calendar.getInstance().get(Calendar.YEAR)
					yearFromET.setText((curYear - which).toString())
					yearToET.setText("")
				}
				else if (which == 11) {
					val curYear = Calendar.getInstance().get(Calendar.YEAR)
					yearToET.setText((curYear - mGumtYearPos).toString())
					yearFromET.setText("0")
				}
			}.setPositiveButton("Close") { dialog, _ -> dialog.dismiss() }.show()
		}
	}

	/**
	 * Both values must lie in YEAR_MIN..YEAR or be 0, and from must not exceed to when both are
	 * filled. As a side effect it also enables or disables saveBtn.
	 */
	private fun validYear() : Boolean {
		return if (yearInRange(fromInt()) && yearInRange(toInt()) && !yearInvalid()) {
			noWarn()
			true
		} else {
			yearWarn()
			false
		}
	}

	/**
	 * A from of 0 or within the last year gives 1, and a from 2..10 years back gives that count
	 * (current year minus 4 gives 4). Otherwise a nonzero to more than 10 years back gives 11, and
	 * anything else gives 0. A from outside YEAR_MIN..current year that is not 0 always gives 0.
	 */
	private fun calcGumtYearPos() : Int {
		val curYear = Calendar.getInstance().get(Calendar.YEAR)
		if (fromInt() in YEAR_MIN..curYear || fromInt() == 0 ) {
			val gumtPos = curYear - fromInt()
			return  when {
				gumtPos in 0..10 -> {
					when (gumtPos) {
						in 0..1 -> 1
						else -> gumtPos
					}
				}
				curYear - toInt() > 10 && toInt() != 0 -> 11
				else -> {
					if (fromInt() == 0)
						toInt()
					0
				}
			}
		}
		return 0
	}

	/**
	 * Zero counts as in range, so an empty field never fails the check.
	 */
	private fun yearInRange(year: Int): Boolean {
		return  (year in YEAR_MIN..YEAR || year == 0)
	}

	/**
	 * Compares only when both fields have text, so a single value never raises the from > to
	 * alert.
	 */
	private fun yearInvalid(): Boolean {
		return if (yearFromET.length() > 0 && yearToET.length() > 0)
			fromInt() > toInt() else false
	}

	/**
	 * Greys out and disables saveBtn. noWarn reverses both.
	 */
	private fun yearWarn() {
		saveBtn.alpha = 0.3f
		saveBtn.isEnabled = false
	}

	private fun noWarn() {
		saveBtn.alpha = 1.0f
		saveBtn.isEnabled = true
	}


}
