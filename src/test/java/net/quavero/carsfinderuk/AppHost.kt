package net.quavero.carsfinderuk

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.splash.SplashActivity
import net.quavero.carsfinderuk.standin.StandIn
import net.quavero.carsfinderuk.util.StaticWorker
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of a start, as a device would do it: the stand-ins of the sites are up, WorkManager is set up as
 * the manifest's WorkManagerInitializer would set it up (Robolectric installs no providers), then Robolectric makes
 * MyApplication and SplashActivity, and StartActivity from the intent SplashActivity sends.
 */
object AppHost {
    private var last: ActivityController<StartActivity>? = null

    fun start(): ActivityController<StartActivity> {
        // a start is a new process: the previous one ends once it has done what it queued, its StartActivity and its
        // pages still loading are gone, and no store is open yet
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        last?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        HostWebView.starts++
        StaticWorker.realmHistory = null; StaticWorker.realmLastOpenedLocal = null; StaticWorker.realmFavoritesLocal = null
        StaticWorker.realmCars = null; StaticWorker.realmSS = null; StaticWorker.realmUser = null
        androidPlatform()
        StandIn.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val config = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = shadowOf(splash.get()).nextStartedActivity
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup()
        last = start
        idle()
        return start
    }

    /**
     * As on a device, Retrofit finds Android's VM and hands its answers to the main looper. It looks once, when it is
     * first used in a sandbox, so every test that reaches Retrofit calls this first.
     */
    fun androidPlatform() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Runs what the main looper has queued, and waits a little for the background work it started. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (or the time is up) and tells whether it does. */
    fun until(ms: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!condition() && System.currentTimeMillis() < end) idle(50)
        return condition()
    }
}
