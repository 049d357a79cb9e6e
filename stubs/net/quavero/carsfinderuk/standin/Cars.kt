// Stands in for the listing sites' stock: the offers the HTTP stand-in (StandIn.kt) searches, pages and shows,
// made from one row per model (the car catalogue's makes and models), and the MOT tests of their plates.
package net.quavero.carsfinderuk.standin

import java.util.Calendar
import kotlin.math.pow

class Car(
    val id: Int, val make: String, val model: String, val trim: String, val price: Int, val year: Int,
    val mileage: Int, val fuel: String, val body: String, val trans: String, val doors: Int, val seats: Int,
    val colour: String, val location: String, val reg: String, val cc: Int, val listed: Int
) {
    val title get() = "$make $model $trim"
}

object Cars {
    // make | model (as res/raw/agemp names them) | body | doors | seats | fuels | price when new | engine cc
    private val MODELS = """
        Audi|A1|Hatchback|5|5|Petrol|20000|999
        Audi|A3|Hatchback|5|5|Petrol,Diesel|26000|1498
        Audi|A4|Saloon|4|5|Diesel,Petrol|33000|1968
        Audi|Q5|SUV|5|5|Diesel,Hybrid|45000|1968
        BMW|1 Series|Hatchback|5|5|Petrol,Diesel|27000|1499
        BMW|3 Series|Saloon|4|5|Petrol,Diesel,Hybrid|36000|1998
        BMW|5 Series|Saloon|4|5|Diesel,Hybrid|45000|1995
        BMW|X5|SUV|5|5|Diesel,Hybrid|62000|2993
        Ford|Fiesta|Hatchback|5|5|Petrol|18000|998
        Ford|Focus|Hatchback|5|5|Petrol,Diesel|23000|999
        Ford|Kuga|SUV|5|5|Petrol,Diesel,Hybrid|30000|1497
        Ford|Puma|SUV|5|5|Petrol|25000|999
        Honda|Civic|Hatchback|5|5|Petrol,Hybrid|28000|1498
        Honda|CR-V|SUV|5|5|Hybrid,Petrol|36000|1993
        Honda|Jazz|Hatchback|5|5|Petrol,Hybrid|20000|1318
        Mercedes-Benz|A Class|Hatchback|5|5|Petrol,Diesel|30000|1332
        Mercedes-Benz|C Class|Saloon|4|5|Diesel,Petrol|40000|1950
        Mercedes-Benz|E Class|Estate|5|5|Diesel,Hybrid|50000|1950
        Mercedes-Benz|GLC|SUV|5|5|Diesel,Hybrid|50000|1950
        Toyota|Aygo|Hatchback|5|4|Petrol|14000|998
        Toyota|Corolla|Hatchback|5|5|Hybrid|28000|1798
        Toyota|RAV4|SUV|5|5|Hybrid|36000|2487
        Toyota|Yaris|Hatchback|5|5|Hybrid,Petrol|20000|1490
        Vauxhall|Astra|Hatchback|5|5|Petrol,Diesel|24000|1199
        Vauxhall|Corsa|Hatchback|5|5|Petrol,Electric|18000|1199
        Vauxhall|Insignia|Estate|5|5|Diesel,Petrol|28000|1496
        Vauxhall|Mokka|SUV|5|5|Petrol,Electric|25000|1199
        Volkswagen|Golf|Hatchback|5|5|Petrol,Diesel,Electric|27000|1498
        Volkswagen|Passat|Estate|5|5|Diesel,Hybrid|33000|1968
        Volkswagen|Polo|Hatchback|5|5|Petrol|19000|999
        Volkswagen|Tiguan|SUV|5|7|Diesel,Petrol|34000|1984
    """.trim().lines().map { it.trim().split('|') }

    private val TRIMS = listOf("S", "SE", "Sport", "Design", "Premium")
    private val COLOURS = listOf("Black", "White", "Silver", "Grey", "Blue", "Red", "Green", "Yellow")
    private val TOWNS = listOf("Birmingham", "Manchester", "Leeds", "Bristol", "London", "Glasgow", "Cardiff", "Nottingham")
    const val PER_MODEL = 48

    /** Every offer, the same on each site; values are a fixed function of the model row and the offer's number. */
    val all: List<Car> = MODELS.flatMapIndexed { m, (make, model, body, doors, seats, fuels, price, cc) ->
        (0 until PER_MODEL).map { i ->
            val id = m * 100 + i + 1
            val year = 2010 + (i * 5 + m * 3) % 14
            val age = 2024 - year
            val mileage = (age * 7000 + (i * 1237 + m * 311) % 9000).coerceAtLeast(800)
            val value = price.toInt() * 0.9.pow(age) * (1 - mileage / 400000.0) + (i % 7) * 150
            val abc = (0..2).map { 'A' + id / 26.0.pow(2 - it).toInt() % 26 }.joinToString("")
            Car(id, make, model, TRIMS[(i + m * 2) % TRIMS.size], ((value / 5).toInt() * 5).coerceAtLeast(1000),
                year, mileage, fuels.split(',').let { it[(i + m) % it.size] }, body,
                if ((i * 3 + m) % 5 < 2) "Automatic" else "Manual", doors.toInt(), seats.toInt(),
                COLOURS[(i * 5 + m) % COLOURS.size], TOWNS[(i * 3 + m) % TOWNS.size],
                "L${'A' + m % 26}${year % 100} $abc", cc.toInt(), (id * 7919) % 1009)
        }
    }

