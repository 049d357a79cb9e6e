/*
 * Picks the account-deletion step from a result: null starts Google reauthorization, the exact
 * success string deletes, and anything else does nothing.
 */
package net.quavero.carsfinderuk.screens.start

internal class DeleteAccountCallback(
    private val result: String?,
    private val activity: StartActivity
) : () -> Unit {
    override fun invoke() {
        // No result: reauthorize through Google before deleting
        if (result == null)
            activity.googleAuth.authorizeAndDeleteAccount()
        else if (result == "reauthorize_pass_success")
            activity.deleteAccountAfterReauthorize()
    }
}
