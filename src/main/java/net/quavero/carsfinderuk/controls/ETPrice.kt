/*
 * Price field built on ETClearAble that limits entry to eight ASCII digits and removes the
 * background.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

class ETPrice : ETClearAble {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Runs after the superclass constructor on every constructor path, so these settings take
     * effect over anything ETClearAble sets there.
     */
    init {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        keyListener = DigitsKeyListener.getInstance("0123456789")
        background = null
    }
}
