/*
 * Reads car make and model categories from the shared car Realm held on StaticWorker and turns
 * each CarRealm row into a Category. Most lookups run synchronously on that Realm. The phrase
 * search instead starts one asynchronous query per word and, from each query's change listener,
 * merges the hits into one shared list. It then scores that list against the whole phrase, removes
 * duplicates, sorts it and calls back. Makes are rows with no parentName, and models are rows
 * whose parentName names a make, while parentCarCategory opens and closes its own Realm.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Locale
import javax.inject.Inject
import me.xdrop.fuzzywuzzy.FuzzySearch
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.realm.CarRealm
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.realmworker.CarMigration
import net.quavero.carsfinderuk.realmworker.CarModule
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class CarsRealmRepository @Inject constructor() : IRealmRepositories.CarsRealmRepository {

    /**
     * Calls back with null when the shared Realm is null or no row has this id, so the callback
     * always runs exactly once.
     */
    override fun findCategoryById(id: String, categoryCallback: (Category?) -> Unit) {
        val realmCarRealm = StaticWorker.realmCars?.where(CarRealm::class.java)?.equalTo("id", id)?.findFirst()
        categoryCallback(realmCarRealm?.toCategory())
    }

    override fun findCategoryById(id: String): Category? {
        val realmCarRealm = StaticWorker.realmCars?.where(CarRealm::class.java)?.equalTo("id", id)?.findFirst()
        return realmCarRealm?.toCategory()
    }

    /**
     * Only words of two or more characters are queried, each against name or parentName and capped
     * at 25 rows. The callback can therefore fire once per word, each time with every hit gathered
     * so far, and a phrase with no such word never calls back.
     */
    override fun byPhrase(phrase: String, categoriesCallback: (ArrayList<Category>) -> Unit){
        val results = StaticWorker.realmCars!!.where(CarRealm::class.java).findAll()
        // accumulates the results of every word's query
        val autoCars = ArrayList<Category>()
        var autoCarsNoDuplicates = ArrayList<Category>()
        results.forEach {
            autoCarsNoDuplicates.add(it.toCategory())
        }
        // Hyphens become spaces so "AB-CD" is searched as "AB" and "CD"; this uppercased text is
        // also what every hit is scored against.
        var searchTmp = phrase.uppercase(Locale.getDefault()).replace("-", " ")
        for (searchSplit in searchTmp.split(" ")) {
            if (searchSplit.trim().isNotEmpty() && searchSplit.length > 1) {
                val results = StaticWorker.realmCars!!.where(CarRealm::class.java)
                    .like("name", "*$searchSplit*", Case.INSENSITIVE)
                    .or()
                    .like("parentName", "*$searchSplit*", Case.INSENSITIVE)
                    .limit(25)
                    .findAllAsync()
                results.addChangeListener { realmCarsResults ->
                    realmCarsResults.forEach {realmCar ->
                        autoCars.add(realmCar.toCategory())
                    }
                    // Scores are recomputed over the whole accumulated list, which can hold the
                    // same car from several words' results, before duplicates are removed.
                    setSearchMatches(autoCars, searchTmp)
                    autoCarsNoDuplicates = StaticWorker.removeCarDuplicates(autoCars)
                    //sorting from biggest match to lowest
                    if (autoCarsNoDuplicates.size > 1) {
                        // Descending order puts an exact name match, scored 100, at the head of
                        // the list.
                        autoCarsNoDuplicates.sortWith(Comparator { car1, car2 -> car2.matchesToSearchQuery.compareTo(car1.matchesToSearchQuery) })
                    }
                    categoriesCallback(autoCarsNoDuplicates)
                }
            }
        }
    }

    override fun loadCategory(name: String, parentName:String): Category? {
        var carRealm = StaticWorker.realmCars!!.where(CarRealm::class.java)
            .equalTo("name", name, Case.INSENSITIVE)
            .equalTo("parentName", parentName, Case.INSENSITIVE)
            .findFirst()
        // Falls back to a case-sensitive match on name alone when the name and parentName pair
        // finds nothing, ignoring the parent.
        if (carRealm == null) {
            carRealm = StaticWorker.realmCars!!.where(CarRealm::class.java).equalTo("name", name).findFirst()
        }
        return carRealm?.toCategory()
    }

    /**
     * Takes the per-site ids, or only allId when it is set, skipping blanks and repeats within one
     * history. It returns at most six categories, each stamped with its history's createdAt and
     * flagged as an additional item. The same car can appear twice if two histories point to it.
     */
    override fun lastCarCatByHistory(lastHistories: List<HistoryRealm>): List<Category> {
        val lastCars = ArrayList<Category>()
        lastHistories.forEach {history ->
            val ids = if (history.allId.isEmpty()) arrayListOf(history.autoId, history.motoId, history.parkId, history.gumtId, history.ebayId)
                else arrayListOf(history.allId)
            ids.distinct().filter { it.isNotEmpty() }.forEach { carId ->
                val car = StaticWorker.realmCars!!
                    .where(CarRealm::class.java).equalTo("id", carId)
                    .findFirst()

                val cat = car?.toCategory()
                if (cat != null) {
                    cat.historyLastDate = history.createdAt
                    cat.additionalItem = true
                    lastCars.add(cat)
                    if (lastCars.size == 6) return lastCars
                }
            }
        }

        return lastCars
    }

    override fun makes(): ArrayList<Category> {
        val cars = ArrayList<Category>()
        // Makes are rows whose parentName is null or empty, sorted by name; an empty result is
        // reported via FirebaseWorker.addCrash and an empty list is returned.
        val results = StaticWorker.realmCars
            ?.where(CarRealm::class.java)!!
            .beginGroup()
            .isNull("parentName").or().isEmpty("parentName")
            .endGroup()
            .sort("name")
            .findAll()
        if (results != null && results.size > 0) results.forEach { cars.add(it.toCategory()) }
        else FirebaseWorker.addCrash("javaClass", "makes", "makes size = 0", "makes is null - ${results == null}")
        return cars
    }

    override fun models(parentName: String): ArrayList<Category> {
        val cars = ArrayList<Category>()
        // The parent match ignores case and the result is sorted by name; a make with no models
        // yields an empty list.
        StaticWorker.realmCars!!
            .where(CarRealm::class.java)
            .beginGroup()
            .isNotNull("parentName")
            .equalTo("parentName", parentName, Case.INSENSITIVE)
            .endGroup()
            .sort("name")
            .findAll()
            .forEach { cars.add(it.toCategory()) }
        return cars
    }

    override fun findSiteCategory(site: String, link: String, parentName: String): Category? {
        // Maps the site's display name to the column that holds that site's link.
        val siteStr = when (site) {
            "Motors" -> "motors"
            "Gumtree" -> "gumtree"
            "Ebay" -> "ebay"
            "Autotrader" -> "autotrader"
            "Parkers" -> "parkers"
            else -> ""
        }
        if (link.isEmpty()) return null

        // With an empty parentName, any row holding the link matches; otherwise parentName must
        // also match exactly, case included.
        val carRealm = if (parentName.isEmpty())
            StaticWorker.realmCars
                ?.where(CarRealm::class.java)
                ?.equalTo(siteStr, link)
                ?.findFirst()
            else StaticWorker.realmCars
            ?.where(CarRealm::class.java)
            ?.equalTo(siteStr, link)
            ?.equalTo("parentName", parentName)
            ?.findFirst()

        return carRealm?.toCategory()
    }

    override fun parentCarCategory(parentName: String, site: String): Category? {
        // Uses a separate Realm on agemp.realm at schema version 4 rather than the shared
        // instance.
        val config = RealmConfiguration.Builder()
            .name("agemp.realm")
            .modules(CarModule())
            .migration(CarMigration())
            .schemaVersion(4)
            .build()
        val realmPc = Realm.getInstance(config)
        val carRealm = realmPc.where(CarRealm::class.java)
            .equalTo("name", parentName, Case.INSENSITIVE)
            .isNotNull(site)
            .findFirst()

        // The Category is built before close() because objects from a closed Realm can no longer
        // be read.
        val category = carRealm?.toCategory()
        realmPc.close()
        return category
    }

    /**
     * Compares the space-free phrase with both "parent name" and "name parent" orderings and keeps
     * the higher FuzzySearch.ratio. If the car's name alone equals the phrase, ignoring case and
     * spaces, the score is forced to 100; for example, phrase "A B" and name "ab" score 100.
     */
    private fun setSearchMatches(carsList: ArrayList<Category>, phrase: String) {
        for (category in carsList) {
            val parentNameName = category.parentName + " " + category.name
            val namePrentName = category.name + " " + category.parentName
            val firstMatch = FuzzySearch.ratio(phrase.replace(" ", ""), parentNameName.replace(" ", ""))
            val secondMatch = FuzzySearch.ratio(phrase.replace(" ", ""), namePrentName.replace(" ", ""))

            val heighestMathc = if (firstMatch > secondMatch) firstMatch else secondMatch

            category.matchesToSearchQuery = heighestMathc
            if (category.name.replace(" ", "").equals(phrase.replace(" ", ""), true))
                category.matchesToSearchQuery = 100
        }
    }
}
