/*
 * Retrofit call that GETs the MOT test records for one registration, as a list.
 */
package net.quavero.carsfinderuk.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface IDvsa {
    @GET("trade/vehicles/mot-tests")
    fun results(@Query("registration") registration: String): Call<List<DvsaScheme>>
}
