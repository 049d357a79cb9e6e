/*
 * Holds the fixed lookup data used to build vehicle search filters for five listing sources, each
 * marked by a prefix (GUMT, EBAY, AUTO, PARK, MOTO), plus ALL entries for choices shared across
 * them. Most filters come as a NAMES list to show and a VALUES list or index map to send, paired
 * by position, so an index picked in one list selects the matching entry in the other. The ALL_
 * maps tie each shared option to its index in the matching ALL_ names list, and the string
 * constants hold each source's query keys and sort codes. The lists are read-only, but the
 * hashMapOf maps are mutable HashMaps shared by every reader.
 */
package net.quavero.carsfinderuk.constans

/**
 * A Kotlin object, so there is one shared instance, created on first access, and members are read
 * as ConstParam.NAME.
 */
object ConstParam {


    /**
     * These labels match the ALL_BODY_NAMES text except Pickup, which ALL_BODY_NAMES does not
     * list.
     */
    const val ALL_CARS = "All Cars"
    const val CONVERTIBLE_CARS = "Convertible"
    const val COUPE_CARS = "Coupe"
    const val ESTATE_CARS = "Estate"
    const val HATCHBACK_CARS = "Hatchback"
    const val SALOON_CARS = "Saloon"
    const val MPV_CARS = "MPV"
    const val SUV_CARS = "SUV"
    const val PICKUP_CARS = "Pickup"

    /**
     * Joins display names into one label, with a space on each side of the bar.
     */
    const val NAMES_SEPARATOR = " | "

    /**
     * A URL-escaped bar for joining EBAY values inside a query, unlike the spaced NAMES_SEPARATOR
     * used for display.
     */
    const val EBAY_VALUES_SEPARATOR = "%7C"


    /**
     * Position 0 is the no-choice entry and pairs with the empty string at the same position in
     * GUMT_YEAR_VALUES; for example, index 11 "Over 10" pairs with "over_10".
     */
    val GUMT_YEAR_NAMES_ARR: List<String> =
        listOf(
            "-", "Up To 1", "Up To 2", "Up To 3", "Up To 4",
            "Up To 5", "Up To 6", "Up To 7", "Up To 8",
            "Up To 9", "Up To 10","Over 10")

    /**
     * Must keep the same length and order as GUMT_YEAR_NAMES, since the two are matched only by
     * index.
     */
    val GUMT_YEAR_VALUES_ARR =
        listOf<String>(
            "", "up_to_1", "up_to_2", "up_to_3", "up_to_4",
            "up_to_5", "up_to_6", "up_to_7", "up_to_8",
            "up_to_9", "up_to_10", "over_10")



    //ALL
    val ALL_MILEAGE_NAMES = listOf(
        "-", "Up to 10,000 miles", "Up to 20,000 miles",
        "Up to 30,000 miles", "Up to 40,000 miles", "Up to 50,000 miles", "Up to 60,000 miles",
        "Up to 70,000 miles", "Up to 80,000 miles", "Up to 90,000 miles", "Up to 100,000 miles",
        "Over 110,000"
    )

    /**
     * Each value is the key's position in ALL_MILEAGE_NAMES, so Mile.Mile50 gives 5, which is "Up
     * to 50,000 miles" there; the "-" key gives 0.
     */
    val ALL_MILEAGE = hashMapOf(
        "-" to 0,
        Mile.Mile10 to 1,
        Mile.Mile20 to 2,
        Mile.Mile30 to 3,
        Mile.Mile40 to 4,
        Mile.Mile50 to 5,
        Mile.Mile60 to 6,
        Mile.Mile70 to 7,
        Mile.Mile80 to 8,
        Mile.Mile90 to 9,
        Mile.Mile100 to 10,
        Mile.Mile110 to 11
    )

    /**
     * Parallel to MOTO_MILEAGE_VALUES; both have twelve entries.
     */
    val MOTO_MILEAGE_NAMES = listOf(
        "None", "Up to 10,000 miles", "Up to 20,000 miles",
        "Up to 30,000 miles", "Up to 40,000 miles", "Up to 50,000 miles",
        "Up to 60,000 miles",
        "Up to 70,000 miles", "Up to 80,000 miles", "Up to 90,000 miles", "Up to 100,000 miles",
        "Over 110,000"
    )

