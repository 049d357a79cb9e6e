/*
 * Wraps the app's default SharedPreferences with typed get and put helpers. One editor is created
 * at construction and reused by every put. Each put stages one value and then calls apply(), which
 * commits to memory at once and writes to disk in the background. Reads go straight to the
 * preferences object. getLong differs from the other getters: if the key holds a value of another
 * type, it reports a crash through FirebaseWorker.addCrash and returns the caller's default.
 */
package net.quavero.carsfinderuk.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import net.quavero.carsfinderuk.util.FirebaseWorker

class PreferencesWorker constructor(context: Context) {

    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Created once and shared by all put methods, so calls on one instance stage their values on
     * the same editor.
     */
    private val preferencesEditor: SharedPreferences.Editor = preferences.edit()


//    STRING
    fun putString(key: String, value: String) {
        preferencesEditor?.putString(key, value)
        preferencesEditor.apply()
    }

    fun getString(key: String, defVal: String = ""): String {
        return preferences.getString(key, defVal)!!
    }


//    BOOLEAN
    fun putBoolean(key: String, value: Boolean) {
        preferencesEditor?.putBoolean(key, value)
        preferencesEditor.apply()
    }

    fun getBoolean(key: String, defVal: Boolean = false): Boolean {
        return preferences.getBoolean(key, defVal)
    }


//    INT
    fun putInt(key: String, value: Int) {
        preferencesEditor?.putInt(key, value)
        preferencesEditor.apply()
    }

    fun getInt(key: String, defVal: Int = 0): Int {
        return preferences.getInt(key, defVal)
    }


//    LONG
    fun putLong(key: String, value: Long) {
        preferencesEditor?.putLong(key, value)
        preferencesEditor.apply()
    }

    fun getLong(key: String, defaultValue: Long): Long {
        // Starts as the default so the catch branch can fall through to the return with a usable
        // value.
        var longValue = defaultValue
        try {
            longValue = preferences.getLong(key, longValue)
        } catch (e: ClassCastException) {
            FirebaseWorker.addCrash("PrefFirestore", "getLong()", "Exception $e", "key: $key", "default value: $defaultValue")
        }
        return longValue
    }
}
