// Stands in for the listing sites' search pages and APIs, offer pages, image hosts and the MOT history API: each
// request is read as the app's site code writes it, the matching offers of Cars.kt are chosen, sorted and paged, and
// the answer is written in the shape the app's parser for that site reads.
package net.quavero.carsfinderuk.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.NumberFormat
import java.util.Locale
import javax.imageio.ImageIO

object Sites {
    private val png by lazy {
        val img = BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { for (x in 0 until 8) for (y in 0 until 6) setRGB(x, y, 0xCCCCCC) }
        ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun answer(r: Req): Answer = when {
        // Every image request gets the same 8 by 6 grey PNG, labelled image/png even when the URL
        // asks for a .jpg or .webp. The real image hosts instead return the listing's own photo
        // for each URL.
        r.host == "i.ebayimg.com" || Regex("\\.(jpe?g|png|webp)$", RegexOption.IGNORE_CASE).containsMatchIn(r.path) ->
            Answer(200, "image/png", png)
        r.host == "www.autotrader.co.uk" -> auto(r, Params(r.query))
        r.host == "www.ebay.co.uk" -> ebay(r, Params(r.query, 2))
        r.host == "www.motors.co.uk" -> moto(r)
        r.host == "www.parkers.co.uk" -> park(r, Params(r.query))
        r.host == "www.gumtree.com" -> gumt(r, Params(r.query))
        // MOT history is answered for any registration without reading the request headers. The
        // real MOT history API turns away requests that do not carry its API key.
        r.host == "beta.check-mot.service.gov.uk" && r.path == "/trade/vehicles/mot-tests" -> mot(Params(r.query)["registration"])
        else -> null
    } ?: Answer(404, "text/html", "<html><body><h1>Not found</h1></body></html>".toByteArray())

    /** A query string's values by name, each decoded [times] times (eBay's filter names and values are encoded twice). */
    private class Params(query: String, times: Int = 1) {
        val all = query.split('&').filter { '=' in it }.map { it.substringBefore('=').dec(times) to it.substringAfter('=').dec(times) }
            .groupBy({ it.first }, { it.second })
        operator fun get(name: String) = all[name]?.lastOrNull().orEmpty()
        private fun String.dec(times: Int) = (1..times).fold(this) { s, _ -> runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s) }
    }