    /**
     * The no-choice entry is "-1" rather than an empty string; the others are upper limits in
     * miles, e.g. index 3 gives "30000".
     */
    val MOTO_MILEAGE_VALUES = listOf(
        "-1", "10000", "20000",
        "30000", "40000", "50000", "60000",
        "70000", "80000", "90000", "100000",
        "110000"
    )

    val PARK_MILEAGE_NAMES = listOf(
        "None", "Up to 10,000 miles", "Up to 20,000 miles",
        "Up to 30,000 miles", "Up to 40,000 miles", "Up to 50,000 miles", "Up to 60,000 miles",
        "Up to 70,000 miles", "Up to 80,000 miles", "Up to 90,000 miles", "Up to 100,000 miles",
        "Over 110,000"
    )

    /**
     * Values are "min-max" ranges, so index 4 sends "0-40000", while the last entry is an open
     * range starting above 100000.
     */
    val PARK_MILEAGE_VALUES = listOf(
        "", "0-10000", "0-20000",
        "0-30000", "0-40000", "0-50000", "0-60000",
        "0-70000", "0-80000", "0-90000", "0-100000",
        "100001-10000000"
    )


    /**
     * Only six steps, so it does not line up with the twelve ALL_MILEAGE_NAMES positions.
     */
    val GUMT_MILEAGE_NAMES = listOf(
        "None","Up To 15,000","Up To 30,000",
        "Up To 60,000","Up To 80,000","Over 80,000")

    /**
     * Paired by index with GUMT_MILEAGE_NAMES; index 0 sends an empty value.
     */
    val GUMT_MILEAGE_VALUES =
            listOf("","up_to_15000", "up_to_30000",
                "up_to_60000", "up_to_80000","over_80000"
            )

    /**
     * Has no no-choice entry and no VALUES list, so its index 0 is already a real band.
     */
    val EBAY_MILEAGE_NAMES = listOf(
        "Less than 10,000 miles",
        "10,000 to 24,999 miles",
        "25,000 to 49,999 miles",
        "50,000 to 74,999 miles",
        "75,000 to 99,999 miles",
        "More than 100,000 miles"
    )

    //ALL
    val ALL_FUEL_NAMES = listOf("-", "Petrol", "Diesel", "Petrol/Gas/LPG", "Electric", "Hybrid/Electric")
    /**
     * Each value is the key's position in ALL_FUEL_NAMES; for example, Fuel.Electric gives 4,
     * which is "Electric" there.
     */
    val ALL_FUEL = hashMapOf(
        "-" to 0,
        Fuel.Petrol to 1,
        Fuel.Diesel to 2,
        Fuel.LPG to 3,
        Fuel.Electric to 4,
        Fuel.Hybrid to 5
    )

    /**
     * There is no placeholder entry, so index 0 is Petrol here while it is "-" in ALL_FUEL_NAMES.
     */
    val AUTO_FUEL_NAMES = listOf(
        "Petrol", "Diesel", "Petrol Ethanol", "Electric",
        "Hybrid \u2013 Petrol/Electric", "Hybrid \u2013 Diesel/Electric",
        "Hybrid \u2013 Petrol/Electric Plug-in", "Hybrid \u2013 Diesel/Electric Plug-in", "Bi Fuel", "Unlisted"
    )



    /**
     * Paired by index with MOTO_FUEL_VALUES, whose entries are the lowercase forms.
     */
    val MOTO_FUEL_NAMES = listOf(
        "None", "Petrol", "Diesel", "LPG", "Full electric",
        "Hybrid - petrol/electric", "Not supplied"
    )

    /**
     * Index 0 is the empty no-choice value that goes with "None".
     */
    val MOTO_FUEL_VALUES = listOf(
        "", "petrol", "diesel", "lpg", "full electric",
        "hybrid - petrol/electric", "not supplied"
    )



    /**
     * Paired by index with PARK_FUEL_VALUES.
     */
    val PARK_FUEL_NAMES = listOf(
        "None","Petrol", "Diesel", "Petrol/LPG", "Electric", "Petrol/Electric Hybrid",
        "Diesel/Electric Hybrid", "Petrol/PlugIn Elec Hybrid"
    )

