/*
 * Shows an info dialog whose wording depends on whether User.isLogged() reports a signed-in user,
 * and passes the user's choice to doneCallback. Both buttons go through doneInvoke, which first
 * dismisses the dialog and then passes true for the done button or false for the cancel button.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.common.BaseDialog

class DialogSubs(activity: FragmentActivity, private val doneCallback: (Boolean) -> Unit) : BaseDialog(activity) {

	private lateinit var doneBtn : Button
	private lateinit var cancelBtn : Button
	private lateinit var descTxt : TextView
	private lateinit var iconsCL : ConstraintLayout

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.dialog_subs_info)
		init()
	}

	private fun init() {
		doneBtn = findViewById(R.id.dialog_subs_info_done_btn)
		cancelBtn = findViewById(R.id.dialog_subs_info_cancel_btn)
		descTxt = findViewById(R.id.dialog_subs_info_desc)
		iconsCL = findViewById(R.id.dialog_subs_info_icons)

		if (User.isLogged()) {
			// When signed in, only the cancel button stays visible and it is relabelled OK, so the
			// callback can only receive false.
			doneBtn.visibility = View.GONE
			descTxt.text = "You are logged in, all your data are saved automatically in the Cloud."
			cancelBtn.text = "OK"
		} else {
			descTxt.text = "You're not logged in. Do you want to sign-in or sign-up now?"
			cancelBtn.text = "NO"
		}

		doneBtn.setOnClickListener { doneInvoke(true)	}
		cancelBtn.setOnClickListener { doneInvoke(false) }

	}

	/**
	 * Dismissing first means the callback runs after the dialog is already closing, so it can
	 * safely open another screen.
	 */
	private fun doneInvoke(gotoSubs: Boolean) {
		dismiss()
		doneCallback(gotoSubs)
	}


}
