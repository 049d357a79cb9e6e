/*
 * Holds one search-panel object from a JSON response, mapping each of its PascalCase keys onto a
 * camelCase Kotlin property through Gson's @SerializedName, so renaming a property leaves the wire
 * format unchanged. The data falls into a few groups: lists of strings, "Options" values typed as
 * plain strings, "Selected" strings, paired Min/Max integer bounds, Boolean include and exclude
 * flags, and nested selection and pagination objects. The class has no behaviour of its own; Gson
 * fills it in one pass. Callers then read it, or derive changed copies with the copy function the
 * data class generates.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by the exact text in each annotation, so a key whose case differs, such as
 * "minprice", is not bound. If Gson builds this class without running its constructor, then any
 * key absent from the JSON leaves its field at the JVM default. For example, {"MinPrice": 5000}
 * gives minPrice 5000 and maxPrice 0, and it leaves postCode and pagination null despite their
 * non-null types. The "Options" fields are read as strings, so a JSON array under one of those
 * keys makes Gson throw instead of binding it. The list fields accept null elements. The property
 * Keywordswords is bound to the "Keywords" key.
 */
data class SearchPanel(
    @SerializedName("BodyStyles")
    val bodyStyles: List<String?>,
    @SerializedName("DriveTrains")
    val driveTrains: List<String?>,
    @SerializedName("AdvertTypes")
    val advertTypes: List<String?>,
    @SerializedName("SoldStatusTypes")
    val soldStatusTypes: List<String?>,
    @SerializedName("MakeModels")
    val makeModels: List<String?>,
    @SerializedName("FuelTypes")
    val fuelTypes: List<String?>,
    @SerializedName("Transmissions")
    val transmissions: List<String?>,
    @SerializedName("Colours")
    val colours: List<String?>,
    @SerializedName("MinYearOptions")
    val minYearOptions: String,
    @SerializedName("MaxYearOptions")
    val maxYearOptions: String,
    @SerializedName("AgeOptions")
    val ageOptions: String,
    @SerializedName("MinAgeOptions")
    val minAgeOptions: String,
    @SerializedName("MaxAgeOptions")
    val maxAgeOptions: String,
    @SerializedName("MileageOptions")
    val mileageOptions: String,
    @SerializedName("MinMileageOptions")
    val minMileageOptions: String,
    @SerializedName("MaxMileageOptions")
    val maxMileageOptions: String,
    @SerializedName("InsuranceGroupOptions")
    val insuranceGroupOptions: String,
    @SerializedName("FuelEfficiencyOptions")
    val fuelEfficiencyOptions: String,
    @SerializedName("CostAnnualTaxOptions")
    val costAnnualTaxOptions: String,
    @SerializedName("CO2EmissionOptions")
    val cO2EmissionOptions: String,
    @SerializedName("TowingBrakedMaxOptions")
    val towingBrakedMaxOptions: String,
    @SerializedName("TowingUnbrakedMaxOptions")
    val towingUnbrakedMaxOptions: String,
    @SerializedName("MinPriceOptions")
    val minPriceOptions: String,
    @SerializedName("MaxPriceOptions")
    val maxPriceOptions: String,
    @SerializedName("MinPaymentMonthlyCostOptions")
    val minPaymentMonthlyCostOptions: String,
    @SerializedName("MaxPaymentMonthlyCostOptions")
    val maxPaymentMonthlyCostOptions: String,
    @SerializedName("PaymentTermOptions")
    val paymentTermOptions: String,
    @SerializedName("PaymentMileageOptions")
    val paymentMileageOptions: String,
    @SerializedName("PaymentDepositOptions")
    val paymentDepositOptions: String,
    @SerializedName("TankRangeOptions")
    val tankRangeOptions: String,

    @SerializedName("PaymentSearchSelection")
    val paymentSearchSelection: PaymentSearchSelection,
    @SerializedName("ReducedPriceSelection")
    val reducedPriceSelection: ReducedPriceSelection,
    @SerializedName("HotVehicleSelection")
    val hotVehicleSelection: HotVehicleSelection,
    @SerializedName("RecentlyAddedSelection")
    val recentlyAddedSelection: RecentlyAddedSelection,
    @SerializedName("RecommendedSearchSelection")
    val recommendedSearchSelection: RecommendedSearchSelection,
    @SerializedName("VoucherSelection")
    val voucherSelection: VoucherSelection,
    @SerializedName("GroupStockSelection")
    val groupStockSelection: GroupStockSelection,
    @SerializedName("PartExAvailableSelection")
    val partExAvailableSelection: PartExAvailableSelection,
    @SerializedName("PriceAndGoAvailableSelection")
    val priceAndGoAvailableSelection: PriceAndGoAvailableSelection,
    @SerializedName("PriceExcludeVATSelection")
    val priceExcludeVATSelection: PriceExcludeVATSelection,
    @SerializedName("IncludeOnlineOnlySearchSelection")
    val includeOnlineOnlySearchSelection: IncludeOnlineOnlySearchSelection,
    @SerializedName("YearSearchSelection")
    val yearSearchSelection: YearSearchSelection,

    @SerializedName("IsPreReg")
    val isPreReg: Boolean,
    @SerializedName("IsExDemo")
    val isExDemo: Boolean,
    @SerializedName("ExcludeExFleet")
    val excludeExFleet: Boolean,
    @SerializedName("ExcludeExHire")
    val excludeExHire: Boolean,
    @SerializedName("Keywords")
    val Keywordswords: List<String?>,
    @SerializedName("CommonKeywords")
    val commonKeywords: List<String?>,
    @SerializedName("SelectedInsuranceGroup")
    val selectedInsuranceGroup: String,
    @SerializedName("SelectedFuelEfficiency")
    val selectedFuelEfficiency: String,
    @SerializedName("SelectedCostAnnualTax")
    val selectedCostAnnualTax: String,
    @SerializedName("SelectedCO2Emission")
    val selectedCO2Emission: String,
    @SerializedName("SelectedTowingBrakedMax")
    val selectedTowingBrakedMax: String,
    @SerializedName("SelectedTowingUnbrakedMax")
    val selectedTowingUnbrakedMax: String,
    @SerializedName("SelectedAdvertType")
    val selectedAdvertType: String,
    @SerializedName("SelectedTankRange")
    val selectedTankRange: String,
    @SerializedName("DealerId")
    val dealerId: Int,
    @SerializedName("MinInsuranceGroup")
    val minInsuranceGroup: Int,
    @SerializedName("MaxInsuranceGroup")
    val maxInsuranceGroup: Int,
    @SerializedName("MinFuelEfficiency")
    val minFuelEfficiency: Int,
    @SerializedName("MaxFuelEfficiency")
    val maxFuelEfficiency: Int,
    @SerializedName("MinCostAnnualTax")
    val minCostAnnualTax: Int,
    @SerializedName("MaxCostAnnualTax")
    val maxCostAnnualTax: Int,
    @SerializedName("MinCO2Emission")
    val minCO2Emission: Int,
    @SerializedName("MaxCO2Emission")
    val maxCO2Emission: Int,
    @SerializedName("MinTowingBrakedMax")
    val minTowingBrakedMax: Int,
    @SerializedName("MaxTowingBrakedMax")
    val maxTowingBrakedMax: Int,
    @SerializedName("MinTowingUnbrakedMax")
    val minTowingUnbrakedMax: Int,
    @SerializedName("MaxTowingUnbrakedMax")
    val maxTowingUnbrakedMax: Int,
    @SerializedName("IncludeOnlineOnlySearch")
    val includeOnlineOnlySearch: Boolean,
    @SerializedName("Age")
    val age: Int,
    @SerializedName("MinAge")
    val minAge: Int,
    @SerializedName("MaxAge")
    val maxAge: Int,
    @SerializedName("MinYear")
    val minYear: Int,
    @SerializedName("MaxYear")
    val maxYear: Int,
    @SerializedName("IsYearSearch")
    val isYearSearch: Boolean,
    @SerializedName("Mileage")
    val mileage: Int,
    @SerializedName("MinMileage")
    val minMileage: Int,
    @SerializedName("MaxMileage")
    val maxMileage: Int,
    @SerializedName("MinPrice")
    val minPrice: Int,
    @SerializedName("MaxPrice")
    val maxPrice: Int,
    @SerializedName("MinPaymentMonthlyCost")
    val minPaymentMonthlyCost: Int,
    @SerializedName("MaxPaymentMonthlyCost")
    val maxPaymentMonthlyCost: Int,
    @SerializedName("PaymentTerm")
    val paymentTerm: Int,
    @SerializedName("PaymentMileage")
    val paymentMileage: Int,
    @SerializedName("PaymentDeposit")
    val paymentDeposit: Int,
    @SerializedName("SelectedSoldStatus")
    val selectedSoldStatus: String,
    @SerializedName("AdvertTypeFilters")
    val advertTypeFilters: List<String?>,
    @SerializedName("MinTankRange")
    val minTankRange: Int,
    @SerializedName("MaxTankRange")
    val maxTankRange: Int,
    @SerializedName("MinBatteryFastChargeMinutes")
    val minBatteryFastChargeMinutes: Int,
    @SerializedName("MaxBatteryFastChargeMinutes")
    val maxBatteryFastChargeMinutes: Int,
    @SerializedName("MinBatteryRangeMiles")
    val minBatteryRangeMiles: Int,
    @SerializedName("MaxBatteryRangeMiles")
    val maxBatteryRangeMiles: Int,
    @SerializedName("BatteryRangeOptions")
    val batteryRangeOptions: String,
    @SerializedName("MaxBatteryFastChargeMinutesOptions")
    val maxBatteryFastChargeMinutesOptions: String,
    @SerializedName("SelectedBatteryRangeMiles")
    val selectedBatteryRangeMiles: String,
    @SerializedName("SelectedBatteryFastChargeMinutes")
    val selectedBatteryFastChargeMinutes: String,
    @SerializedName("BatteryIsLeased")
    val batteryIsLeased: Boolean,
   @SerializedName("BatteryIsWarrantyWhenNew")
    val batteryIsWarrantyWhenNew: Boolean,
    @SerializedName("ExcludeImports")
    val excludeImports: Boolean,
    @SerializedName("ExcludeHistoryCatNCatD")
    val excludeHistoryCatNCatD: Boolean,
    @SerializedName("ExcludeHistoryCatSCatC")
    val excludeHistoryCatSCatC: Boolean,
    @SerializedName("ExcludedVehicles")
    val excludedVehicles: List<String?>,
    @SerializedName("ImageAvailableOnly")
    val imageAvailableOnly: Boolean,
    @SerializedName("Type")
    val type: Int,
    @SerializedName("RecordCount")
    val recordCount: Int,
    @SerializedName("TypeName")
    val typeName: String,
    @SerializedName("PostCode")
    val postCode: String,
    @SerializedName("SearchedPostCode")
    val searchedPostCode: String,
    @SerializedName("DistanceOptions")
    val distanceOptions: String,
    @SerializedName("Distance")
    val distance: Int,
    @SerializedName("Pagination")
    val pagination: Pagination,
    @SerializedName("SortOrderOptions")
    val sortOrderOptions: String,
    @SerializedName("SortOrder")
    val sortOrder: Int,
    @SerializedName("RACApproved")
    val rACApproved: Boolean,
    @SerializedName("DealerGroupId")
    val dealerGroupId: Int,
    @SerializedName("AdditionalSearchLogic")
    val additionalSearchLogic: Int,
    @SerializedName("MinImageCountActive")
    val minImageCountActive: Boolean,
    @SerializedName("MinImageCount")
    val minImageCount: Int
)
