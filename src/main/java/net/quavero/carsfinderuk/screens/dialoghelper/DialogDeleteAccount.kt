/*
 * Shows a confirmation dialog that deletes the signed-in account, choosing the path by
 * User.provider2. Password users must first reauthenticate with their current password. Google
 * users get the callback straight away with null. Any other provider is queued for later deletion,
 * and the dialog turns into a notice. The caller's deleteCallback receives
 * "reauthorize_pass_success" or null, and always after dismiss().
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.EmailAuthProvider

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.util.FirebaseWorker

class DialogDeleteAccount(activity: FragmentActivity, private val deleteCallback: (result: String?) -> Unit): BaseDialog(activity)
{
    private lateinit var deleteBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var warnMainTxt: TextView
    private lateinit var msgTxt: TextView
    private lateinit var pb: ProgressBar
    private lateinit var currentPassET: TextInputEditText
    private lateinit var currentPassTIL: TextInputLayout
    private lateinit var icon: ImageView
    private lateinit var pass: String

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_delete)

        deleteBtn = findViewById(R.id.dialog_delete_confirm)
        cancelBtn = findViewById(R.id.dialog_delete_cancel)
        warnMainTxt = findViewById(R.id.dialog_delete_main_warn)
        msgTxt = findViewById(R.id.dialog_delete_main_msg)
        pb = findViewById(R.id.dialog_delete_pb)
        currentPassET = findViewById(R.id.dialog_remove_account_password_et)
        currentPassTIL = findViewById(R.id.dialog_remove_account_password_til)
        // The password field is shown only for the "password" provider, which is also the only
        // click branch that reads it.
        currentPassTIL.visibility = if(User.provider2 == "password") View.VISIBLE else View.GONE

        deleteBtn.setOnClickListener {
            // The progress bar is shown before branching, and each branch later hides it or
            // dismisses the dialog.
            pb.visibility = View.VISIBLE
            // Clears the error from an earlier failed attempt so an old message does not linger.
            currentPassTIL.error = null
            when(User.provider2)
            {
                "password" -> authorizePassAccount(currentPassET.text.toString())
                "google.com" -> {
                    // Dismissing first means the caller handles the result with the dialog already
                    // closed.
                    dismiss()
                    deleteCallback(null)
                }
                else -> deleteLater()
            }
        }

        cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Records the deletion request through FirebaseWorker, then reuses the dialog as a notice
     * where only the cancel button, relabelled OK, remains.
     */
    private fun deleteLater()
    {
        FirebaseWorker.addDeleteLater()
        warnMainTxt.text = "Your account will be deleted within the next 48 hours."
        cancelBtn.text = "OK"
        deleteBtn.visibility = View.GONE
        msgTxt.visibility = View.GONE
        pb.visibility = View.GONE
        currentPassET.visibility = View.GONE
        currentPassTIL.visibility = View.GONE
    }

    private fun authorizePassAccount(pass: String)
    {
        // This check runs locally. For example, "abc12" has 5 characters and shows the error with
        // no network call, while 6 or more characters go on to reauthentication.
        if(pass.length < 6)
        {
            currentPassTIL.error = "The password has a minimum 6 characters."
            pb.visibility = View.GONE
        } else
        {
            val cred = EmailAuthProvider.getCredential(User.email.toString(), pass)
            val user = User.currentUser
            user?.reauthenticate(cred)?.addOnCompleteListener {
                if(it.isSuccessful)
                {
                    dismiss()
                    deleteCallback("reauthorize_pass_success")

                } else
                {
                    // Shows the exception's localized message when there is one, otherwise a fixed
                    // fallback.
                    currentPassTIL.error = if(it.exception != null) it.exception?.localizedMessage else "Problem with authorization your account."
                    // The password itself is never written to the crash log
                    FirebaseWorker.addCrash(this@DialogDeleteAccount.javaClass.simpleName, "deleteByPass", User.uid.toString(), User.email.toString(), "")
                    // Hiding the progress bar leaves the dialog open so the user can try another
                    // password.
                    pb.visibility = View.GONE
                }
            }
        }
    }
}
