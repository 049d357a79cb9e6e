/*
 * Reads a licence plate from a bitmap with the on-device text recognizer and passes it to a
 * callback. Recognized lines lose their spaces and are normalized by plateFormat. They are then
 * matched against two letters, two digits and three letters. A null bitmap, no text, no match or a
 * recognizer failure all give an empty string.
 */
package net.quavero.carsfinderuk.helpers

import android.graphics.Bitmap
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import net.quavero.carsfinderuk.util.FirebaseWorker
import java.util.regex.Pattern

class PlateAnalyzer(private val image: Bitmap?, private val url: String) {

    fun check(callback: (String) -> Unit) {
        val detector = FirebaseVision.getInstance().onDeviceTextRecognizer
        if (image != null) {
            // The local name shadows the constructor's bitmap; from here on it means the
            // recognizer input.
            val image = FirebaseVisionImage.fromBitmap(image)
            detector.processImage(image)
                .addOnSuccessListener { data ->
                    val plateStrings = mutableListOf<String>()
                    val plateLines = mutableListOf<FirebaseVisionText.Line>()
                    if (data.textBlocks.isEmpty()) {
                        callback("")
                        return@addOnSuccessListener
                    }
                    for (block in data.textBlocks) {
                        for (line in block.lines) {
                            var string = line.text.replace(" ", "")
                            // An eight-character line such as "AB12CDE1" is cut to "AB12CDE", so
                            // one stray trailing character can still match.
                            if (string.length == 8) {
                                string = string.substring(0, string.lastIndex)
                            }
                            if (string.length == 7) {
                                string = string.plateFormat()
                                // Either case is accepted because plateFormat writes lowercase
                                // letters, e.g. "AB1OCDE" becomes "AB10CDE"; a letter position
                                // still holding an unmapped digit such as 2 or 7 fails here.
                                if (Pattern.compile("[A-Za-z]{2}[0-9]{2}[A-Za-z]{3}").matcher(string).find()) {
                                    plateStrings.add(string)
                                    plateLines.add(line)
                                }
                            }
                        }
                    }
                    if(plateStrings.size == 1) {
                        // Upper-casing restores the lowercase letters plateFormat may have
                        // inserted.
                        callback(plateStrings[0].toUpperCase())
                    } else if(plateStrings.size > 1) {
                        // several candidates: take the one with the largest bounding box
                        var index = 0
                        // Area starts at zero and the comparison is strict, so boxless or
                        // zero-area lines are never picked, the first of equal areas wins, and
                        // index stays 0 if no box is usable.
                        var area = 0
                        plateLines.forEachIndexed { idx, line ->
                            if(line.boundingBox != null && area < line.boundingBox!!.width() * line.boundingBox!!.height()) {
                                area = line.boundingBox!!.width() * line.boundingBox!!.height()
                                index = idx
                            }
                        }
                        callback(plateStrings[index].toUpperCase())
                    } else {
                        callback("")
                    }
                }
                .addOnFailureListener { e ->
                    callback("")
                    // The empty result is delivered before the exception is recorded under this
                    // class's simple name.
                    FirebaseWorker.addCrash(javaClass.simpleName, "Failure", "addOnFailureListener", e.toString())
                }
        } else {
            callback("")
        }
    }

    // Corrects OCR confusions: positions 2..3 should be digits, the rest letters
    private fun String.plateFormat(): String {
        // Indexes 0 to 6 are read, so the receiver needs at least seven characters; check only
        // calls this on exactly seven.
        val pl = StringBuilder(this)
        for (i in 2..3) {
            // Lowercasing makes 'O' and 'o' map alike, and digits lowercase to themselves and stay
            // unchanged.
            val value = pl[i].lowercaseChar()
            when (value) {
                'o' -> pl.setCharAt(i, '0')
                'd' -> pl.setCharAt(i, '0')
                'i' -> pl.setCharAt(i, '1')
                'l' -> pl.setCharAt(i, '1')
                'h' -> pl.setCharAt(i, '4')
                's' -> pl.setCharAt(i, '5')
                'g' -> pl.setCharAt(i, '6')
                't' -> pl.setCharAt(i, '7')
                'z' -> pl.setCharAt(i, '2')
                'b' -> pl.setCharAt(i, '8')
                'e' -> pl.setCharAt(i, '8')
            }
        }
        // Digits at letter positions become lowercase letters, e.g. "0B12CDE" becomes "oB12CDE".
        for (ind in arrayOf(0, 1, 4, 5, 6)) {
            when (pl[ind].lowercaseChar()) {
                '0' -> pl.setCharAt(ind, 'o')
                '1' -> pl.setCharAt(ind, 'l')
                '4' -> pl.setCharAt(ind, 'h')
                '5' -> pl.setCharAt(ind, 's')
                '6' -> pl.setCharAt(ind, 'g')
                '8' -> pl.setCharAt(ind, 'b')
            }
        }
        return pl.toString()
    }
}
