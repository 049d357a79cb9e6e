/*
 * Runs as a WorkManager job that checks the user's saved searches and favorites in the background
 * and posts notifications about new listings and changed prices. doWork opens two Realm databases,
 * reads two preference toggles and starts the saved-search and favorite checks, and the Realms are
 * closed whether the job succeeds or fails. For each enabled saved search, four sources are
 * queried. Each source fills its own fields in a per-search SsCheck and clears its busy flag, and
 * the source that clears the last flag builds one combined notification. Favorites go to
 * FavoritePriceCheckerBg, whose changes are written back and, when its task count is 0, become one
 * price notification.
 */
package net.quavero.carsfinderuk.backgroundworkers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.helpers.FavoritePriceCheckerBg
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.realmworker.FavoriteSearchMigration
import net.quavero.carsfinderuk.realmworker.FavoriteSearchModule
import net.quavero.carsfinderuk.realmworker.FavoritesMigration
import net.quavero.carsfinderuk.realmworker.FavoritesModule
import net.quavero.carsfinderuk.realmworker.StringModule
import net.quavero.carsfinderuk.repositories.FavoritesRepository
import net.quavero.carsfinderuk.repositories.SavedSearchesRepository
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker.bgPrintln
import net.quavero.carsfinderuk.util.StaticWorker.fullDate

/**
 * The kept context serves preferences, Realm, string resources, intents and analytics, while
 * notification building and the notification service go through the Worker's applicationContext.
 */
