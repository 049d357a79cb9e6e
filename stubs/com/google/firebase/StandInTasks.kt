// Stands in for the Firebase SDKs' way of finishing their Tasks: every stand-in Task (real
// com.google.android.gms.tasks API) completes on the main looper, as the real ones do.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

internal object StandInTasks {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun post(action: () -> Unit) {
        main.post(action)
    }

    /** Runs [block] later on the main looper; the task gets its value or its exception. */
    fun <T> later(block: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        post {
            try {
                source.setResult(block())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    /** Runs [block] now, on the caller's thread; the task completes later on the main looper. */
    fun <T> now(block: () -> T?): Task<T> {
        val outcome = runCatching(block)
        return later { outcome.getOrThrow() }
    }
}
