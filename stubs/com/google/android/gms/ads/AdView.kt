// Stands in for Google Mobile Ads (an ad service): no ad is requested; loadAd shows a plain light-grey
// box with the word "Ad" in the ad size and tells the listener onAdLoaded (on the main looper).
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.StandInTasks

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        @JvmName("assignAdSize") set // callers use both `adSize = ` and setAdSize(...)

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) = StandInTasks.post {
        removeAllViews()
        val density = resources.displayMetrics.density
        val size = adSize
        val width = if (size == null || size.width < 0) LayoutParams.MATCH_PARENT else (size.width * density).toInt()
        val height = if (size == null || size.height < 0) LayoutParams.WRAP_CONTENT else (size.height * density).toInt()
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
        }, LayoutParams(width, height, Gravity.CENTER))
        adListener?.onAdLoaded()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** Width and height in dp; a negative width means the full width. */
class AdSize(internal val width: Int, internal val height: Int) {
    companion object {
        val MEDIUM_RECTANGLE = AdSize(300, 250)
        val LARGE_BANNER = AdSize(320, 100)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onAdClosed() {}
}

class LoadAdError