    private fun int(s: String?) = Regex("-?\\d+").find(s.orEmpty())?.value?.toIntOrNull() ?: 0
    private fun gbp(n: Int) = "£" + NumberFormat.getIntegerInstance(Locale.UK).format(n)
    private fun specs(c: Car) = listOf("${c.year}", c.body, NumberFormat.getIntegerInstance(Locale.UK).format(c.mileage) + " miles",
        c.trans, c.fuel, c.colour, c.location)
    private fun List<Car>.page(n: Int, size: Int) = drop((n.coerceAtLeast(1) - 1) * size).take(size)
    private fun pages(total: Int, size: Int) = (total + size - 1) / size
    private fun html(title: String, body: String) =
        Answer(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>$title</title></head><body>$body</body></html>".toByteArray())
    private fun json(o: Any, code: Int = 200) =
        Answer(code, "application/json; charset=utf-8", GsonBuilder().disableHtmlEscaping().create().toJson(o).toByteArray())
    private fun li(items: List<String>, cls: String = "") = items.joinToString("") { "<li$cls>$it</li>" }

    private fun auto(r: Req, p: Params): Answer? {
        val c = Cars.byId(r.path.substringAfterLast('/'))
        return when {
            r.path == "/car-search" -> Query().apply {
                make = p["make"]; model = p["model"]; words = p["keywords"]; minPrice = int(p["price-from"]); maxPrice = int(p["price-to"])
                minYear = int(p["year-from"]); maxYear = int(p["year-to"]); minMiles = int(p["minimum-mileage"]); maxMiles = int(p["maximum-mileage"])
                doors = int(p["quantity-of-doors"]); seats = int(p["minimum-seats"]); trans = p["transmission"]; colour = p["colour"]
                fuels = p.all["fuel-type"].orEmpty(); bodies = p.all["body-type"].orEmpty()
                sort = listOf("price-asc", "price-desc", "datedesc").indexOf(p["sort"]).coerceAtLeast(0); page = int(p["page"])
            }.let { q ->
                val found = q.run()
                html("Used cars for sale", "<h1 class=\"search-form__count js-results-count\">${found.size} cars found</h1>" +
                    "<section id=\"content\"><ul class=\"search-page__products\">" + found.page(q.page, 20).joinToString("") {
                        "<li class=\"search-page__result\"><article data-standout-type=\"\"><h3 class=\"product-card-details__title\">${it.title}</h3>" +
                            "<section class=\"product-card-image\"><img src=\"https://www.autotrader.co.uk/media/w480h360/a${it.id}_1.jpg\"></section>" +
                            "<a class=\"listing-fpa-link\" href=\"/car-details/${it.id}?onesearchad=Used\">${it.title}</a>" +
                            "<div class=\"product-card-pricing__price\">${gbp(it.price)}</div><ul class=\"listing-key-specs\">${li(specs(it))}</ul></article></li>"
                    } + "</ul></section>")
            }
            r.path.startsWith("/json/") -> json(c?.let {
                mapOf("advert" to mapOf("imageUrls" to (1..3).map { n -> "https://www.autotrader.co.uk/media/{resize}/a${it.id}_$n.jpg" }),
                    "pageData" to mapOf("tracking" to mapOf("vehicle_price" to "${it.price}")))
            } ?: mapOf("error" to true))
            r.path.startsWith("/car-details/") && c != null -> html(c.title, "<div class=\"gallery-thumbs\">" +
                (1..3).joinToString("") { "<img src=\"https://www.autotrader.co.uk/media/w480h360/a${c.id}_$it.jpg\">" } +
                "</div><p class=\"vehicle-price gui-advert-price\">${gbp(c.price)}</p>")
            else -> null
        }
    }

    private fun ebay(r: Req, p: Params): Answer? {
        if (r.path.startsWith("/itm/")) {
            val c = Cars.byId(r.path.substringAfterLast('/'))
                ?: return html("eBay", "<span class=\"statusLeftContent\">This listing has ended.</span>")
            return html("${c.title} | eBay", "<h1>${c.title}</h1><span id=\"prcIsum\">${gbp(c.price)}.00</span><div id=\"vi_main_img_fs\">" +
                (1..3).joinToString("") { "<img src=\"http://i.ebayimg.com/thumbs/images/g/e${c.id}n$it/s-l64.jpg\">" } + "</div>")
        }
        val q = Query().apply {
            make = Cars.makeIn(r.path); model = p["Model"]; words = p["_nkw"]; minPrice = int(p["_udlo"]); maxPrice = int(p["_udhi"])
            p["Model Year"].split('|').mapNotNull { it.trim().toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { minYear = it.min(); maxYear = it.max() }
            miles(p["Vehicle Mileage"]); doors = int(p["Doors"]); seats = int(p["Seats"]); trans = p["Transmission"]; colour = p["Colour"]
            fuels = p["Fuel"].split('|'); bodies = p["Body Type"].split('|')
            sort = listOf("2", "3", "10").indexOf(p["_sop"]).coerceAtLeast(0); page = int(p["_pgn"])
        }
        val found = q.run()
        return html("Cars for sale | eBay", "<h1 class=\"srp-controls__count-heading\">${found.size} results</h1>" +
            "<div id=\"mainContent\"><section id=\"w5\"><ul class=\"srp-results\">" +
            found.page(q.page, int(p["_ipg"]).takeIf { it > 0 } ?: 25).joinToString("") {
                "<li class=\"s-item\"><img src=\"https://i.ebayimg.com/thumbs/images/g/e${it.id}n1/s-l225.jpg\">" +
                    "<a class=\"s-item__link\" href=\"https://www.ebay.co.uk/itm/${it.id}?hash=item\"><h3 class=\"s-item__title\">${it.title}</h3></a>" +
                    "<div class=\"s-item__subtitle\">${it.year} · ${it.body}</div><span class=\"s-item__price\">${gbp(it.price)}.00</span>" +
                    "<div class=\"s-item__details clearfix\">" + specs(it).drop(2).joinToString("") {
                        s -> "<span class=\"s-item__detail s-item__detail--secondary\">$s</span>" } + "</div></li>"
            } + "</ul></section></div>")
    }

    private fun moto(r: Req): Answer? {
        if (r.method == "POST" && r.path == "/search/car/results") {
            val body = JsonParser.parseString(r.body).asJsonObject
            val s = body.getAsJsonObject("searchPanelParameters")
            fun one(k: String) = s.get(k)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            fun list(k: String) = s.getAsJsonArray(k)?.map { it.asString }.orEmpty()
            val makeModel = s.getAsJsonArray("MakeModels")?.firstOrNull()?.asJsonObject
            val q = Query().apply {
                make = makeModel?.get("Value")?.asString.orEmpty(); model = makeModel?.getAsJsonArray("Models")?.firstOrNull()?.asString.orEmpty()
                minPrice = int(one("MinPrice")); maxPrice = int(one("MaxPrice")); maxMiles = int(one("Mileage"))
                int(one("Age")).takeIf { it > 0 }?.let { minYear = Cars.thisYear - it }
                doors = int(list("Doors").firstOrNull()); seats = int(list("Seats").firstOrNull()); fuels = list("FuelTypes"); bodies = list("BodyStyles")
                trans = list("Transmissions").firstOrNull().orEmpty(); colour = list("Colours").firstOrNull().orEmpty()
                sort = (int(one("SortOrder")) - 1).coerceIn(0, 2); page = body.getAsJsonObject("pagination")?.get("CurrentPage")?.asInt ?: 1
            }
            val found = q.run()
            return json(mapOf("Results" to found.page(q.page, 25).map {
                mapOf("ObjectType" to "UsedVehicleResult", "DetailsPageUrl" to "/car-${it.id}/", "GBPPrice" to gbp(it.price),
                    "MainImage" to mapOf("Medium" to "https://www.motors.co.uk/vehicle/m${it.id}_1a.jpg"), "Model" to it.model,
                    "Title" to it.title, "IsFeaturedAdvert" to false, "ImageCount" to 3, "MileageInt" to it.mileage, "Variant" to it.trim,
                    "FuelType" to it.fuel, "Transmission" to it.trans, "Distance" to it.id % 40 + 1, "Dealer" to mapOf("Name" to "${it.location} Cars"))
            }, "Pagination" to mapOf("CurrentPage" to q.page, "LastPage" to pages(found.size, 25), "BasicResultCount" to found.size, "PageSize" to 25)))
        }
        if (!r.path.startsWith("/car-")) return null
        val c = Cars.byId(r.path.removePrefix("/car-").trim('/')) ?: return html("Motors", "<header class=\"splash\">Vehicle not found</header>")
        return html(c.title, "<div class=\"header-price\"><div><div><div><h2>${gbp(c.price)}</h2></div></div></div></div>" +
            "<div class=\"vdp-header__vehicle\">${c.title}</div><script>m.Store.dispatch(m.Action('setVehicle'), {\"Images\": [" +
            (1..3).joinToString(",") { "\"https://www.motors.co.uk/vehicle/m${c.id}_$it.jpg\"" } + "]});</script>")
    }

    private fun park(r: Req, p: Params): Answer? = when {
        r.method == "POST" && r.path == "/api/cars/for-sale/results" -> json(mapOf("searchResultsUrl" to "/cars-for-sale/used/?_qs=" +
            URLEncoder.encode(r.body.split('&').filterNot { it.endsWith('=') }.joinToString("&"), "UTF-8")))
        r.path == "/cars-for-sale/used/" -> {
            val s = Params(p["_qs"])
            val q = Query().apply {
                make = s["manufacturer"]; model = s["range"]; minPrice = int(s["priceMin"]); maxPrice = int(s["priceMax"])
                minYear = int(s["yearMin"]); maxYear = int(s["yearMax"]); miles(s["mileage"]); doors = int(s["numberOfDoors"])
                seats = int(s["numberOfSeats"]); bodies = listOf(s["carType"]); fuels = listOf(s["fuelType"]); trans = s["gearbox"]
                colour = s["colour"]; page = int(p["page"])
                sort = r.headers["cookie"].orEmpty().let { if ("Desc" in it) 1 else if ("Asc" in it) 0 else 2 }
            }
            val found = q.run()
            html("Used cars for sale | Parkers", "<span class=\"results-header__count__total\">${found.size}</span>" +
                "<ul class=\"results-paging__pages\">${li((1..pages(found.size, 30)).map { "$it" }, " class=\"results-paging__pages__number\"")}</ul><ul>" +
                found.page(q.page, 30).joinToString("") {
                    val href = "/cars-for-sale/used/details/${it.id}/"
                    "<li class=\"result-item\"><article><a class=\"for-sale-result-item__image\" href=\"$href\">" +
                        "<img data-src=\"https://www.parkers.co.uk/media/300x200/p${it.id}.jpg\"></a><a class=\"panel__primary-link\" href=\"$href\">${it.title}</a>" +
                        "<h3 class=\"for-sale-result-item__sub-heading\">${it.trim} ${it.doors}dr</h3><ul class=\"for-sale-result-item__specs\">${li(specs(it))}</ul>" +
                        "<div class=\"for-sale-result-item__price__value\">${gbp(it.price)}</div></article></li>"
                } + "</ul>")
        }
        r.path.startsWith("/cars-for-sale/used/details/") -> Cars.byId(r.path.trim('/').substringAfterLast('/'))?.let { c ->
            html(c.title, (1..3).joinToString("") { "<a class=\"rsImg\" href=\"https://www.parkers.co.uk/media/1000x750/p${c.id}_$it.jpg\"></a>" } +
                "<ul><li class=\"cfs-used-details-page__summary__price price\">${gbp(c.price)}</li></ul>")
        }
        else -> null
    }

