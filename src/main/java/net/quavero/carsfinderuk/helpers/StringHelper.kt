/*
 * Rewrites listing image URLs to other sizes by replacing each site's size segment, matched by
 * regex constants, and trims time strings.
 */
package net.quavero.carsfinderuk.helpers

import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX
import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX_2
import net.quavero.carsfinderuk.constans.EBAY_PIC_REGEX
import net.quavero.carsfinderuk.constans.GUMT_PIC_REGEX
import net.quavero.carsfinderuk.constans.MOTO_PIC_REGEX
import net.quavero.carsfinderuk.constans.PARK_PIC_REGEX

object StringHelper {

    fun String.midThumbPic(): String {
        var url = this
        url = AUTO_PIC_REGEX.replace(url, "media/w600h450")
        url = AUTO_PIC_REGEX_2.replace(url, "media/w600h450")
        url = PARK_PIC_REGEX.replace(url, "/200x150/")
        // Escaping stops Regex.replace reading $ as a group reference, so the text inserted is
        // "/$_89".
        url = GUMT_PIC_REGEX.replace(url, "/\\\$\\_89")
        return EBAY_PIC_REGEX.replace(url, "/s-l600")
    }

    /**
     * The extension below has the same JVM signature, so this needs a distinct JVM name.
     */
    @JvmName("largeThumbPicOf")
    fun largeThumbPic(url: String) = url.largeThumbPic()

    fun String.largeThumbPic(): String {
        var url = this
        url = AUTO_PIC_REGEX.replace(url, "media/w1024h700")
        url = AUTO_PIC_REGEX_2.replace(url, "media/w1024h700")
        url = MOTO_PIC_REGEX.replace(url, "_1.JPG")
        url = PARK_PIC_REGEX.replace(url, "/1000x750/")
        url = GUMT_PIC_REGEX.replace(url, "/\\\$\\_86")
        return EBAY_PIC_REGEX.replace(url, "/s-l1024")
    }

    fun String.timeShort(): String {
        // Keeps the 12 characters before the last 3; strings shorter than 15 throw.
        return substring(length - 15, length-3)
    }
}
