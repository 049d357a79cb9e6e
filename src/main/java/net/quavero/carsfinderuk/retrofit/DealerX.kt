/*
 * Immutable dealer record whose properties keep their capitalised names as written, with equality,
 * hashing and copy supplied by the data class.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * No parameter has a default, so every field must be given, and Merchandising is typed Any, so it
 * needs a type check before use.
 */
data class DealerX(
    val ComingSoon: Boolean,
    val DealerPhoneNumberCallChargesMessage: String,
    val DeepLinkSearchResults: Boolean,
    val FinanceProvider: Int,
    val GroupId: Int,
    val GroupName: String,
    val HideFinanceGraphic: Boolean,
    val Id: Int,
    val Merchandising: Any,
    val Name: String,
    val NationalDealerCTAOption: String,
    val ObjectType: String,
    val PhoneNumber: String,
    val PriceAndGoDealerContribution: Boolean,
    val ReviewSummary: ReviewSummary,
    val StockLink: String,
    val ValuationProvider: String,
    val route: String
)
