// Stands in for Firebase Remote Config: there is no server and the app sets no defaults, so fetch
// and activate succeed with nothing new and every key answers its type's default ("", 0, false).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks

class FirebaseRemoteConfig private constructor() {
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = StandInTasks.later { null }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = StandInTasks.later { null }

    /** True when fetched values were activated; nothing is ever fetched here. */
    fun activate(): Task<Boolean> = StandInTasks.later { false }

    fun getString(key: String) = ""

    fun getLong(key: String) = 0L

    fun getBoolean(key: String) = false

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        fun getInstance() = shared
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
