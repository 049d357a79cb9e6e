/*
 * Text field for a four-digit year that can also show or clear an error hint. Every constructor
 * applies the same digit-only, numeric-keyboard setup. Callers decide when to call warning or
 * clearWarning, since no range check happens here.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import net.quavero.carsfinderuk.constans.YEAR

class ETInputYear : TextInputEditText {
    constructor(context: Context) : super(context) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun warning() {
        // Shows the accepted range, 1970 to YEAR, as the error text. Passing a null drawable shows
        // the text without an icon.
        setError("1970-$YEAR", null)
    }

    fun clearWarning() {
        // Null removes the error text set by warning.
        error = null
    }
}
