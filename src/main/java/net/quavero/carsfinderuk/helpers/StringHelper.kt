package net.quavero.carsfinderuk.helpers

import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX
import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX_2
import net.quavero.carsfinderuk.constans.EBAY_PIC_REGEX
import net.quavero.carsfinderuk.constans.GUMT_PIC_REGEX
import net.quavero.carsfinderuk.constans.MOTO_PIC_REGEX
import net.quavero.carsfinderuk.constans.PARK_PIC_REGEX

object StringHelper {

    /**
     * Rewrites run in sequence on the same URL; a URL that matches none of the patterns is
     * returned unchanged.
     */
    fun String.midThumbPic(): String {
        var url = this
        val autoP = AUTO_PIC_REGEX.replace(url, "media/w600h450")
        url = autoP
        val autoP2 = AUTO_PIC_REGEX_2.replace(url, "media/w600h450")
        url = autoP2
        val parkP = PARK_PIC_REGEX.replace(url, "/200x150/")
        url = parkP
        // "$" is escaped because a replacement string treats it as a group reference; the literal
        // result is "/$_89".
        val gumP = GUMT_PIC_REGEX.replace(url, "/\\\$\\_89")
        url = gumP
        val ebayP = EBAY_PIC_REGEX.replace(url, "/s-l600")
        return ebayP
    }

    @JvmName("largeThumbPicOf")
    fun largeThumbPic(url: String) = url.largeThumbPic()

    fun String.largeThumbPic(): String {
        var url = this
        val autoP = AUTO_PIC_REGEX.replace(url, "media/w1024h700")
        url = autoP
        val autoP2 = AUTO_PIC_REGEX_2.replace(url, "media/w1024h700")
        url = autoP2
        val motoP = MOTO_PIC_REGEX.replace(url, "_1.JPG")
        url = motoP
        val parkP = PARK_PIC_REGEX.replace(url, "/1000x750/")
        url = parkP
        val gumP = GUMT_PIC_REGEX.replace(url, "/\\\$\\_86")
        url = gumP
        val ebayP = EBAY_PIC_REGEX.replace(url, "/s-l1024")
        return ebayP
    }

    fun String.timeShort(): String {
        // Drops the last 3 characters and keeps the 12 before them; the string needs at least 15
        // characters or substring throws.
        return substring(length - 15, length-3)
    }
}
