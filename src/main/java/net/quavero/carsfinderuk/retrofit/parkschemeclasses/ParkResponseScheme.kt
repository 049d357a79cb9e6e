/*
 * Defines the shape Gson decodes a JSON response into, with one property for each top-level key.
 * Each `@SerializedName` pins the exact JSON key, so renaming a Kotlin property leaves the mapping
 * unchanged, while changing an annotation string breaks it. Most keys come in pairs: a list
 * property ending in `Items` and a matching scalar beginning with `selected`. There are also a few
 * counts, flags, postcode and URL fields. Nothing here runs logic; callers read the properties
 * after deserialization.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection rather than through the constructor. If a key is
 * missing or JSON null, a reference property is left null despite its non-null Kotlin type, and an
 * `Int` or `Boolean` takes 0 or false. Properties typed `Any` keep whatever JSON shape arrives.
 * Gson builds a map for an object, a list for an array, a `Double` for a number, and a `String` or
 * `Boolean` otherwise. For example, `"priceMin": 5000` reads back as `5000.0`, so callers must
 * check the runtime type before use. As a data class, equality and `copy` cover every property
 * listed.
 */
data class ParkResponseScheme(
    @SerializedName("ageItems")
    val ageItems: List<AgeItem>,
    @SerializedName("carTypeItems")
    val carTypeItems: List<CarTypeItem>,
    @SerializedName("co2EmissionsItems")
    val co2EmissionsItems: List<Co2EmissionsItem>,
    @SerializedName("colourItems")
    val colourItems: List<ColourItem>,
    @SerializedName("condition")
    val condition: Any,
    @SerializedName("derivativeItems")
    val derivativeItems: Any,
    @SerializedName("distance")
    val distance: Int,
    @SerializedName("enablePostcodeInfoBubble")
    val enablePostcodeInfoBubble: Boolean,
    @SerializedName("engineSizeItems")
    val engineSizeItems: List<EngineSizeItem>,
    @SerializedName("fuelTypeItems")
    val fuelTypeItems: List<FuelTypeItem>,
    @SerializedName("gearboxItems")
    val gearboxItems: List<GearboxItem>,
    @SerializedName("hasSelectedFilters")
    val hasSelectedFilters: Boolean,
    @SerializedName("insuranceGroupItems")
    val insuranceGroupItems: List<InsuranceGroupItem>,
    @SerializedName("isPostcodeRequired")
    val isPostcodeRequired: Boolean,
    @SerializedName("keywords")
    val keywords: Any,
    @SerializedName("latLong")
    val latLong: LatLong,
    @SerializedName("location")
    val location: Any,
    @SerializedName("locationError")
    val locationError: Any,
    @SerializedName("manufacturerItems")
    val manufacturerItems: List<ManufacturerItem>,
    @SerializedName("maxEngineSizeItems")
    val maxEngineSizeItems: List<MaxEngineSizeItem>,
    @SerializedName("maxYearItems")
    val maxYearItems: List<MaxYearItem>,
    @SerializedName("mileageItems")
    val mileageItems: List<MileageItem>,
    @SerializedName("minEngineSizeItems")
    val minEngineSizeItems: List<MinEngineSizeItem>,
    @SerializedName("minYearItems")
    val minYearItems: List<MinYearItem>,
    @SerializedName("modelItems")
    val modelItems: Any,
    @SerializedName("monthlyMaximumPrice")
    val monthlyMaximumPrice: Any,
    @SerializedName("monthlyMinimumPrice")
    val monthlyMinimumPrice: Any,
    @SerializedName("mpgItems")
    val mpgItems: List<MpgItem>,
    @SerializedName("nationwideDistanceRadius")
    val nationwideDistanceRadius: Int,
    @SerializedName("numberOfDoorsItems")
    val numberOfDoorsItems: List<NumberOfDoorsItem>,
    @SerializedName("numberOfSeatsItems")
    val numberOfSeatsItems: List<NumberOfSeatsItem>,
    @SerializedName("postcode")
    val postcode: String,
    @SerializedName("priceMax")
    val priceMax: Any,
    @SerializedName("priceMin")
    val priceMin: Any,
    @SerializedName("rangeItems")
    val rangeItems: Any,
    @SerializedName("roadTaxItems")
    val roadTaxItems: List<RoadTaxItem>,
    @SerializedName("searchResultsUrl")
    val searchResultsUrl: String,
    @SerializedName("selectedAge")
    val selectedAge: Any,
    @SerializedName("selectedCarType")
    val selectedCarType: Any,
    @SerializedName("selectedCo2Emissions")
    val selectedCo2Emissions: Any,
    @SerializedName("selectedColour")
    val selectedColour: Any,
    @SerializedName("selectedDerivative")
    val selectedDerivative: Any,
    @SerializedName("selectedEngineSizeMax")
    val selectedEngineSizeMax: Any,
    @SerializedName("selectedEngineSizeMin")
    val selectedEngineSizeMin: Any,
    @SerializedName("selectedFuelType")
    val selectedFuelType: Any,
    @SerializedName("selectedGearbox")
    val selectedGearbox: Any,
    @SerializedName("selectedInsuranceGroup")
    val selectedInsuranceGroup: Any,
    @SerializedName("selectedManufacturer")
    val selectedManufacturer: Any,
    @SerializedName("selectedMileage")
    val selectedMileage: Any,
    @SerializedName("selectedModel")
    val selectedModel: Any,
    @SerializedName("selectedMpg")
    val selectedMpg: Any,
    @SerializedName("selectedNumberOfDoors")
    val selectedNumberOfDoors: Any,
    @SerializedName("selectedNumberOfSeats")
    val selectedNumberOfSeats: Any,
    @SerializedName("selectedRange")
    val selectedRange: Any,
    @SerializedName("selectedRoadTax")
    val selectedRoadTax: Any,
    @SerializedName("selectedSellerType")
    val selectedSellerType: Any,
    @SerializedName("selectedTrim")
    val selectedTrim: Any,
    @SerializedName("selectedYearMax")
    val selectedYearMax: Any,
    @SerializedName("selectedYearMin")
    val selectedYearMin: Any,
    @SerializedName("sellerTypeItems")
    val sellerTypeItems: List<SellerTypeItem>,
    @SerializedName("switchSearchTypeUrl")
    val switchSearchTypeUrl: String,
    @SerializedName("totalResults")
    val totalResults: Int,
    @SerializedName("trimItems")
    val trimItems: Any,
    @SerializedName("useMonthlyPrice")
    val useMonthlyPrice: Boolean,
    @SerializedName("yearMax")
    val yearMax: Any,
    @SerializedName("yearMin")
    val yearMin: Any
)
