// Stands in for Firebase ML Vision's image wrapper (FirebaseVisionImage.fromBitmap).
package com.google.firebase.ml.vision.common

import android.graphics.Bitmap

class FirebaseVisionImage private constructor() {
    companion object {
        fun fromBitmap(bitmap: Bitmap) = FirebaseVisionImage()
    }
}