    /**
     * This list is the same text as PARK_FUEL_NAMES, so the shown label is also the value sent.
     */
    val PARK_FUEL_VALUES = listOf(
        "None","Petrol", "Diesel", "Petrol/LPG", "Electric", "Petrol/Electric Hybrid",
        "Diesel/Electric Hybrid", "Petrol/PlugIn Elec Hybrid"
    )


    /**
     * Nine entries, paired by index with GUMT_FUEL_VALUES.
     */
    val GUMT_FUEL_NAMES = listOf(
        "None", "Petrol", "Diesel", "Petrol/Gas",
        "Electric", "Hybrid Electric",  "Gas Bi Fuel",
        "Gas","Other"
    )

    /**
     * Values are lowercase and hyphenated; index 3 "Petrol/Gas" sends "petrol-gas".
     */
    val GUMT_FUEL_VALUES = listOf(
        "", "petrol", "diesel", "petrol-gas", "electric", "hybrid-electric",
        "gas-bi-fuel", "gas","other-fuel"
    )



    /**
     * Like the other EBAY name lists, it has no placeholder and no separate VALUES list.
     */
    val EBAY_FUEL_NAMES = listOf(
        "Petrol",
        "Diesel",
        "Petrol/LPG",
        "Electricity",
        "Hybrid",
        "Petrol/Electricity",
        "Not specified"
    )


    //ALL
    val ALL_DOORS_NAMES = listOf<String>(
        "-", "2 doors", "3 doors", "4 doors", "5 doors"
    )



    //ALL
    val ALL_SEATS_NAMES = listOf(
        "-", "2 seats", "3 seats", "4 seats", "5 seats",
        "6 seats", "7 seats", "8 seats", "9 seats"
    )



    //ALL
    val ALL_BODY_NAMES = listOf("-", "Convertible", "Coupe", "Estate", "Hatchback", "Saloon", "MPV", "SUV")

    /**
     * The type is given as Any because the keys mix the String "-" with Body members; each value
     * is the key's position in ALL_BODY_NAMES.
     */
    val ALL_BODY = hashMapOf<Any, Int>(
        "-" to 0,
        Body.Convertible to 1,
        Body.Coupe to 2,
        Body.Estate to 3,
        Body.Hatchback to 4,
        Body.Saloon to 5,
        Body.MPV to 6,
        Body.SUV to 7
    )

    /**
     * There is no placeholder, and it adds Pickup and Unlisted beyond the ALL_BODY_NAMES set.
     */
    val AUTO_BODY_NAMES = listOf("Convertible", "Coupe", "Estate", "Hatchback", "Saloon", "MPV", "SUV", "Pickup", "Unlisted")

    /**
     * Eleven entries, paired by index with MOTO_BODY_VALUES.
     */
    val MOTO_BODY_NAMES =
        listOf(
            "None", "Convertible", "Coupe", "Estate", "Hatchback",
            "Saloon", "MPV", "SUV", "Pick-Up", "4 X 4", "Not supplied"
        )

    /**
     * Labels and values can differ in wording, e.g. index 6 shows "MPV" but sends "people
     * carrier".
     */
    val MOTO_BODY_VALUES =
        listOf(
            "", "convertible", "coupe", "estate", "hatchback",
            "saloon", "people carrier", "suv", "pick-up", "4 X 4", "not supplied"
        )



    /**
     * Thirteen entries, paired by index with PARK_BODY_VALUES.
     */
    val PARK_BODY_NAMES =
        listOf(
            "None","Convertible", "Coupe", "Estate", "Hatchback",
            "Saloon", "MPV", "SUV", "4x4", "Small / City", "Family",
            "Fast / Sports", "Electric / Hybrid"
        )

    /**
     * Sends longer forms than it shows, e.g. index 1 "Convertible" sends "Convertible / Roadster"
     * and index 7 "SUV" sends "SUV / Crossover".
     */
    val PARK_BODY_VALUES =
        listOf(
            "None","Convertible / Roadster", "Coupe", "Estate", "Hatchback", "Saloon",
            "MPV / People Carrier", "SUV / Crossover", "4x4", "Small / City", "Family",
            "Fast / Sports", "Electric / Hybrid"
        )




