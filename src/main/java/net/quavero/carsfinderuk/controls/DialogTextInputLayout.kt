/*
 * A TextInputLayout whose three constructors each switch the end icon to clear-text mode and swap
 * in the gray close drawable, so views built from XML or in code look alike. The mode is set first
 * because setting it applies that mode's default icon, which the next line then replaces.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import net.quavero.carsfinderuk.R

class DialogTextInputLayout: TextInputLayout {
    constructor(context: Context) : super(context){
        endIconMode = END_ICON_CLEAR_TEXT
        endIconDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_close_gray_18dp)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        endIconMode = END_ICON_CLEAR_TEXT
        endIconDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_close_gray_18dp)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        endIconMode = END_ICON_CLEAR_TEXT
        endIconDrawable = ContextCompat.getDrawable(this.context, R.drawable.ic_close_gray_18dp)
    }
}
