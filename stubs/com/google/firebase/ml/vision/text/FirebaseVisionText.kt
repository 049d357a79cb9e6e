// Stands in for Firebase ML Vision text recognition. NO OCR is to be had here: processImage finds no
// text in any image and answers an empty FirebaseVisionText (on the main looper).
package com.google.firebase.ml.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage

class FirebaseVisionTextRecognizer internal constructor() {
    fun processImage(image: FirebaseVisionImage): Task<FirebaseVisionText> = StandInTasks.later { FirebaseVisionText(emptyList()) }
}

class FirebaseVisionText internal constructor(val textBlocks: List<TextBlock>) {
    class TextBlock internal constructor(val lines: List<Line>)

    class Line internal constructor(val text: String, val boundingBox: Rect?)
}
