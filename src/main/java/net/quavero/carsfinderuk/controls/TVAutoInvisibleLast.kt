/*
 * Text view that shows its inflated text behind the "Last chose: " prefix and strips that prefix
 * when touched. It hides itself while empty and clears a numeric zero. Each constructor adds the
 * prefix, applies the montserrat_regular font and registers the view as its own touch listener, in
 * that order.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import net.quavero.carsfinderuk.R
import org.jsoup.internal.StringUtil

class TVAutoInvisibleLast : AppCompatTextView, TextWatcher, View.OnTouchListener {

    private var l: View.OnTouchListener? = null

    constructor(context: Context) : super(context) {
        initStartText()
        setFont()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initStartText()
        setFont()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initStartText()
        setFont()
        setOnTouchListener(this)
    }

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        this.l = l
        // Also hands the listener to the base view, so the self-registration in the constructors
        // receives touches.
        super.setOnTouchListener(l)
    }

    private fun setFont() {
        typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
    }

    private fun initStartText() {
        // Runs once per construction, so only text present at that point gets the prefix. "Ford"
        // becomes "Last chose: Ford", and empty text stays empty.
        if (text.isNotEmpty()) {
            super.setText("$LAST_CHOSE_TXT${this.text}")
        }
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
        // Runs on every touch event and returns false so normal touch handling continues. "Last
        // chose: 0" becomes "0", which onTextChanged then clears, hiding the view.
        text = text.toString().replace(LAST_CHOSE_TXT, "")
        return false
    }

    interface Listener {
        fun didClearText()
    }

    companion object {
        private const val LAST_CHOSE_TXT = "Last chose: "
    }

}
