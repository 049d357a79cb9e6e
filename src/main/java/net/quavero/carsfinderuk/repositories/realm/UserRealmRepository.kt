/*
 * Keeps the app's per-user settings in one UserRealm record inside the realmUser instance:
 * rate-dialog state and date, start ID, filter layouts, use count and the last chosen category for
 * each listing source. Reads go through user(), which creates the record when it is missing.
 * Writes run in executeTransaction, so creating the record and updating it commit together.
 * create() joins a transaction that is already open or opens its own, which lets both reads and
 * write blocks use it. realmUser must be set before any method that uses it is called, since each
 * one asserts it with !!.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.constans.FiltersLayoutType
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.realm.UserRealm
import net.quavero.carsfinderuk.util.StaticWorker.appStartDate
import net.quavero.carsfinderuk.util.StaticWorker.rateDiffDays
import net.quavero.carsfinderuk.util.StaticWorker.rateLaterDays
import net.quavero.carsfinderuk.util.StaticWorker.realmUser

class UserRealmRepository @Inject constructor() : IRealmRepositories.UserRealmRepository {

    /**
     * Returns the first stored user, creating one when none exists (inside any open transaction),
     * so getters never see null.
     */
    override fun user(realm: Realm): UserRealm {
        val user: UserRealm? = realm.where<UserRealm>(UserRealm::class.java).findFirst()
        return user ?: create(realm)
    }

    override fun create(realm: Realm): UserRealm {
        // an open transaction is joined; otherwise the new user is committed on its own
        val ownTransaction = !realm.isInTransaction
        if (ownTransaction) {
            realm.beginTransaction()
        }
        val user = realm.createObject<UserRealm>(UserRealm::class.java)
        // The first rate prompt date is creation time plus rateDiffDays; for example, a user
        // created on the 10th with rateDiffDays of 3 gets the 13th.
        user.displayRateDate = addDaysToDate(Date(), rateDiffDays)
        user.useCount = 0
        user.appStartDate = appStartDate
        if (ownTransaction) {
            realm.commitTransaction()
        }
        return user
    }

    override fun bindStatDate() {
        realmUser!!.executeTransaction{
            var user= user(it)
            // A stored start date is kept. A user just created by user(it) already has
            // appStartDate from create(), so this branch only fills a record whose value is still
            // empty.
            if(user.appStartDate.isEmpty()){
                user.appStartDate = appStartDate
            }
        }
    }

    override fun rateState(state: String) {
        realmUser!!.executeTransaction {
            val user = user(it)
            user.rateState = state
            // postpone the rate dialog when the user chose to rate later
            if (state == "rate_later") {
                // Any other state keeps the existing displayRateDate.
                user.displayRateDate = addDaysToDate(Date(), rateLaterDays)
            }
        }
    }

    override fun startID(): String {
        return user(realmUser!!).startID
    }

    override fun startID(startId: String) {
        realmUser!!.executeTransaction {
            user(it).startID = startId
        }
    }

    override fun rateState(): String {
        return user(realmUser!!).rateState
    }

    override fun rateDisplayDate(): String {
        // Returns Date's default toString text, not a custom format, so callers that parse it must
        // expect that form.
        return user(realmUser!!).displayRateDate.toString()
    }

    override fun filtersLayout(): String {
        return user(realmUser!!).filtersLayout
    }

    override fun filtersLayout(layout: FiltersLayoutType) {
        realmUser!!.executeTransaction {
            // Only SLIM selects the slim value, and every other layout type is stored as full. The
            // same mapping is repeated for the drawer layout below.
            user(it).filtersLayout = if (layout === FiltersLayoutType.SLIM) "filters_layout_slim" else "filters_layout_full"
        }
    }

    override fun filtersDwrLayout(): String {
        return user(realmUser!!).filtersDwrLayout
    }

    override fun filtersDwrLayout(layout: FiltersLayoutType) {
        realmUser!!.executeTransaction {
            user(it).filtersDwrLayout = if (layout === FiltersLayoutType.SLIM) "filters_layout_slim" else "filters_layout_full"
        }
    }

    override fun incrementUseCount() {
        realmUser!!.executeTransaction {
            val user = user(it)
            // The read and the write happen inside one transaction, so the stored count rises by
            // exactly one per call.
            user.useCount = user.useCount + 1
        }
    }

    /**
     * Calendar.DATE addition rolls over month and year ends, so 30 January plus 3 days gives 2
     * February. A negative count moves the date backwards.
     */
    private fun addDaysToDate(date: Date, days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.DATE, days)
        return cal.time
    }

    override fun lastChosenCategoryAuto(): HashMap<String, String> {
        // The returned map holds exactly one entry, with the parent name as key and the link as
        // value. Each user() call looks the record up again.
        return hashMapOf( Pair(user(realmUser!!).lastCarCatAutoParent, user(realmUser!!).lastCarCatAutoLink) )
    }

    override fun lastChosenCategoryMoto(): HashMap<String, String> {
        return hashMapOf( Pair(user(realmUser!!).lastCarCatMotoParent, user(realmUser!!).lastCarCatMotoLink) )
    }

    override fun lastChosenCategoryPark(): HashMap<String, String> {
        return hashMapOf( Pair(user(realmUser!!).lastCarCatParkParent, user(realmUser!!).lastCarCatParkLink) )
    }

    override fun lastChosenCategoryGumt(): HashMap<String, String> {
        return hashMapOf( Pair(user(realmUser!!).lastCarCatGumtParent, user(realmUser!!).lastCarCatGumtLink) )
    }

    override fun lastChosenCategoryEbay(): HashMap<String, String> {
        return hashMapOf( Pair(user(realmUser!!).lastCarCatEbayParent, user(realmUser!!).lastCarCatEbayLink) )
    }

    override fun lastChosenCategoryAuto(category: Category?) {
        realmUser!!.executeTransaction {
            // Inside executeTransaction the realm is already in a transaction, so create() joins
            // it instead of committing separately.
            val user = it.where(UserRealm::class.java).findFirst() ?: create(it)
            // A null category clears both fields to empty strings, so the matching getter then
            // returns one entry whose key and value are both empty.
            user.lastCarCatAutoParent = category?.parentName ?: ""
            user.lastCarCatAutoLink = category?.autotrader ?: ""
        }
    }

    override fun lastChosenCategoryMoto(category: Category?) {
        realmUser!!.executeTransaction {
            val user = it.where(UserRealm::class.java).findFirst() ?: create(it)
            user.lastCarCatMotoParent = category?.parentName ?: ""
            user.lastCarCatMotoLink = category?.motors ?: ""
        }
    }

    override fun lastChosenCategoryPark(category: Category?) {
        realmUser!!.executeTransaction {
            val user = it.where(UserRealm::class.java).findFirst() ?: create(it)
            user.lastCarCatParkParent = category?.parentName ?: ""
            user.lastCarCatParkLink = category?.parkers ?: ""
        }
    }

    override fun lastChosenCategoryGumt(category: Category?) {
        realmUser!!.executeTransaction {
            val user = it.where(UserRealm::class.java).findFirst() ?: create(it)
            user.lastCarCatGumtParent = category?.parentName ?: ""
            user.lastCarCatGumtLink = category?.gumtree ?: ""
        }
    }

    override fun lastChosenCategoryEbay(category: Category?) {
        realmUser!!.executeTransaction {
            val user = it.where(UserRealm::class.java).findFirst() ?: create(it)
            user.lastCarCatEbayParent = category?.parentName ?: ""
            user.lastCarCatEbayLink = category?.ebay ?: ""
        }
    }
}