class BgWorker(private val context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    /**
     * Both view models are assigned only in configBg, and only when their toggle is on, so any use
     * before that or with the toggle off would throw UninitializedPropertyAccessException.
     */
    private lateinit var ssVM: SavedSearchesVM
    private lateinit var favVM: FavVM

    /**
     * Opened by initRealm before any check starts, and closed in doWork's finally block on every
     * path.
     */
    private var favLocalDb: Realm? = null
    private var ssLocalDb: Realm? = null

    /**
     * Serves as both the notification id and the builder's channel id for favorites. Because it is
     * fixed, each new price notification replaces the previous one instead of stacking.
     */
    private var FAV_ID = 1

    /** The flags, messages and counts of one saved search's check, so that searches checked at once keep their own. */
    private class SsCheck {
        /**
         * Busy flags, one per source. A check counts as finished only when all four are false.
         */
        var autoOnWorkBg = false
        var motoOnWorkBg = false
        var parkOnWorkBg = false
        var ebayOnWorkBg = false

        /**
         * Full lines shown in the expanded inbox view. An empty string means that source reported
         * nothing new.
         */
        var autoMsg = ""
        var motoMsg = ""
        var parkMsg = ""
        var ebayMsg = ""

        /**
         * Compact forms joined into the collapsed notification text.
         */
        var autoMsgShort = ""
        var motoMsgShort = ""
        var parkMsgShort = ""
        var ebayMsgShort = ""

        /**
         * Stays 0 unless the source found new offers, and becomes the list size when the position
         * is reported as -1.
         */
        var autoNewOfferCount = 0
        var motoNewOfferCount = 0
        var parkNewOfferCount = 0
        var ebayNewOfferCount = 0
    }

    /**
     * Both are overwritten from preferences in configBg, where a missing key counts as true.
     */
    private var ssEnabled = true
    private var favoritesEnabled = true

    /**
     * Channel for saved-search notifications. Favorites use a separate channel id defined inside
     * sendNotifyFav.
     */
    private val chanelId = "bg_notify_chanel"

    /**
     * The order matters: initRealm must run before configBg so that the databases are open before
     * the checks begin.
     */
    override fun doWork(): Result {
        bgPrintln("BgWorker.doWork")
        try {
            initRealm()
            configBg()
            // Success is returned as soon as configBg returns. It does not reflect what the fetch
            // callbacks later find.
            return Result.success()
        } catch (e: IllegalStateException) {
            bgPrintln("error bg: $e")
            return Result.failure()
        } catch (e: Exception) {
            bgPrintln("error bg: $e")
            return Result.failure()
        } finally {
            favLocalDb?.close()
            ssLocalDb?.close()
        }
    }

    /**
     * The two checks are independent. Either, both or neither may run, depending on the stored
     * toggles.
     */
    private fun configBg() {
        val pref = PreferencesWorker(context)
        favoritesEnabled = pref.getBoolean("bg_sync_favorite_enabled", true)
        ssEnabled = pref.getBoolean("bg_sync_ss_enabled", true)

        if (ssEnabled) {
            ssVM = SavedSearchesVM(SavedSearchesRepository())
            ssVM.fetchSSAllBg { ssList ->
                bgPrintln(">>> BgWorker.onTokenConsumed ss size ${ssList.size}")
                startCheckingSS(ssList)
            }
        }
        if (favoritesEnabled) {
            favVM = FavVM(FavoritesRepository())
            favVM.fetchFavoritesFromServerBg { favoritesList ->
                bgPrintln(">>> BgWorker.onTokenConsumed favoritesList size ${favoritesList.size}")
                // The checker reports which favorites to notify, keyed by url, along with all
                // changed favorites and a task count, and onFavoritesDone decides what to persist
                // and show.
                FavoritePriceCheckerBg { favToNotify, favoritesChanged, task ->
                    onFavoritesDone(favoritesChanged, task, favToNotify)
                }.startChecking(favoritesList)
            }
        }
    }

    private fun fsLoggedReport() {
        FirebaseWorker.addReport(

                javaClass.simpleName,
                "Bg work",
                "${User.isLogged()}",
                "${FirebaseAuth.getInstance().currentUser?.email}",
                fullDate(Date()),
                "favEnabled = $favoritesEnabled",
                "ssEnabled = $ssEnabled"
        )
    }

    /**
     * The changed favorites are always written back. A notification is shown only when workingTask
     * is 0 and at least one favorite needs reporting.
     */
    internal fun onFavoritesDone(
            favoritesChanged: ArrayList<Favorite>,
            workingTask: Int,
            favoritesToNotify: HashMap<String, Favorite>
    ) {
        favVM.updateFavorites(
                favoritesChanged,
                successCallback = {},
                newRealm = true
        )
        if (workingTask == 0) {
            if (favoritesToNotify.isNotEmpty()) {
                // The emptiness check above is what lets prepareMultipleNotifyFav take the first
                // map value without a NoSuchElementException.
                prepareMultipleNotifyFav(favoritesToNotify)
            }
        }
    }

    private fun initRealm() {
        // Realm.init has to come before any getInstance call. The two configurations use separate
        // files, schema versions, migrations and modules, so they never share a schema.
        Realm.init(context)
        val favConfig = RealmConfiguration
                .Builder()
                .name("dbFav.realm")
                .schemaVersion(21)
                .modules(FavoritesModule(),
                        StringModule())
                .migration(FavoritesMigration())
                .build()
        val ssConfig = RealmConfiguration
                .Builder()
                .name("favoriteSearch.realm")
                .schemaVersion(12)
                .migration(FavoriteSearchMigration())
                .modules(FavoriteSearchModule())
                .build()

        // A Realm is opened only when its field yields no configuration, as when it is still null.
        // This way a second call does not replace an instance that is already open.
        if (favLocalDb?.configuration == null) {
            favLocalDb = Realm.getInstance(favConfig)
        }
        if (ssLocalDb?.configuration == null) {
            ssLocalDb = Realm.getInstance(ssConfig)
        }
    }

    private fun startCheckingSS(savedSearches: ArrayList<SavedSearch>) {
        // The log splits the searches by their onServer flag, for example 5 searches as "fire: 3 /
        // realm: 2".
        bgPrintln(
                "favoriteSearches = " + savedSearches.size + " / fire: ${savedSearches.filter { it.onServer }.size} / realm: ${savedSearches.filter { !it.onServer }.size}"
        )

        // The flags, messages and counts below belong to the search being checked (its own SsCheck).
        // They are reset before its four sources start. Searches switched off are not checked.
        for (oneSs in savedSearches.filter { it.isEnabled }) with(SsCheck()) {
            // Every flag starts true so that no early callback can see all four sources as
            // finished while the others are still pending.
            autoOnWorkBg = true
            motoOnWorkBg = true
            parkOnWorkBg = true
            ebayOnWorkBg = true

            autoMsg = ""
            motoMsg = ""
            parkMsg = ""
            ebayMsg = ""

            autoMsgShort = ""
            motoMsgShort = ""
            parkMsgShort = ""
            ebayMsgShort = ""

            autoNewOfferCount = 0
            motoNewOfferCount = 0
            parkNewOfferCount = 0
            ebayNewOfferCount = 0

            val fsCreatedAt = oneSs.createdAt
            val categoryName = oneSs.categoryName

            bgPrintln("------------------------")
            bgPrintln("createdAt = $fsCreatedAt / $categoryName")

            // Each source callback follows the same pattern: compute new positions against the
            // stored last link, fill its messages and count, clear its own flag, then call
            // notifyNewSS.
            Auto.loadAutoSS(oneSs) { newList ->
                val newCount = Auto.newPosition(newList, oneSs.lastAutoLink)
                // An empty list or a count of 0 leaves the messages empty. The source still clears
                // its flag, so the search can finish without contributing a line.
                if (newList.isNotEmpty() && newCount != 0) {
                    autoMsg = msg(newCount, newList.size, context.getString(R.string.Autotrader))
                    autoMsgShort = msgShort(newCount, newList.size, context.getString(R.string.Autotrader))

                    // A count of -1 is treated as "more than the whole list". For example, 20
                    // fetched listings with -1 give a count of 20, while a count of 3 stays 3.
                    autoNewOfferCount = if (newCount == -1) newList.size else newCount
                }
                autoOnWorkBg = false
                notifyNewSS(categoryName, fsCreatedAt)
                bgPrintln("$categoryName / $fsCreatedAt / auto = ${newList.size} / $autoNewOfferCount / ${oneSs.lastAutoLink}")
            }

            Moto.fetchListingSS(oneSs) { newList ->
                val newCount = Moto.newPosition(newList, oneSs.lastMotoLink)
                if (newList.isNotEmpty() && newCount != 0) {
                    motoMsg = msg(newCount, newList.size, context.getString(R.string.Motors))
                    motoMsgShort = msgShort(newCount, newList.size, context.getString(R.string.Motors))

                    motoNewOfferCount = if (newCount == -1) newList.size else newCount
                }
                motoOnWorkBg = false
                notifyNewSS(categoryName, fsCreatedAt)
                bgPrintln("$categoryName / $fsCreatedAt / moto = ${newList.size} / $motoNewOfferCount / ${oneSs.lastMotoLink}")
            }

            // This source needs two steps: first fetch a search link, then load listings from it.
            Park.fetchFavoriteSearchLink(oneSs) { link ->
                if (link.isEmpty()) {
                    // An empty link is reported, and the flag is still cleared and notifyNewSS
                    // called. Without this, the search would never reach the all-finished state.
                    FirebaseWorker.addCrash("BgWorker", "CheckNewOffers fetchFavSearchLink is empty", link)
                    parkOnWorkBg = false
                    notifyNewSS(categoryName, fsCreatedAt)
                    return@fetchFavoriteSearchLink
                }

                Park.loadFavoriteSearch(link) { newList ->
                    val newCount = Park.newPosition(newList, oneSs.lastParkLink)
                    if (newList.isNotEmpty() && newCount != 0) {
                        parkMsg = msg(newCount, newList.size, context.getString(R.string.Parkers))
                        parkMsgShort = msgShort(newCount, newList.size, context.getString(R.string.Parkers))

                        parkNewOfferCount = if (newCount == -1) newList.size else newCount
                    }
                    parkOnWorkBg = false
                    notifyNewSS(categoryName, fsCreatedAt)
                    bgPrintln("$categoryName / $fsCreatedAt / park = ${newList.size} / $parkNewOfferCount / ${oneSs.lastParkLink}")
                }
            }

            Ebay.loadEbayFavoriteSearch(oneSs) { newList ->
                val newCount = Park.newPosition(newList, oneSs.lastEbayLink)
                if (newList.isNotEmpty() && newCount != 0) {
                    ebayMsg = msg(newCount, newList.size, context.getString(R.string.Ebay))
                    ebayMsgShort = msgShort(newCount, newList.size, context.getString(R.string.Ebay))

                    ebayNewOfferCount = if (newCount == -1) newList.size else newCount
                }
                ebayOnWorkBg = false
                bgPrintln("$categoryName / $fsCreatedAt / ebay = ${newList.size} / $ebayNewOfferCount / ${oneSs.lastEbayLink}")
                notifyNewSS(categoryName, fsCreatedAt)
            }
        }
    }

    @Synchronized private fun SsCheck.notifyNewSS(categoryName: String, fsCreatedAt: String) {
        if (isBgStop())
            prepareMultipleNotifySS(categoryName, fsCreatedAt)
    }

    /**
     * True only when none of the four sources is still running.
     */
    private fun SsCheck.isBgStop() = !(autoOnWorkBg || motoOnWorkBg || parkOnWorkBg || ebayOnWorkBg)

    private fun SsCheck.prepareMultipleNotifySS(categoryName: String, fsCreatedAt: String) {

        // Lines are gathered in a fixed order (auto, moto, park, ebay), so the notification order
        // does not depend on which source finished first.
        val msgInList = mutableListOf<String>()
        val msgShortInList = mutableListOf<String>()

        if (autoMsg.isNotEmpty()) {
            msgShortInList.add(autoMsgShort)
            msgInList.add(autoMsg)
        }
        if (motoMsg.isNotEmpty()) {
            msgShortInList.add(motoMsgShort)
            msgInList.add(motoMsg)
        }
        if (parkMsg.isNotEmpty()) {
            msgShortInList.add(parkMsgShort)
            msgInList.add(parkMsg)
        }
        if (ebayMsg.isNotEmpty()) {
            msgShortInList.add(ebayMsgShort)
            msgInList.add(ebayMsg)
        }

        // When no source found anything, nothing is posted.
        if (isMsgEmpty()) return

        val title = "New offer in category \"$categoryName\""
        // For example, with short messages "+2 A" and "+1 B" for category Vans, the text reads
        // "\"Vans\": +2 A | +1 B".
        val msg = "\"$categoryName\": ${msgShortInList.joinToString(" | ") { it } }"

        // The channel id given here is fsCreatedAt, but sendNotifySS later replaces it with
        // chanelId before posting.
        val notify = NotificationCompat.Builder(applicationContext, fsCreatedAt)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher_bw)


        val inbox = NotificationCompat.InboxStyle().also {
            it.setBigContentTitle(msg)
            for (line in msgInList)
                it.addLine(line)
        }
        notify.setStyle(inbox)

        sendNotifySS(notify, fsCreatedAt)
    }

    private fun SsCheck.isMsgEmpty() = autoMsg.isEmpty() && motoMsg.isEmpty() && parkMsg.isEmpty() && ebayMsg.isEmpty()

    private fun sendNotifySS(notify: NotificationCompat.Builder, fsCreatedAt: String) {
        // The id comes from the search's createdAt, so a later notification for the same search
        // replaces the earlier one. A negative hash such as -5 becomes 5.
        var id = fsCreatedAt.hashCode()
        if (id < 0) {
            id *= -1
        }

        val resultIntent = Intent(context.applicationContext, StartActivity::class.java).also {
            it.putExtra("favorite_search_createdAt", fsCreatedAt)
        }

        // The per-search request code keeps each search's PendingIntent separate. With
        // FLAG_UPDATE_CURRENT, only the intent of the same search gets its extra refreshed.
        val resultPendingIntent =
                PendingIntent.getActivity(applicationContext, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        notify.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notify.setAutoCancel(true)
        notify.setContentIntent(resultPendingIntent)

        val newNotify = notify.build()
        newNotify.flags = Notification.FLAG_AUTO_CANCEL

        val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O. Creating a channel that already exists
        // with the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(chanelId, "Favorite searches", importance)
            mNotifyManager.createNotificationChannel(mChannel)
        }

        notify.setChannelId(chanelId)

        mNotifyManager.notify(id, notify.build())
    }

    /**
     * For example, msg(3, 20, "X") gives "+3 new offers in X", msg(1, 20, "X") gives "+1 new offer
     * in X", and msg(-1, 20, "X") gives "more than 20 new offers in X".
     */
    internal fun msg(newCount: Int, allOffersCount: Int, ext: String) =
            when (newCount) {
                -1 -> "more than ${allOffersCount} new offers in $ext"
                0 -> ""
                1 -> "+1 new offer in $ext"
                else -> "+$newCount new offers in $ext"
            }

    /**
     * This is the same case split as msg without the wording, so msgShort(-1, 20, "X") gives "more
     * than 20 X".
     */
    internal fun msgShort(newCount: Int, allOffersCount: Int, ext: String) =
            when (newCount) {
                -1 -> "more than $allOffersCount $ext"
                0 -> ""
                1 -> "+1 $ext"
                else -> "+$newCount $ext"
            }

    /**
     * The map must not be empty. The title comes from whichever value the HashMap yields first,
     * and that order is not defined.
     */
    private fun prepareMultipleNotifyFav(changedFavList: HashMap<String, Favorite>) {
        val title = changedFavList.values.first().title
        // For example, three changed favorites titled T… give "T… (+2 more)", while a single one
        // keeps its bare title.
        val favTitle = if (changedFavList.size > 1) {
            val textMore = " (+${changedFavList.size - 1} more)"
            title + textMore
        } else
            title

        val notify = NotificationCompat.Builder(applicationContext, FAV_ID.toString())
                .setContentTitle("${changedFavList.size} price changed")
                .setContentText(favTitle)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher_bw)

        val inbox = NotificationCompat.InboxStyle().also {

            // The count drives singular or plural, so 1 gives "1 new price" and 3 gives "3 new
            // prices".
            it.setBigContentTitle("${changedFavList.size}${if(changedFavList.size > 1) " new prices" else " new price"}")
            for (notifyFav in changedFavList) {
                val url = notifyFav.key
                val price = notifyFav.value.price
                val title = notifyFav.value.title

                // Each line pairs the map key (a url) with the favorite's current price and title.
                it.addLine("$url > $price - $title ")
            }
        }
        notify.setStyle(inbox)

        sendNotifyFav(notify, FAV_ID, changedFavList)
        FirebaseAnalytics.getInstance(context).logEvent("notify_send_fav_search", null)
    }

    private fun sendNotifyFav(
            notify: NotificationCompat.Builder,
            notifyId: Int,
            favToNotify: HashMap<String, Favorite>
    ) {
        // The urls are taken from each favorite's url field, not from the map keys.
        val resultIntent = Intent(context.applicationContext, StartActivity::class.java).also {
            // Only the urls reach StartActivity.
            it.putExtra("favorite_urls", ArrayList(favToNotify.map { entry -> entry.value.url }))
        }

        // The request code is fixed at 0, so each new price notification's PendingIntent replaces
        // the previous one's url list through FLAG_UPDATE_CURRENT.
        val resultPendingIntent =
                PendingIntent.getActivity(applicationContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        notify.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        notify.setContentIntent(resultPendingIntent)
        notify.setAutoCancel(true)

        val newNotify = notify.build()
        newNotify.flags = Notification.FLAG_AUTO_CANCEL

        val mNotifyManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This local value shadows the class field, so favorite prices post to their own channel
        // and not the saved-search one.
        val chanelId = "cfuk_fav_chanel_01"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(chanelId, "Favorite price", importance)
            mNotifyManager.createNotificationChannel(mChannel)
        }
        notify.setChannelId(chanelId)

        // The fixed notifyId means the newest price notification replaces any earlier one still
        // showing.
        mNotifyManager.notify(notifyId, notify.build())
        FirebaseAnalytics.getInstance(context).logEvent("notify_send_fav", null)
    }
}
