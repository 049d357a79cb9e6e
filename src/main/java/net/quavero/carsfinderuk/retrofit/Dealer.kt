/*
 * Holds one dealer's fields as an immutable data class with nested Merchandising and ReviewSummary
 * values; equality, hashing and copy use every constructor property.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * NationalDealerCTAOption is typed Any, so it accepts any non-null value and callers must check
 * its type before use.
 */
data class Dealer(
    val ComingSoon: Boolean,
    val DealerPhoneNumberCallChargesMessage: String,
    val DeepLinkSearchResults: Boolean,
    val FinanceProvider: Int,
    val GroupId: Int,
    val GroupName: String,
    val HideFinanceGraphic: Boolean,
    val Id: Int,
    val Merchandising: Merchandising,
    val Name: String,
    val NationalDealerCTAOption: Any,
    val ObjectType: String,
    val PhoneNumber: String,
    val PriceAndGoDealerContribution: Boolean,
    val ReviewSummary: ReviewSummary,
    val StockLink: String,
    val ValuationProvider: String,
    val route: String
)