    /**
     * Twenty entries, paired by index with GUMT_BODY_VALUES.
     */
    val GUMT_BODY_NAMES = listOf(
            "None", "Convertible", "Coupe", "Estate",
            "Hatchback", "Saloon", "MPV", "Light 4x4 Utility",
            "Pick Up", "Car Derived Van", "Minibus",
            "Motor Caravan", "Panel Van", "Sports", "Window Van",
            "3 Door Hatchback", "5 Door Hatchback", "2 Door Saloon", "4 Door Saloon",
            "Other"
        )

    /**
     * The no-choice value here is "-", whereas the other GUMT value lists use an empty string at
     * index 0.
     */
    val GUMT_BODY_VALUES =
        listOf(
                "-", "convertible", "coupe", "estate",
                "hatchback", "saloon", "mpv", "light-4x4-utility",
                "pick-up", "car-derived-van", "minibus",
                "motor-caravan", "panel-van", "sports", "window-van",
                "2-door-hatchback", "3-door-hatchback", "4-door-hatchback", "5-door-hatchback",
                "other-body-type"
        )



    /**
     * Eleven entries, paired by index with EBAY_BODY_VALUES.
     */
    val EBAY_BODY_NAMES = listOf(
        "Convertible",
        "Coupe",
        "Estate",
        "Hatchback",
        "Saloon",
        "MPV",
        "SUV",
        "Pickup",
        "Limousine",
        "Four Wheel Drive",
        "Not specified"
    )

    /**
     * The last two values are kept in percent-escaped form, so they differ from their labels in
     * EBAY_BODY_NAMES.
     */
    val EBAY_BODY_VALUES = listOf(
        "Convertible",
        "Coupe",
        "Estate",
        "Hatchback",
        "Saloon",
        "MPV",
        "SUV",
        "Pickup",
        "Limousine",
        "Four%2520Wheel%2520Drive",
        "%21"
    )


    //ALL
    val ALL_TRANS_NAMES = listOf("-", "Manual", "Automatic", "Semi-Automatic", "Not specified")
    /**
     * The values are the positions in ALL_TRANS_NAMES, so Trans.SemiAutomatic gives 3.
     */
    val ALL_TRANS = hashMapOf("-" to 0, Trans.Manual to 1, Trans.Automatic to 2, Trans.SemiAutomatic to 3, Trans.NotSpecified to 4)


    /**
     * Indexed by ALL_TRANS positions; index 3 (Semi-Automatic) sends "Automatic", the same as
     * index 2.
     */
    val AUTO_TRANS_VALUES = listOf("None","Manual", "Automatic", "Automatic", "Unlisted")

    /**
     * Index 4 (Not specified) sends an empty string.
     */
    val MOTO_TRANS_VALUES = listOf("None","Manual", "Automatic", "Semi Automatic", "")

    /**
     * Like AUTO_TRANS_VALUES, it sends "Automatic" at both index 2 and index 3, and an empty
     * string at index 4.
     */
    val PARK_TRANS_VALUES = listOf("None","Manual", "Automatic", "Automatic", "")

    /**
     * Uses lowercase codes, with "semi-auto" at index 3.
     */
    val GUMT_TRANS_VALUES =
        listOf("None","manual", "automatic", "semi-auto", "other-transmission")

    /**
     * The values from index 3 on are kept percent-escaped, as the EBAY body values are.
     */
    val EBAY_TRANS_VALUES =
        listOf("None","Manual", "Automatic", "Semi%252DAutomatic", "%21")



    //ALL
    val COLOR_VALUES =   listOf("",
        "beige", "black", "blue", "brown",
        "gold", "green", "grey",  "orange", "pink",
        "purple", "red", "silver", "white",  "yellow")


    //ALL
    val COLOR_NAMES =  listOf("-","Beige","Black","Blue","Brown","Gold", "Green", "Grey", "Orange", "Pink", "Purple", "Red", "Silver", "White", "Yellow")



