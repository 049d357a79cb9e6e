/*
 * Completes start-screen setup in this order: auth listener, pan soft-input mode, the launch
 * intent's fragment, then the keyboard listener.
 */
package net.quavero.carsfinderuk.screens.start

import android.view.WindowManager

internal fun finishStartSetup(activity: StartActivity) {
    activity.firebaseAuthListener()
    activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    activity.openIntentFragment(activity.intent)
    activity.keyboardListener()
}
