/*
 * Shows one history entry in a dialog: the title always, then either the entry's message on its
 * own or five per-source values with their labels, never both. onCreate binds every view before
 * filling them, and the fill step attaches the done button's listener last. Done clears the shown
 * texts and closes the dialog.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.screens.history.HistoryDetails

/**
 * The entry is supplied at construction and read only by fillViews.
 */
class DialogHistoryDetails(activity: FragmentActivity, private val historyDetails: HistoryDetails) : BaseDialog(activity) {
    private lateinit var titleTV: TextView
    private lateinit var msgTV: TextView
    private lateinit var doneBtn: Button

    private lateinit var autoMsgTV: TextView
    private lateinit var motoMsgTV: TextView
    private lateinit var parkMsgTV: TextView
    private lateinit var gumtMsgTV: TextView
    private lateinit var ebayMsgTV: TextView

    private lateinit var autoMsgTVLabel: TextView
    private lateinit var motoMsgTVLabel: TextView
    private lateinit var parkMsgTVLabel: TextView
    private lateinit var gumtMsgTVLabel: TextView
    private lateinit var ebayMsgTVLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_history_details)

        // The lateinit view fields are assigned here, so this must run before fillViews; in the
        // other order, the first field access throws UninitializedPropertyAccessException.
        initLabels()
        fillViews()
    }

    private fun fillViews() {
        titleTV.text = historyDetails.title

        // An empty msg selects the per-source layout. Each value shows as written or as "-" when
        // empty; for example, an empty auto shows "-" while a moto of "abc" shows "abc".
        if (historyDetails.msg.isEmpty()) {
            msgTV.visibility = View.GONE

            autoMsgTV.text = if (historyDetails.auto.isEmpty()) "-" else historyDetails.auto
            motoMsgTV.text = if (historyDetails.moto.isEmpty()) "-" else historyDetails.moto
            parkMsgTV.text = if (historyDetails.park.isEmpty()) "-" else historyDetails.park
            gumtMsgTV.text = if (historyDetails.gumt.isEmpty()) "-" else historyDetails.gumt
            ebayMsgTV.text = if (historyDetails.ebay.isEmpty()) "-" else historyDetails.ebay
        } else {
            msgTV.text = historyDetails.msg

            autoMsgTV.visibility = View.GONE
            motoMsgTV.visibility = View.GONE
            parkMsgTV.visibility = View.GONE
            gumtMsgTV.visibility = View.GONE
            ebayMsgTV.visibility = View.GONE

            autoMsgTVLabel.visibility = View.GONE
            motoMsgTVLabel.visibility = View.GONE
            parkMsgTVLabel.visibility = View.GONE
            gumtMsgTVLabel.visibility = View.GONE
            ebayMsgTVLabel.visibility = View.GONE
        }

        // The done listener is attached only after the views are filled, at the end of onCreate.
        initListeners()
    }

    private fun initListeners() {
        // Clears the message and all five value texts, then dismisses. The title and any
        // visibility changes are left as they are.
        doneBtn.setOnClickListener {
            msgTV.text = ""

            autoMsgTV.text = ""
            motoMsgTV.text = ""
            parkMsgTV.text = ""
            gumtMsgTV.text = ""
            ebayMsgTV.text = ""

            dismiss()
        }
    }

    /**
     * Binds each field to its view in dialog_history_details. The ids must exist in that layout
     * for the fields below to be usable.
     */
    private fun initLabels() {
        titleTV = findViewById(R.id.details_history_title)
        msgTV = findViewById(R.id.details_history_message)
        doneBtn = findViewById(R.id.details_history_done_btn)

        autoMsgTV = findViewById(R.id.details_history_auto)
        motoMsgTV = findViewById(R.id.details_history_moto)
        parkMsgTV = findViewById(R.id.details_history_park)
        gumtMsgTV = findViewById(R.id.details_history_gumt)
        ebayMsgTV = findViewById(R.id.details_history_ebay)

        autoMsgTVLabel = findViewById(R.id.details_history_auto_lbl)
        motoMsgTVLabel = findViewById(R.id.details_history_moto_lbl)
        parkMsgTVLabel = findViewById(R.id.details_history_park_lbl)
        gumtMsgTVLabel = findViewById(R.id.details_history_gumt_lbl)
        ebayMsgTVLabel = findViewById(R.id.details_history_ebay_lbl)
    }
}