    /**
     * Same order and length as COLOR_NAMES, so the same index picks the same colour in
     * COLOR_VALUES; the label text marks the colours the PARK source does not take.
     */
    val COLOR_NO_PARK_NAMES =  listOf("-",
        "Beige (not for Parkers)",
        "Black",
        "Blue",
        "Brown (not for Parkers)",
        "Gold (not for Parkers)",
        "Green",
        "Grey",
        "Orange",
        "Pink (not for Parkers)",
        "Purple (not for Parkers)",
        "Red",
        "Silver",
        "White",
        "Yellow")



    //ALL
    val DIST_NAMES_ARR =
        listOf ("+ 5 miles", "+ 10 miles", "+ 15 miles", "+ 20 miles",
            "+ 25 miles", "+ 30 miles", "+ 35 miles",  "+ 40 miles", "+ 45 miles", "+ 50 miles",
            "+ 55 miles", "+ 60 miles", "+ 70 miles",  "+ 80 miles", "+ 90 miles", "+ 100 miles",
            "+ 200 miles", "Nationwide")


    //ALL
    val DIST_VALUE_ARR  =
        listOf ("5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55", "60", "70", "80", "90",
            "100", "200", "2000")


    //ALL
    val ALL_ENGINE_NAMES = listOf("-", "Up to 0.9L", "1.0-1.9L", "2.0-2.9L", "3.0-3.9L", "4.0-4.9L", "Over 4.9L")


    //ALL
    val ALL_ENGINE = hashMapOf("-" to 0, Engine.UpTo999 to 1, Engine.UpTo1999 to 2,
        Engine.UpTo2999 to 3, Engine.UpTo3999 to 4, Engine.UpTo4999 to 5, Engine.Over4999 to 6)



    /**
     * Eight entries against the seven ALL_ENGINE_NAMES; the values are litre lower bounds, e.g.
     * index 2 sends "1.0".
     */
    val AUTO_ENGINE_VALUES = listOf("","0", "1.0", "2.0", "3.0", "4.0", "5.0", "")


    /**
     * Has the same contents as AUTO_ENGINE_VALUES.
     */
    val PARK_ENGINE_VALUES = listOf("","0", "1.0", "2.0", "3.0", "4.0", "5.0", "")


    /**
     * Integers, not strings like the other engine lists, with 49 at index 1 and multiples of 1000
     * after it.
     */
    val MOTO_ENGINE_VALUES = listOf(-1, 49, 1000, 2000, 3000, 4000, 5000, -50)


    /**
     * Seven codes that line up with ALL_ENGINE_NAMES, e.g. index 3 "2.0-2.9L" sends
     * "2000_to_2999".
     */
    val GUMT_ENGINE_VALUES = listOf(
            "", "up_to_999", "1000_to_1999", "2000_to_2999", "3000_to_3999", "4000_to_4999",
            "over_4999"
        )

    /**
     * Seven entries with an empty string at index 0; the rest are kept percent-escaped.
     */
    val EBAY_ENGINE_VALUES = listOf(
        "",
        "0%252D0%252E9L",
        "1%252E0%252D1%252E9L",
        "2%252E0%252D2%252E9L",
        "3%252E0%252D3%252E9L",
        "4%252E0%252D4%252E9L",
        "5%252E0%252D5%252E9L"
    )



    /**
     * GUMT_, EBAY_ and AUTO_ constants from here on are query parameter keys or codes for those
     * sources.
     */
    const val GUMT_QUERY_PARAM = "q"
    const val EBAY_QUERY_PREFIX = "_nkw"

    const val AUTO_QUERY_PREFIX = "keywords"



    const val GUMT_POSTCODE_PARAM = "search_location"
    /**
     * Holds two keys joined by "&", so adding "=" and a postcode also sends the fixed "_fspt=1"
     * pair.
     */
    const val EBAY_POSTCODE_PARAM = "_fspt=1&_stpos"
    const val AUTO_POSTCODE_PARAM = "postcode"



    const val GUMT_DISTANCE_PARAMS = "distance"
    const val EBAY_DISTANCE_PARAMS = "_sadis"
    const val AUTO_DISTANCE_PARAMS = "radius"


