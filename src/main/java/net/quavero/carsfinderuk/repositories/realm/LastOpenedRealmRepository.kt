/*
 * Keeps a bounded list of recently opened offers in StaticWorker.realmLastOpenedLocal, stored as
 * OfferRealm and handed out as Offer. add inserts a new offer or refreshes an existing one by url,
 * then trims the list inside the same transaction. delete and both find overloads key on the
 * createdAt string. add, delete, fetch and find(dates) use !! on the Realm, while count and
 * find(createdAt) fall back to 0 or null.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import io.realm.Sort
import java.util.ArrayList
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.LAST_LOCAL_PREMIUM_LIMIT
import net.quavero.carsfinderuk.constans.LAST_LOCAL_REGULAR_LIMIT
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.realm.OfferRealm
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class LastOpenedRealmRepository @Inject constructor() : IRealmRepositories.LastOpenedRealmRepository {
    /** ADD TO LAST OPENED REALM */
    override fun add(offer: Offer) {
        StaticWorker.realmLastOpenedLocal!!.executeTransaction {
            // Offers are deduplicated by url: reopening an offer updates only updatedAtDate and
            // leaves createdAtDate as it was.
            val selectOffer = it.where(OfferRealm::class.java)?.equalTo("url", offer.url)?.findFirst()
            if (selectOffer == null) {
                offer.onServer = false
                it.insert(offer.toRealmOffer())
            } else {
                selectOffer.updatedAtDate = offer.updatedAtDate
            }
            removeExcess(it)
        }
    }

    /** REMOVE EXCESS OF LAST OPENEDS OFFERS */
    private fun removeExcess(realm: Realm) {
        val allOffers = realm.where(OfferRealm::class.java).findAll()
        // Trimming removes the oldest offers by createdAtDate, so a reopened offer keeps its
        // original age. Example: with the limit plus 2 stored, numToRemove is 2.
        val numToRemove = allOffers.size - LAST_LOCAL_PREMIUM_LIMIT
        if (numToRemove > 0L) {
            allOffers.where().sort("createdAtDate", Sort.ASCENDING).limit(numToRemove).findAll().deleteAllFromRealm()
        }
    }

    /** DELETE FROM LAST OPEENED */
    override fun delete(createAt: String) {
        StaticWorker.realmLastOpenedLocal!!.executeTransaction {
            // Removes every offer stored with that createdAt; a null result is logged through
            // FirebaseWorker.addCrash with the key.
            val offerResult = it?.where(OfferRealm::class.java)?.equalTo("createdAt", createAt)?.findAll()
            if (offerResult == null)
                FirebaseWorker.addCrash(this::class.java.simpleName, "deleteLocal", createAt)

            if (offerResult != null)
                offerResult.deleteAllFromRealm()
        }
    }

    /** FETCH OFFERS FROM REALM OBJECTS */
    override fun fetch(): ArrayList<Offer> {
        // Logged-in users get up to the premium limit and others the regular one, while storage
        // itself is trimmed to the premium limit.
        val listSize = (if (User.isLogged()) LAST_LOCAL_PREMIUM_LIMIT else LAST_LOCAL_REGULAR_LIMIT).toLong()
        val list = ArrayList<Offer>()
        val result = StaticWorker.realmLastOpenedLocal!!.where(OfferRealm::class.java)
                .sort("createdAtDate", Sort.DESCENDING)
                .limit(listSize).findAll()
        // Each OfferRealm is converted with toOffer, so the returned list holds Offer objects.
        list.addAll(result?.map { it.toOffer() } ?: emptyList())
        // Repeats the newest-first order on the converted Offers, and lists of zero or one item
        // skip the sort.
        if(list.size > 1) list.sortByDescending { it.createdAtDate }
        return list
    }

    /** COUNT OFFERS FROM REALM */
    override fun count() = StaticWorker.realmLastOpenedLocal?.where(OfferRealm::class.java)?.findAll()?.size
            ?: 0

    override fun find(dates: List<String>): ArrayList<Offer> {
        val list = ArrayList<Offer>()
        // Results follow the order of dates: keys with no match are skipped, and repeated keys
        // give repeated offers.
        dates.forEach {
            StaticWorker.realmLastOpenedLocal!!.where(OfferRealm::class.java).equalTo("createdAt", it).findFirst()?.let { list.add(it.toOffer()) }
        }
        return list
    }

    override fun find(createdAt: String) = StaticWorker.realmLastOpenedLocal?.where(OfferRealm::class.java)?.equalTo("createdAt", createdAt)?.findFirst()?.toOffer()
}
