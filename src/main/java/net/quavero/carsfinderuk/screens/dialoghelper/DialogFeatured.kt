/*
 * Asks the user to choose between two buttons and reports the choice through the callback: done
 * passes true and cancel passes false. Each click closes the dialog first and then runs the
 * callback.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog

class DialogFeatured(activity : FragmentActivity, private val doneCallback: (gotoSubs : Boolean) -> Unit) : BaseDialog(activity) {

    private lateinit var doneBtn: Button
    private lateinit var cancelBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_featured)

        doneBtn = findViewById(R.id.dialog_featured_done_btn)
        cancelBtn = findViewById(R.id.dialog_featured_cancel_btn)

        doneBtn.setOnClickListener { doneInvoke(true) }
        cancelBtn.setOnClickListener { doneInvoke(false) }

    }

    /**
     * Dismissing first means the callback runs with the dialog already closed.
     */
    private fun doneInvoke(gotoSubs : Boolean) {
        dismiss()
        doneCallback(gotoSubs)
    }
}
