/*
 * Holds field-name constants for the "UserRealm" schema. UserMigration imports many of them as the
 * names of the columns it adds. Each constant must therefore match the model's property name
 * exactly, or the migration would create a column the model never reads.
 */
package net.quavero.carsfinderuk.realmworker

object UserInfoFields {
    const val id = "id"
    const val name = "name"
    const val firstName = "firstName"
    const val lastName = "lastName"
    const val email = "email"
    const val phone = "phone"
    const val street = "street"
    const val city = "city"
    const val country = "country"
    const val useCount = "useCount"
    const val signInCount = "signInCount"
    const val lastSignIn = "lastSignIn"
    const val rateState = "rateState"
    const val displayRateDate = "displayRateDate"
    const val filtersDwrLayout = "filtersDwrLayout"
    const val filtersLayout = "filtersLayout"
    /**
     * These Link and Parent names come in pairs, and UserMigration adds all ten of them in its
     * single version-3 step.
     */
    const val lastCarCatAutoLink = "lastCarCatAutoLink"
    const val lastCarCatAutoParent = "lastCarCatAutoParent"
    const val lastCarCatMotoLink = "lastCarCatMotoLink"
    const val lastCarCatMotoParent = "lastCarCatMotoParent"
    const val lastCarCatParkLink = "lastCarCatParkLink"
    const val lastCarCatParkParent = "lastCarCatParkParent"
    const val lastCarCatGumtLink = "lastCarCatGumtLink"
    const val lastCarCatGumtParent = "lastCarCatGumtParent"
    const val lastCarCatEbayLink = "lastCarCatEbayLink"
    const val lastCarCatEbayParent = "lastCarCatEbayParent"
    const val shouldDisplayBottomAff = "shouldDisplayBottomAff"
    const val filtersTabSelected = "filtersTabSelected"
    const val appStartDate = "appStartDate"
}
