/*
 * Text field for a whole-number price. Each constructor limits input to eight characters, accepts
 * only ASCII digits and asks for the numeric keyboard, so this setup applies whether the view is
 * inflated or built in code.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class ETInputPrice : TextInputEditText {
    constructor(context: Context) : super(context) {
        // Replaces the whole filter array, so any length filter set earlier, such as one from XML,
        // is dropped. Eight digits cap the value at 99999999.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
