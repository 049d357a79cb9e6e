/*
 * Writes diagnostic records to Firestore and connection-state events to Firebase Analytics, all
 * through one shared Firestore handle. Crash and report calls build a map of class, message,
 * device start id and the non-empty params, store it at collection/appVersion/class-msg/timestamp,
 * then add one to a per-user counter field on the version document. StaticWorker.lastSaveDate is
 * shared state: the four Firestore writers set it, and crashes and most reports are dropped if the
 * previous write was at most one second earlier. Failures of most writes are passed back into
 * addCrash with the exception text as param1.
 */
package net.quavero.carsfinderuk.util

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ConnectionState

object FirebaseWorker {
    /**
     * Created on first access of the object and reused by every writer below.
     */
    private val firestoreDB: FirebaseFirestore = FirebaseFirestore.getInstance()

    init {
        // Runs once, when the object is first initialised, and turns on Firestore client logging.
        FirebaseFirestore.setLoggingEnabled(true)
    }

    fun addCrash(
        className: String, msg: String,
        param1: String = "",
        param2: String = "",
        param3: String = "",
        param4: String = "",
        param5: String = "",
        param6: String = "",
        param7: String = "",
    ) {
        val currentDate = Date()
        // Milliseconds since the last write by any writer here; a crash 600 ms after a report
        // gives 600 and is discarded.
        val differenceTime = currentDate.time - StaticWorker.lastSaveDate.time

        // Below API 24 (N) or within the one-second window nothing is stored and lastSaveDate
        // keeps its old value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && differenceTime > 1000) {
            val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
            // The document id joins the day and a millisecond time, so records under one class-msg
            // sub-collection sort by time.
            val fullTime =
                "$date | ${SimpleDateFormat("HH:mm:ss.SSS").format(Date())}"

            val docMap = HashMap<String, Any?>()
            docMap["class"] = className
            docMap["msg"] = msg
            docMap["uuid"] = StaticWorker.devStartID
            // Empty params are left out, so a stored document holds only the fields a caller
            // passed.
            if (param1.isNotEmpty()) docMap["param1"] = param1
            if (param2.isNotEmpty()) docMap["param2"] = param2
            if (param3.isNotEmpty()) docMap["param3"] = param3
            if (param4.isNotEmpty()) docMap["param4"] = param4
            if (param5.isNotEmpty()) docMap["param5"] = param5
            if (param6.isNotEmpty()) docMap["param6"] = param6
            if (param7.isNotEmpty()) docMap["param7"] = param7

            if (FirebaseAuth.getInstance().currentUser != null) {
                docMap["currentUser"] = FirebaseAuth.getInstance().currentUser!!.uid
            }

            // An empty class name is replaced, so class "" and msg "load" give the sub-collection
            // "emptyClassName-load".
            firestoreDB.collection("crashes")
                .document(StaticWorker.appVersion)
                .collection("${className.ifEmpty { "emptyClassName" }}-$msg")
                .document(fullTime)
                .set(docMap)
                .addOnSuccessListener {}
                .addOnFailureListener {}
            if (FirebaseAuth.getInstance().currentUser != null) {
                val user = FirebaseAuth.getInstance().currentUser?.uid
                val numberOfCrashesMap = hashMapOf<String, Any?>()
                // The field name is the signed-in uid, and FieldValue.increment adds 1 on the
                // server, so concurrent crashes from one user are all counted.
                numberOfCrashesMap[user.toString()] = FieldValue.increment(1)
                firestoreDB.collection("crashes").document(StaticWorker.appVersion)
                    .update(numberOfCrashesMap)
                    .addOnFailureListener {
                        // The nested addCrash goes through the same one-second check, measured
                        // from the timestamp set just below.
                        addCrash(this.javaClass.simpleName, "addCrash", it.toString())
                    }.addOnCompleteListener {}
            }

            // Set as soon as the writes are issued, not when they complete.
            StaticWorker.lastSaveDate = currentDate
        }
    }

    fun addReport(
        className: String, msg: String,
        param1: String = "",
        param2: String = "",
        param3: String = "",
        param4: String = "",
        param5: String = "",
    ) {

        val currentDate = Date()
        val differenceTime = currentDate.time - StaticWorker.lastSaveDate.time

        // Class names containing "BgWorker" skip the one-second check, though they still need API
        // 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (differenceTime > 1000 || className.contains(
                "BgWorker"
            ))
        ) {
            val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
            val fullTime =
                "$date | ${SimpleDateFormat("HH:mm:ss.SSS").format(Date())}"

            val docMap = HashMap<String, Any?>()
            docMap["class"] = className
            docMap["msg"] = msg
            docMap["uuid"] = StaticWorker.devStartID
            if (param1.isNotEmpty()) docMap["param1"] = param1
            if (param2.isNotEmpty()) docMap["param2"] = param2
            if (param3.isNotEmpty()) docMap["param3"] = param3
            if (param4.isNotEmpty()) docMap["param4"] = param4
            if (param5.isNotEmpty()) docMap["param5"] = param5

            firestoreDB.collection("reports")
                .document(StaticWorker.appVersion)
                .collection("${className.ifEmpty { "emptyClassName" }}-$msg")
                .document(fullTime)
                .set(docMap)
                .addOnSuccessListener {}
                .addOnFailureListener {
                    addCrash(this.javaClass.simpleName, "addReport", it.toString())
                }.addOnCompleteListener {}

            // Signed-out users are counted under the device start id, so counter fields mix uids
            // and device ids.
            val user = if (FirebaseAuth.getInstance().currentUser != null) {
                FirebaseAuth.getInstance().currentUser?.uid
            } else StaticWorker.devStartID

            val numberOfCrashesMap = hashMapOf<String, Any?>()
            numberOfCrashesMap[user.toString()] = FieldValue.increment(1)
            firestoreDB.collection("reports").document(StaticWorker.appVersion)
                .update(numberOfCrashesMap)
                .addOnFailureListener {
                    addCrash(this.javaClass.simpleName, "addReport", it.toString())
                }.addOnCompleteListener {}

            StaticWorker.lastSaveDate = currentDate
        }
    }

    /**
     * Unlike the calls above, this runs with no API or time check and always writes.
     */
    fun addDeleteReport(uid: String, email: String, msg: String) {
        val currentDate = Date()
        val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
        val fullTime =
            "$date | ${SimpleDateFormat("HH:mm:ss.SSS").format(Date())}"

        val docMap = HashMap<String, Any?>()
        // With merge, repeat deletions for one email append new "uid | time" entries to the uuid
        // array while the other fields are overwritten.
        docMap["uuid"] = FieldValue.arrayUnion("$uid | $fullTime")
        docMap["email"] = email
        docMap["account_deleted"] = fullTime
        docMap["msg"] = msg

        firestoreDB.collection("accountsRemoved")
            .document(email)
            .set(docMap, SetOptions.merge())
            .addOnFailureListener {
                addCrash(this.javaClass.simpleName, "addDeleteReport", it.toString())
            }
        // Updating this means a crash or report arriving within the next second is dropped.
        StaticWorker.lastSaveDate = currentDate
    }

    fun addDeleteLater() {
        val currentDate = Date()
        val date = SimpleDateFormat("yyyy.MM.dd").format(Date())
        val fullTime =
            "$date | ${SimpleDateFormat("HH:mm:ss.SSS").format(Date())}"

        val docMap = HashMap<String, Any?>()
        // Snapshot of the current User values; the document is keyed by the email text and merged,
        // so a later call for the same email replaces these fields.
        docMap["uuid"] = User.uid.toString()
        docMap["time"] = fullTime
        docMap["msg"] = "Delete later"
        docMap["email"] = User.email.toString()
        docMap["provider"] = User.provider
        docMap["provider1"] = User.provider1
        docMap["provider2"] = User.provider2
        docMap["devStartId"] = StaticWorker.devStartID

        firestoreDB.collection("deleteLater")
            .document(User.email.toString())
            .set(docMap, SetOptions.merge())
            .addOnFailureListener {
                addCrash(this.javaClass.simpleName, "addDeleteLater", it.toString())
            }.addOnCompleteListener {}

        StaticWorker.lastSaveDate = currentDate
    }

    /**
     * Logs one "connection_state" event per call; each map key becomes a bundle key whose value is
     * name and state joined by an underscore.
     */
    fun sendConnState(
        context: Context,
        name: String,
        stateMap: HashMap<String, ConnectionState>
    ) {
        val bundle = Bundle()

        for (item in stateMap) {
            bundle.putString(
                item.key,
                "${name}_${item.value}"
            )
        }

        FirebaseAnalytics.getInstance(context).logEvent("connection_state", bundle)
    }


}
