/*
 * Shows a titled message with a done button, a cancel button and an optional custom button. Each
 * button closes the dialog, and done and custom first run their own callback. The layout is picked
 * from the button titles before any view is looked up.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog

class DialogMessage(
    activity: FragmentActivity,
    private val title: String,
    private val msg: String,
    private val doneTitle: String,
    private val customTitle: String,
    private val doneCallback: () -> Unit,
    private val customCallback: () -> Unit
) : BaseDialog(activity) {

    private lateinit var titleTV: TextView
    private lateinit var msgTV: TextView
    private lateinit var doneBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var customBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The yes/no layout is used only when doneTitle is "yes" and customTitle is "no", ignoring
        // case. For example, ("Yes", "No") picks dialog_yes_no, while ("OK", "No") or ("Yes", "")
        // fall back to dialog_message.
        if (doneTitle.toLowerCase() == "yes") {
            if (customTitle.toLowerCase() == "no") {
                setContentView(R.layout.dialog_yes_no)
            } else
                setContentView(R.layout.dialog_message)
        } else
            setContentView(R.layout.dialog_message)

        // The same five ids are looked up whichever layout was chosen, so both layouts have to
        // define all of them.
        titleTV = findViewById(R.id.dialog_msg_title)
        msgTV = findViewById(R.id.dialog_msg_message)
        doneBtn = findViewById(R.id.details_history_done_btn)
        cancelBtn = findViewById(R.id.dialog_msg_cancel_btn)
        customBtn = findViewById(R.id.dialog_msg_custom_btn)

        titleTV.text = title
        msgTV.text = msg
        doneBtn.text = doneTitle
        customBtn.text = customTitle
        // An empty customTitle hides the custom button, which leaves only done and cancel.
        customBtn.visibility = if (customTitle.isNotEmpty()) View.VISIBLE else View.GONE

        doneBtn.setOnClickListener {
            doneCallback.invoke()
            dismiss()
        }
        cancelBtn.setOnClickListener { dismiss() }
        customBtn.setOnClickListener {
            customCallback.invoke()
            dismiss()
        }

    }
}
