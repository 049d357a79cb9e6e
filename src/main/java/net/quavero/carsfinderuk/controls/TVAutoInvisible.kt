/*
 * Text view that hides itself while its text is empty and treats a numeric zero as empty. Its
 * onTextChanged also overrides TextView's own hook, so it runs on each text change. Clearing the
 * text re-enters it with an empty string, which hides the view. A touch on the clear icon area
 * empties the text and notifies a Listener.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import org.jsoup.internal.StringUtil

class TVAutoInvisible : AppCompatTextView, TextWatcher, View.OnTouchListener {

    private var l: View.OnTouchListener? = null
    private var listener: Listener? = null;
    private var clearIcon: Drawable? = null;

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        // Only stores the listener; it is not passed to the base view here.
        this.l = l
    }

    private fun handleVisibleButton() {
        if (text.toString() == "") {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        handleVisibleButton()
        // "0" or "00" parse to 0 and the text is cleared, while "07" parses to 7 and stays.
        if (StringUtil.isNumeric(s.toString())) {
            val integer = Integer.valueOf(s.toString())
            if (integer != null && integer == 0) {
                text = ""
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (clearIcon != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // The hit area is the right strip from the icon's left edge to the view's edge, over
            // the full height. With width 300, right padding 16 and a 24-wide icon, x runs from
            // 260 to 300.
            if (x >= width - paddingRight - clearIcon!!.intrinsicWidth && x <= width && y >= 0 && y <= bottom - top) {
                if (event.action == MotionEvent.ACTION_UP) {
                    text = ""
                    if (listener != null) {
                        listener!!.didClearText()
                    }
                }
                // Every event inside the strip is consumed, but only ACTION_UP clears the text and
                // calls didClearText.
                return true
            }
        }
        return false
    }

    interface Listener {
        /**
         * Called when the text has been cleared.
         */
        fun didClearText()
    }
}
