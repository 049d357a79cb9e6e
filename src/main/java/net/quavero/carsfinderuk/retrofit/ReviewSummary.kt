/*
 * Holds a review count, an integer provider code and a score percentage as a Float.
 */
package net.quavero.carsfinderuk.retrofit

data class ReviewSummary(
    val NumberOfReviews: Int,
    val Provider: Int,
    val ScorePercentage: Float
)