    const val GUMT_PRICE_ASC_SUFFIX = "price_lowest_first"
    const val EBAY_PRICE_ASC_SUFFIX = "2"
    const val AUTO_PRICE_ASC_SUFFIX = "price-asc"
    /**
     * The MOTO sort codes are Ints, unlike the String codes of the other sources.
     */
    const val MOTO_PRICE_ASC_SUFFIX = 1
    /**
     * A pre-escaped fragment that is added as it stands, rather than a single value like the other
     * suffixes.
     */
    const val PARK_PRICE_ASC_SUFFIX = "%2C%22sortBy%22:%22Price%22%2C%22sortOrder%22:%22Asc%22"

    const val GUMT_PRICE_DESC_SUFFIX = "price_highest_first"
    const val EBAY_PRICE_DESC_SUFFIX = "3"
    const val AUTO_PRICE_DESC_SUFFIX = "price-desc"
    const val MOTO_PRICE_DESC_SUFFIX = 2
    const val PARK_PRICE_DESC_SUFFIX = "%2C%22sortBy%22:%22Price%22%2C%22sortOrder%22:%22Desc%22"


    const val GUMT_NEWLY_SUFFIX = "date"
    const val EBAY_NEWLY_SUFFIX = "10"
    const val AUTO_NEWLY_SUFFIX = "datedesc"
    const val MOTO_NEWLY_SUFFIX = 3
    const val PARK_NEWLY_SUFFIX = ""



    const val GUMT_SELLER_PARAM = "seller_type"
    const val AUTO_SELLER_PARAM = "seller-type"



    const val GUMT_PAGE_PREFIX = "page"
    const val EBAY_PAGE_PREFIX = "_pgn"
    const val AUTO_PAGE_PREFIX = "page"



    const val GUMT_PRICE_FROM_PARAMS = "min_price"
    const val EBAY_PRICE_FROM_PARAMS = "_udlo"
    const val AUTO_PRICE_FROM_PARAMS = "price-from"



    const val GUMT_PRICE_TO_PARAMS = "max_price"
    const val EBAY_PRICE_TO_PARAMS = "_udhi"
    const val AUTO_PRICE_TO_PARAMS = "price-to"



    const val GUMT_YEAR_PARAMS = "vehicle_registration_year"
    /**
     * Contains a space, like the other EBAY filter names below.
     */
    const val EBAY_YEAR_PARAM = "Model Year"


    const val AUTO_YEAR_FROM_PARAMS = "year-from"
    const val AUTO_YEAR_TO_PARAMS = "year-to"



    const val GUMT_MILEAGE_PARAMS = "vehicle_mileage"
    const val EBAY_MILE_PARAM = "Vehicle Mileage"
    const val AUTO_MILEAGE_FROM_PARAMS = "minimum-mileage"
    const val AUTO_MILEAGE_TO_PARAMS = "maximum-mileage"


    const val GUMT_DOORS_PARAMS = "vehicle_doors"
    const val AUTO_DOORS_PARAMS =  "quantity-of-doors"
    const val EBAY_DOORS_PARAMS = "Doors"



    const val GUMT_FUEL_PARAM = "vehicle_fuel_type"
    const val EBAY_FUEL_PARAM = "Fuel"
    const val AUTO_FUEL_PARAM = "fuel-type"
    /**
     * Joining several values with this repeats the key; for example, "petrol" + this + "diesel"
     * gives "petrol&fuel-type=diesel".
     */
    const val AUTO_FUEL_SEPARATOR = "&fuel-type="


    const val GUMT_BODY_PARAM = "vehicle_body_type"
    const val EBAY_BODY_PARAM = "Body Type"
    const val AUTO_BODY_PARAM = "body-type"
    /**
     * Works the same way as AUTO_FUEL_SEPARATOR, but for body types.
     */
    const val AUTO_BODY_SEPARATOR = "&body-type="


    const val GUMT_TRANS_PARAM = "vehicle_transmission"
    const val EBAY_TRANS_PARAM = "Transmission"
    const val AUTO_TRANS_PARAM = "transmission"


    const val GUMT_COLOUR_PARAM = "vehicle_colour"
    const val EBAY_COLOUR_PARAM = "Colour"
    const val AUTO_COLOUR_PARAM = "colour"



