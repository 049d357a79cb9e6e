/*
 * An edit text with an end clear icon that shows only while there is text. Releasing a touch on
 * the icon strip empties the field, and any touch requests focus. All three constructors run the
 * same setup: icon, font, initial icon visibility, then registering the view as its own touch
 * listener.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import net.quavero.carsfinderuk.R

import org.jsoup.internal.StringUtil

/**
 * The class is open, so subclasses inherit the clear-icon and zero-wiping behaviour.
 */
open class ETClearAble : AppCompatEditText, TextWatcher, View.OnTouchListener {
    private val iconResize = 10
    private var clearIcon: Drawable? = null

    private var listener: Listener? = null
    private var l: View.OnTouchListener? = null

    interface Listener{
        fun didClearText()
    }

    constructor(context: Context) : super(context) {
        initIcon()
        setFont()
        handleClearButton()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initIcon()
        setFont()
        handleClearButton()
        setOnTouchListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initIcon()
        setFont()
        handleClearButton()
        setOnTouchListener(this)
    }
    
    /**
     * Stores the listener in l before passing it on. The constructors pass the view itself, so a
     * caller that sets another listener replaces the clear-icon handling.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        this.l = l
        super.setOnTouchListener(l)
    }

    private fun setFont(){
        typeface = ResourcesCompat.getFont(context!!, R.font.montserrat_regular)
    }
    private fun initIcon() {
        clearIcon = ContextCompat.getDrawable(context, R.drawable.ic_close_gray_18dp)
        clearIcon!!.setBounds(0, 0, clearIcon!!.intrinsicWidth + iconResize*5, clearIcon!!.intrinsicHeight)
        super.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null)
    }

    private fun handleClearButton(){
        if(text.toString() == "") setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], null, compoundDrawables[3])
        else setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], clearIcon, compoundDrawables[3])
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * One override serves both TextView's hook and TextWatcher's, since their signatures match.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        handleClearButton()

        if(StringUtil.isNumeric(text.toString())){
            // Checks each digit instead of parsing, so length never matters: 000 is cleared and
            // 007 is kept. Clearing comes back here with empty text, which isNumeric rejects.
            if(text.toString().all { Character.digit(it, 10) == 0 }){
                setText("")
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (clearIcon != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            // The hit strip uses only the intrinsic width: an icon 48 wide, view width 300 and
            // paddingRight 16 give hits for x from 236 to 300.
            val left = width - paddingRight - clearIcon!!.intrinsicWidth

            if (left <= x && x <= width) {
                // Compared against the view height, which is in the same coordinates as the
                // touch.
                if (y >= 0 && y <= height) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        this.setText("")
                        requestFocus()
                        listener?.didClearText()
                    }
                    requestFocus()
                    return true
                }
            }
        }

        // Focus is requested on every path, whether or not the touch hit the icon, and for any
        // event type.
        requestFocus()
        return false
    }
}
