/*
 * An autocomplete field that debounces filtering and shows a clear icon. Each performFiltering
 * call shows the optional progress bar, drops any queued request and queues a new one after
 * mAutoCompleteDelay. When the handler fires it runs the superclass filtering, and
 * onFilterComplete then hides the bar. Text changes toggle the clear icon, and text made only of
 * zeros is wiped.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.AC_TIME_DELAY

import org.jsoup.internal.StringUtil

class DelayAutoCompleteTextView : AppCompatAutoCompleteTextView, View.OnTouchListener, TextWatcher{
    //regular
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    //delay
    private var mLoadingIndicator: ProgressBar? = null
    private var mAutoCompleteDelay = AC_TIME_DELAY
    /**
     * The no-argument Handler uses the looper of the thread that builds the view.
     * obtainMessage(what, obj) leaves arg1 at 0, so the superclass always receives key code 0.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super@DelayAutoCompleteTextView.performFiltering(msg.obj as CharSequence, msg.arg1)
        }
    }

    //clear icon
    private var listener: Listener? = null
    private var clearIcon: Drawable? = null

    interface Listener{
        fun didClearText()
    }

    /**
     * Only the XML-inflation constructor exists. initIcon must run before handleVisibleButton,
     * which reads clearIcon.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initIcon()
        setFont()
        handleVisibleButton()
        setOnTouchListener(this)
    }

    private fun setFont() {
        typeface = ResourcesCompat.getFont(context!!, R.font.montserrat_regular)
        isAllCaps = true
    }

    private fun initIcon() {
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_gray_18dp)
        // The bounds are set by hand because setCompoundDrawables, used by handleVisibleButton,
        // draws the drawable with the bounds it already has.
        clearIcon!!.setBounds(0, 0, clearIcon!!.intrinsicWidth, clearIcon!!.intrinsicHeight)
        compoundDrawablePadding = 25
        super.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        handleVisibleButton()

        // Parsing as BigInteger avoids overflow on long digit runs. Both 0 and 000 give signum 0
        // and are cleared, while 05 is kept; the nested setText comes back here with empty text,
        // which isNumeric rejects.
        if(StringUtil.isNumeric(text.toString())){
            if(text.toString().toBigInteger().signum() == 0){
                setText("")
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (clearIcon != null) {
            requestFocus()

            val x = event.x.toInt()
            val y = event.y.toInt()
            // The strip is measured from the right edge: width 400, paddingRight 20 and icon width
            // 48 give left 332, so x from 332 to 400 hits.
            val left = width - paddingRight - clearIcon!!.intrinsicWidth

            if (left <= x && x <= width) {
                if (y >= 0 && y <= bottom - top) {

                    if (event.action == MotionEvent.ACTION_UP) {
                        this.setText("")
                        requestFocus()
                        listener?.didClearText()
                    }
                    // Every event inside the strip is consumed, not only ACTION_UP. The check
                    // tests clearIcon, not whether the icon is shown, so this also holds for empty
                    // text.
                    return true
                }
            }
        }

        return false
    }

    private fun handleVisibleButton(){
        if(text.toString() == "") {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
        }
        else {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], clearIcon, compoundDrawables[3])
        }
    }

    fun setLoadingIndicator(progressBar: ProgressBar) {
        mLoadingIndicator = progressBar
    }

    fun setAutoCompleteDelay(autoCompleteDelay: Long) {
        mAutoCompleteDelay = autoCompleteDelay
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        mLoadingIndicator?.visibility = View.VISIBLE
        // Cancelling first keeps a single request pending: typing a, ab and abc within the delay
        // filters only abc.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), mAutoCompleteDelay
        )
    }

    override fun onFilterComplete(count: Int) {
        mLoadingIndicator?.visibility = View.GONE
        super.onFilterComplete(count)
    }

    companion object {
        private const val MESSAGE_TEXT_CHANGED = 100
    }
}
