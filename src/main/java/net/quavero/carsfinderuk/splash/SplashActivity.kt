/*
 * Launch screen that starts StartActivity at once and finishes itself, so Back from the start
 * screen does not return here.
 */
package net.quavero.carsfinderuk.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.quavero.carsfinderuk.screens.start.StartActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, StartActivity::class.java))
        finish()
    }
}
