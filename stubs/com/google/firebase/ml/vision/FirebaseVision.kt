// Stands in for Firebase ML Vision. No OCR is to be had here: the text recognizer finds no text in
// any image (see FirebaseVisionTextRecognizer).
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer

class FirebaseVision private constructor() {
    val onDeviceTextRecognizer = FirebaseVisionTextRecognizer()

    companion object {
        private val shared by lazy { FirebaseVision() }

        fun getInstance() = shared
    }
}
