package net.quavero.carsfinderuk.screens.views

import android.util.Patterns

/**
 * Base for sign screens; adds e-mail pattern checking to BaseViewMvc.
 */
abstract class BaseSignViewMvc<ListenerType> : BaseViewMvc<ListenerType>() {

    // Returns true when the address does NOT match the e-mail pattern.
    protected fun invalidEmail(email: String): Boolean =
        !Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