    const val GUMT_SEATS_PARAMS = "vehicle_seats"
    const val EBAY_SEATS_PARAMS = "Seats"
    const val AUTO_SEATS_FROM_PARAMS = "minimum-seats"
    const val AUTO_SEATS_TO_PARAMS = "maximum-seats"


    const val GUMT_ENGINE_PARAMS = "vehicle_engine_size"
    const val EBAY_ENGINE_PARAM = "Engine Size"
    const val AUTO_ENGINE_FROM_PARAMS = "minimum-badge-engine-size"
    const val AUTO_ENGINE_TO_PARAMS = "maximum-badge-engine-size"


    /**
     * Check intervals in hours, paired by index with BG_FREQ_NAMES; index 3 is 12.
     */
    val BG_FREQ_VALUES =
        listOf (1,3,6,12,24)

    /**
     * Each label has a newline, so it shows on two lines.
     */
    val BG_FREQ_NAMES =
        listOf ("Check\nEvery 1h", "Check\nEvery 3h",  "Check\nEvery 6h",  "Check\nEvery 12h",  "Check\nEvery 24h")


    /**
     * Three entries, in the same order as the ASC, DESC and NEWLY suffix groups above.
     */
    val SORT_NAMES = listOf("Lowest price", "Highest price", "Newly listed")


    const val GUMT_SORT_PREFIX = "sort"
    const val EBAY_SORT_PREFIX = "_sop"
    const val AUTO_SORT_PREFIX = "sort"



    /**
     * Lowercase keys, one for each of the five source prefixes.
     */
    const val GUMT_FIELD_NAME = "gumtree"
    const val EBAY_FIELD_NAME = "ebay"
    const val AUTO_FIELD_NAME = "autotrader"
    const val PARK_FIELD_NAME = "parkers"
    const val MOTO_FIELD_NAME = "motors"



    /**
     * Keys run without gaps from 0 to 35, and the price steps are uneven, e.g. 6 gives "750" and
     * 32 gives "150000".
     */
    val priceRangeHash: HashMap<Int, String> = hashMapOf (
        0 to "0", 1 to "100", 2 to "200", 3 to "300", 4 to "400", 5 to "500", 6 to "750", 7 to "1000", 8 to "2000",
        9 to "3000", 10 to "4000", 11 to "5000", 12 to "6000", 13 to "7000", 14 to "8000", 15 to "9000",
        16 to "12000", 17 to "14000", 18 to "16000", 19 to "18000", 20 to "20000", 21 to "25000", 22 to "30000",
        23 to "35000", 24 to "40000", 25 to "45000", 26 to "50000", 27 to "60000", 28 to "70000", 29 to "80000",
        30 to "90000", 31 to "100000", 32 to "150000", 33 to "200000", 34 to "250000", 35 to "500000"
    )

    /**
     * "-" is the last entry here, so key k is the band at position k+1 in ALL_MILEAGE_NAMES, e.g.
     * key 0 is the first "Up to 10,000 miles".
     */
    val mileageRangeHash: HashMap<Int, String> = hashMapOf (
        0 to "Up to 10,000 miles", 1 to "Up to 20,000 miles", 2 to "Up to 30,000 miles", 3 to "Up to 40,000 miles",
        4 to "Up to 50,000 miles", 5 to "Up to 60,000 miles", 6 to "Up to 70,000 miles", 7 to "Up to 80,000 miles",
        8 to "Up to 90,000 miles", 9 to "Up to 100,000 miles", 10 to "Over 110,000 miles", 11 to "-"
    )

    /**
     * Keys 0 to 5 are bands in cc and key 6 is the "-" placeholder.
     */
    val engineRangeHash: HashMap<Int, String> =  hashMapOf (
        0 to "Up to 999cc", 1 to "1,000-1,999cc", 2 to "2,000-2,999cc", 3 to "3,000-3,999cc",
        4 to "4,000-4,999cc", 5 to "Over 4,999cc", 6 to "-"
    )

    /**
     * Key 0 is "2 doors", which is position 1 in ALL_DOORS_NAMES, and key 4 is the placeholder.
     */
    val doorsRangeHash: HashMap<Int, String> = hashMapOf (
        0 to "2 doors", 1 to "3 doors", 2 to "4 doors", 3 to "5 doors", 4 to "-"
    )


}