    private fun gumt(r: Req, p: Params): Answer? {
        if (r.path.startsWith("/p/")) {
            val c = Cars.byId(r.path.substringAfterLast('/')) ?: return null
            return html("${c.title} | in ${c.location} | Gumtree", "<meta itemprop=\"price\" content=\"${c.price}\"><script>Gum.domain = {imageUrls: [" +
                (1..3).joinToString(",") { "\"https://i.ebayimg.com/00/s/z/g${c.id}n$it/\$_86.JPG\"" } + "], ad: ${c.id}};</script>" + gumtAssets)
        }
        if (r.path != "/search") return null
        val q = Query().apply {
            make = p["vehicle_make"]; model = p["vehicle_model"]; words = p.all["q"].orEmpty().filter { it != "SUV" }.joinToString(" ")
            minPrice = int(p["min_price"]); maxPrice = int(p["max_price"]); miles(p["vehicle_mileage"])
            p["vehicle_registration_year"].let { y -> int(y).takeIf { it > 0 }?.let { if ("over" in y) maxYear = Cars.thisYear - it else minYear = Cars.thisYear - it } }
            doors = int(p["vehicle_doors"]); seats = int(p["vehicle_seats"]); fuels = listOf(p["vehicle_fuel_type"]); bodies = listOf(p["vehicle_body_type"])
            trans = p["vehicle_transmission"]; colour = p["vehicle_colour"]; page = int(p["page"])
            sort = listOf("price_lowest_first", "price_highest_first", "date").indexOf(p["sort"]).coerceAtLeast(0)
        }
        val found = q.run()
        return html("Cars for sale | Gumtree", "<main id=\"fullListings\"><header id=\"srpResultsHeader\"><h2 class=\"h2-responsive\">" +
            "${found.size} cars for sale</h2></header><h1 class=\"h1-responsive\">${found.size} results</h1><div id=\"srp-results\"><ul>" +
            found.page(q.page, 25).joinToString("") {
                "<li class=\"natural\"><a class=\"listing-link\" href=\"/p/cars/${Cars.norm(it.title)}/${it.id}\"><div class=\"listing-thumbnail\">" +
                    "<img data-src=\"https://i.ebayimg.com/00/s/z/g${it.id}n1/\$_99.JPG\"></div><h2 class=\"listing-title\">${it.title}</h2>" +
                    "<p class=\"listing-description\">${specs(it).joinToString(", ")}</p><span class=\"listing-price\">${gbp(it.price)}</span></a></li>"
            } + "</ul></div></main>" + gumtAssets)
    }

