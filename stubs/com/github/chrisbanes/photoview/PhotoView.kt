// Stands in for com.github.chrisbanes.photoview.PhotoView: the zoomable ImageView, here the served
// uk.co.senab.photoview.PhotoView (PhotoViewAttacher) under the package name the app uses.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    uk.co.senab.photoview.PhotoView(context, attrs, defStyle)
