/*
 * Retrofit call that POSTs a caller-built body to results and parses the answer as
 * ParkResponseScheme.
 */
package net.quavero.carsfinderuk.retrofit

import net.quavero.carsfinderuk.retrofit.parkschemeclasses.ParkResponseScheme
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IPark {
    @POST("results")
    fun results(@Body body: RequestBody): Call<ParkResponseScheme>
}
