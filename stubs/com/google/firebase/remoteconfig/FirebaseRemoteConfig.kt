// Stands in for Firebase Remote Config. Its server side is [FirebaseRemoteConfig.server]: the values the console
// holds, as strings, which the host (a test, a run) fills; this stand-in invents none. fetch takes the server's
// values, activate makes them the active ones, and the getters read the active values, a missing key giving
// its type's default ("", 0, false). The app sets no defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks

class FirebaseRemoteConfig private constructor() {
    private var fetched: Map<String, String>? = null
    private var active = emptyMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = StandInTasks.later { null }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = StandInTasks.later { fetched = server.toMap(); null }

    /** Makes the fetched values the active ones; the task answers whether anything changed. */
    fun activate(): Task<Boolean> {
        val changed = fetched?.let { it != active } ?: false
        fetched?.let { active = it }
        fetched = null
        return StandInTasks.later { changed }
    }

    fun getString(key: String) = active[key] ?: ""

    fun getLong(key: String) = active[key]?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String) = active[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /** The server's values, by key. */
        val server = mutableMapOf<String, String>()

        fun getInstance() = shared
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
