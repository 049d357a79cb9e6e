/*
 * Wraps the JSON key Object. A missing or null key leaves the nullable property null.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName
import net.quavero.carsfinderuk.retrofit.motoresponse.`object`.Object

data class Results(
    @SerializedName("Object")
    val Object: Object?
)