    private operator fun <T> List<T>.component6() = this[5]
    private operator fun <T> List<T>.component7() = this[6]
    private operator fun <T> List<T>.component8() = this[7]

    fun norm(s: String) = s.lowercase().filter { it.isLetterOrDigit() }

    /** The data set's make named by [text] (a site value, a path or a phrase), or "". */
    fun makeIn(text: String) = all.map { it.make }.distinct().firstOrNull { norm(text).contains(norm(it)) }.orEmpty()

    fun byId(id: String?) = all.firstOrNull { it.id.toString() == id }

    fun byReg(reg: String?) = all.firstOrNull { norm(it.reg) == norm(reg.orEmpty()) }

    /** Fuel as one of petrol, diesel, electric, hybrid, whatever a site calls it. */
    fun fuelKind(s: String) = norm(s).let {
        when {
            "hybrid" in it || "plugin" in it || ("petrol" in it && "electric" in it) -> "hybrid"
            "electric" in it -> "electric"
            "diesel" in it -> "diesel"
            "petrol" in it || "lpg" in it || "gas" in it -> "petrol"
            else -> it
        }
    }

    val thisYear get() = Calendar.getInstance().get(Calendar.YEAR)
}

/** What a site's request asks for; 0 or empty means no limit. sort: 0 cheapest, 1 dearest, 2 newest listed. */
class Query {
    var make = ""; var model = ""; var words = ""
    var minPrice = 0; var maxPrice = 0; var minYear = 0; var maxYear = 0; var minMiles = 0; var maxMiles = 0
    var doors = 0; var seats = 0; var trans = ""; var colour = ""
    var fuels = listOf<String>(); var bodies = listOf<String>()
    var sort = 0; var page = 1

    private fun fits(c: Car) = (make.isEmpty() || Cars.norm(make) == Cars.norm(c.make)) &&
        (model.isEmpty() || Cars.norm(model) == Cars.norm(c.model)) &&
        words.split(' ').all { it.isBlank() || c.title.contains(it.trim(), true) } &&
        (minPrice <= 0 || c.price >= minPrice) && (maxPrice <= 0 || c.price <= maxPrice) &&
        (minYear <= 0 || c.year >= minYear) && (maxYear <= 0 || c.year <= maxYear) &&
        (minMiles <= 0 || c.mileage >= minMiles) && (maxMiles <= 0 || c.mileage <= maxMiles) &&
        (doors <= 0 || c.doors == doors) && (seats <= 0 || c.seats == seats) &&
        (trans.isBlank() || Cars.norm(trans).startsWith(Cars.norm(c.trans))) &&
        (colour.isBlank() || colour.trim().equals(c.colour, true)) &&
        (fuels.none { it.isNotBlank() } || fuels.any { it.isNotBlank() && Cars.fuelKind(it) == Cars.fuelKind(c.fuel) }) &&
        (bodies.none { it.isNotBlank() } || bodies.any { Cars.norm(it).contains(Cars.norm(c.body)) ||
            (c.body == "MPV" && it.contains("people", true)) })

    /** Every matching offer, in the asked order. */
    fun run(): List<Car> = Cars.all.filter(::fits).let { found ->
        when (sort) {
            1 -> found.sortedWith(compareByDescending<Car> { it.price }.thenBy { it.id })
            2 -> found.sortedByDescending { it.listed }
            else -> found.sortedWith(compareBy<Car> { it.price }.thenBy { it.id })
        }
    }

    /** Limits from a site's text: "0-20000", "up_to_30000", "over_80000", "Less than 10,000 miles|10,000 to 24,999 miles". */
    fun span(text: String): Pair<Int, Int>? = text.split('|').filter { it.isNotBlank() }.map { part ->
        val n = Regex("\\d+").findAll(part.replace(",", "")).map { it.value.toInt() }.toList()
        when {
            n.size >= 2 -> n[0] to n[1]
            n.isEmpty() -> 0 to 0
            Regex("over|more|above", RegexOption.IGNORE_CASE).containsMatchIn(part) -> n[0] to 0
            else -> 0 to n[0]
        }
    }.takeIf { it.isNotEmpty() }?.let { s -> s.minOf { it.first } to (if (s.any { it.second == 0 }) 0 else s.maxOf { it.second }) }

    fun miles(text: String) = span(text)?.let { minMiles = it.first; maxMiles = it.second }
}
