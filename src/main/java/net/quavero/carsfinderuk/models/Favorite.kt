package net.quavero.carsfinderuk.models

import android.os.Build

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QueryDocumentSnapshot

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.realm.FavoritesRealm
import net.quavero.carsfinderuk.models.realm.RealmString
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * A saved offer that adds a price-history list to the fields inherited from BaseOffer; isAd
 * defaults to false.
 */
class Favorite(override var isAd:Boolean=false) :BaseOffer(){

    var isChecked = false

    var priceChanged = false

    /**
     * Kept as plain strings; toFavoriteRealm wraps each one in a RealmString, and the snapshot
     * readers take the stored list as it is.
     */
    var pricesHistory = ArrayList<String>()

    fun isGumt(): Boolean {
        // Plain substring test on the whole url, so the text matching anywhere in it, including
        // the path or query, also counts.
        return url.contains("gumtree.com")
    }

    fun isNotGumt(): Boolean {
        return !url.contains("gumtree.com")
    }


    /**
     * Some keys differ from property names: title goes under "name" and devStartID under
     * "startID", the keys the snapshot readers expect. Empty strings and nulls are written as they
     * are.
     */
    fun toDoc():HashMap<String,Any?>{
        val map = HashMap<String, Any?>()
        map.put("devName",devName)
        map.put("devId",devId)
        map.put("devManufacturer", devManufacturer)
        map.put("devModel", devModel)
        map.put("startID", devStartID)
        map.put("price",price)
        map.put("priceDouble",priceDouble)
        map.put("picture",picture)
        map.put("name",title)
        map.put("url",url)
        map.put("siteAuthority",siteAuthority)
        map.put("desc",desc)
        map.put("additionalMsg",additionalMsg)
        map.put("isEnded",isEnded)
        map.put("fireId",fireId)
        map.put("isPromoted",isPromoted)
        map.put("updatedAtDate",updatedAtDate)
        map.put("createdAtDate",createdAtDate)
        map.put("createdAt",createdAt)
        map.put("pricesHistory", pricesHistory)
        map.put("onServer",true)
        return map
    }

    fun toFavoriteRealm():FavoritesRealm{
        val f = FavoritesRealm()
        // Device fields come from the running device's Build values, not from this object's own
        // dev fields.
        f.devName = Build.DEVICE?:""
        f.devId = Build.ID?:""
        f.devManufacturer = Build.MANUFACTURER?:""
        f.devModel = Build.MODEL?:""
        f.devStartID=devStartID
        f.title = title
        f.url = url
        f.siteAuthority =siteAuthority
        f.picture = picture
        // Price text is normalised by StaticWorker.toPound before storage; the Firestore map keeps
        // the raw price instead.
        f.price = StaticWorker.toPound(price)
        f.isPromoted=isPromoted
        f.isPromoted = isPromoted
        f.createdAtDate=createdAtDate
        // createdAt is rebuilt from createdAtDate, so any existing createdAt text is not copied.
        f.createdAt= StaticWorker.fullDate(createdAtDate)
        f.desc=desc
        f.additionalMsg=additionalMsg
        f.isEnded = isEnded
        f.fireId=fireId
        f.onServer=false
        f.pricesHistory.addAll(pricesHistory.map { RealmString(it) })
        return f
    }

    /**
     * Overwrites this object from a query result. A missing field falls back to an empty string,
     * 0.0, false, 0 or an empty list, while a missing createdAtDate becomes the current time.
     */
    fun toFavoriteQDS(doc:QueryDocumentSnapshot){
        devName = doc.getString("devName")?:""
        devId =  doc.getString("devId")?:""
        devManufacturer = doc.getString("devManufacturer")?:""
        devModel = doc.getString("devModel")?:""
        devStartID = doc.getString("startID") ?: ""
        price = doc.getString("price")?:""
        fireId = doc.getString("fireId")?:""
        priceDouble = doc.getDouble("priceDouble")?: 0.0
        picture = doc.getString("picture")?:""
        title = doc.getString("name")?:""
        url = doc.getString("url")?:""
        desc = doc.getString("desc")?:""
        additionalMsg = doc.getString("additionalMsg")?:""
        isEnded = doc.getBoolean("isEnded")?:false
        isPromoted = doc.getBoolean("isPromoted")?:false
        createdAt = doc.getString("createdAt")?:""
        createdAtDate =  doc.getDate("createdAtDate")?: Date()
        updatedAtDate = doc.getLong("updatedAtDate")?:0
        pricesHistory = (doc.data["pricesHistory"] as ArrayList<String>?)?: ArrayList()
        onServer = true
    }

    /**
     * Same mapping as toFavoriteQDS, but a plain DocumentSnapshot may hold no data, so the price
     * history is read through a null-safe data lookup.
     */
    fun toFavoriteDS(doc:DocumentSnapshot){
        devName = doc.getString("devName")?:""
        devId =  doc.getString("devId")?:""
        devManufacturer = doc.getString("devManufacturer")?:""
        devModel = doc.getString("devModel")?:""
        devStartID = doc.getString("startID") ?: ""
        price = doc.getString("price")?:""
        fireId = doc.getString("fireId")?:""
        priceDouble = doc.getDouble("priceDouble")?: 0.0
        picture = doc.getString("picture")?:""
        title = doc.getString("name")?:""
        url = doc.getString("url")?:""
        desc = doc.getString("desc")?:""
        additionalMsg = doc.getString("additionalMsg")?:""
        isEnded = doc.getBoolean("isEnded")?:false
        isPromoted = doc.getBoolean("isPromoted")?:false
        createdAt = doc.getString("createdAt")?:""
        createdAtDate =  doc.getDate("createdAtDate")?: Date()
        updatedAtDate = doc.getLong("updatedAtDate")?:0
        pricesHistory = (doc.data?.get("pricesHistory") as ArrayList<String>?)?: ArrayList()
        onServer = true
    }

    /**
     * The callback runs on a GlobalScope coroutine, not on the caller's thread.
     */
    fun fetchOffer(callback:(Favorite, ConnectionState)->Unit){
        GlobalScope.launch(Dispatchers.Default) {

        }

        GlobalScope.launch {
            var offer = Offer()
            offer.url=url
            // Stays ON_LOADING unless the chosen fetcher's callback sets another state. An unknown
            // siteTag leaves both this value and the blank offer untouched.
            var loadingState = ConnectionState.ON_LOADING
            val job = GlobalScope.async{
                when(siteTag){
                    "Motors"-> Moto.fetchOffer(url,siteTag){element, connectionState ->
                        element?.let { offer = element }
                        loadingState = connectionState
                    }
                    "Autotrader" ->Auto.fetchAutoOffer(url) { element: Offer?, connectionState: ConnectionState ->
                        element?.let {
                            offer = it
                        }
                        loadingState = connectionState
                    }
                    "Ebay"->Ebay.fetchOffer(url, siteTag) { element: Offer?, connectionState: ConnectionState ->
                        element?.let {
                            offer = it
                        }
                        loadingState = connectionState
                    }
                    "Parkers"-> Park.fetchOffer(url,siteTag){ element: Offer?, connectionState: ConnectionState ->
                        element?.let {
                            offer = it
                        }
                        loadingState = connectionState
                    }

                }


            }
            job.await()
            // Passes whatever offer and state were set by the time the async block completed,
            // converted back to a Favorite.
            callback(offer.toFavorite(),loadingState)
        }
    }
}
