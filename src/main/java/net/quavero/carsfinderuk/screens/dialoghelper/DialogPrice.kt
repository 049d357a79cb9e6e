/*
 * Base price-range dialog that binds a from field and a to field, keeps Save enabled only while
 * the range is acceptable, and opens the keyboard on the from field. Each text change in either
 * field reruns checkPrice, which switches between validPrice and invalidPrice. Subclasses prefill
 * the fields and attach the Save handler in onStart, which runs after onCreate has bound the
 * views. They read the entered values through fromInt and toInt, and Cancel only dismisses.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.controls.ETInputPrice

import org.jsoup.internal.StringUtil

abstract class DialogPrice(private val activity: FragmentActivity) : BaseDialog(activity) {

    private lateinit var priceBox: ConstraintLayout
    private lateinit var priceWarnTv: TextView
    /**
     * These fields are protected so subclasses can prefill them and set the Save listener. They
     * are bound in onCreate, so reading them before that throws.
     */
    protected lateinit var priceFromET: ETInputPrice
    protected lateinit var priceToET: ETInputPrice
    protected lateinit var savePrice: Button
    private lateinit var cancelPrice: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_price)

        priceBox = findViewById(R.id.dialog_price_box)
        priceWarnTv = findViewById(R.id.dialog_price_warn)
        priceFromET = findViewById(R.id.dialog_price_from)
        priceToET = findViewById(R.id.dialog_price_to)
        savePrice = findViewById(R.id.dialog_price_save_btn)
        cancelPrice = findViewById(R.id.dialog_price_cancel_btn)

        initListeners()

        priceFromET.requestFocus()
        // The keyboard toggle is posted to run 500 ms later instead of now. It is skipped if the
        // dialog is dismissed within that time.
        Handler().postDelayed({
            if (isShowing) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }, 500)
    }

    /**
     * Returns 0 for empty or non-digit text, so "12500" gives 12500 and "12k" gives 0. A result of
     * 0 is therefore read as no lower bound.
     */
    protected fun fromInt() : Int {
        val tmp = priceFromET.text.toString()
        return if (StringUtil.isNumeric(tmp) && tmp.isNotEmpty())
            tmp.toInt() else 0
    }

    /**
     * Parses the to field the same way, where 0 means no upper bound.
     */
    protected fun toInt() : Int {
        val tmp = priceToET.text.toString()
        return if (StringUtil.isNumeric(tmp) && tmp.isNotEmpty())
            tmp.toInt() else 0
    }

    private fun initListeners() {
        priceFromET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkPrice()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
        priceToET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                checkPrice()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })

        // Fires on both gaining and losing focus and clears a lone "0" so the user types over it.
        // That setText also triggers the text watcher, which rechecks the range.
        priceFromET.setOnFocusChangeListener { _, _ ->
            if (priceFromET.text.toString() == "0")
                priceFromET.setText("")
        }

        priceToET.setOnFocusChangeListener { _, _ ->
            if (priceToET.text.toString() == "0")
                priceToET.setText("")
        }

        cancelPrice.setOnClickListener { dismiss() }

    }

    private fun checkPrice() {
        // The range is accepted when from is at most to, or when either side is 0 (unset). For
        // example, 5000 to 3000 is rejected, 5000 to an empty field gives toInt 0 and passes, and
        // 3000 to 3000 passes.
        if (fromInt() <= toInt() || fromInt() == 0 || toInt() == 0)
            validPrice()
        else
            invalidPrice()
    }

    private fun invalidPrice() {
        // Save is dimmed as well as disabled, and the red box and warning stay until an edit makes
        // the range valid again.
        savePrice.alpha = 0.5f
        savePrice.isEnabled = false
        priceBox.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed50))
        priceWarnTv.visibility = View.VISIBLE
    }

    private fun validPrice() {
        savePrice.alpha = 1f
        savePrice.isEnabled = true
        priceBox.setBackgroundColor(Color.WHITE)
        priceWarnTv.visibility = View.GONE
    }
}