    /** The scripts and stylesheets a Gumtree page names, as the site's pages do (a WebView asks for each). */
    private val gumtAssets = (1..16).joinToString("") { "<script src=\"/static/js/chunk-$it.js\"></script>" } +
        (1..8).joinToString("") { "<link rel=\"stylesheet\" href=\"/static/css/part-$it.css\">" }

    private fun mot(reg: String): Answer {
        val c = Cars.byReg(reg) ?: return json(mapOf("errorMessage" to "No MOT Tests found with vehicle registration : $reg"), 404)
        val tests = (Cars.thisYear - 1 downTo c.year + 3).map { t ->
            val failed = (c.id + t) % 4 == 0
            mapOf("completedDate" to "$t.03.${10 + c.id % 18} 10:${10 + t % 50}:07", "testResult" to if (failed) "FAILED" else "PASSED",
                "expiryDate" to if (failed) "" else "${t + 1}.03.${9 + c.id % 18}", "odometerValue" to "${c.mileage * (t - c.year) / (Cars.thisYear - c.year)}",
                "odometerUnit" to "mi", "odometerResultType" to "READ", "motTestNumber" to "${c.id}$t",
                "rfrAndComments" to if (failed) listOf(mapOf("text" to "Nearside Front Tyre tread depth below requirements", "type" to "FAIL", "dangerous" to false))
                else listOf(mapOf("text" to "Oil leak, but not excessive", "type" to "ADVISORY", "dangerous" to false)).take(t % 2))
        }
        return json(listOf(mapOf("registration" to c.reg.replace(" ", ""), "make" to c.make.uppercase(), "model" to c.model.uppercase(),
            "firstUsedDate" to "${c.year}.03.01", "manufactureDate" to "${c.year}.02.14", "registrationDate" to "${c.year}.03.01",
            "fuelType" to c.fuel, "engineSize" to "${c.cc}", "primaryColour" to c.colour, "vehicleId" to "v${c.id}", "motTests" to tests)))
    }
}
