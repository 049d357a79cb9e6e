/*
 * Wraps the dialog_message layout the same way. inflate builds the tree and passes it to bind,
 * which requires five child views (three Buttons and two TextViews) and throws a
 * NullPointerException naming the first one it cannot find. A successful bind exposes them as
 * final fields, with the ConstraintLayout root behind getRoot.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class DialogMessageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final Button detailsHistoryDoneBtn;

	@NonNull
	public final Button dialogMsgCancelBtn;

	@NonNull
	public final Button dialogMsgCustomBtn;

	@NonNull
	public final TextView dialogMsgMessage;

	@NonNull
	public final TextView dialogMsgTitle;

	/**
	 * Called only from bind once all five lookups are non-null. The three Button parameters and
	 * the two TextView parameters are matched by position only, so reordering them compiles and
	 * silently swaps views.
	 */
	private DialogMessageBinding(@NonNull ConstraintLayout rootView,
								 @NonNull Button detailsHistoryDoneBtn, @NonNull Button dialogMsgCancelBtn,
								 @NonNull Button dialogMsgCustomBtn, @NonNull TextView dialogMsgMessage,
								 @NonNull TextView dialogMsgTitle) {
		this.rootView = rootView;
		this.detailsHistoryDoneBtn = detailsHistoryDoneBtn;
		this.dialogMsgCancelBtn = dialogMsgCancelBtn;
		this.dialogMsgCustomBtn = dialogMsgCustomBtn;
		this.dialogMsgMessage = dialogMsgMessage;
		this.dialogMsgTitle = dialogMsgTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
											   @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false gives the root the parent's LayoutParams. The
		// explicit addView then attaches it, which requires a non-null parent.
		View root = inflater.inflate(R.layout.dialog_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogMessageBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is reported below.
		int id;
		// Lookups follow alphabetical order of the ID names, and details_history_done_btn is
		// checked first. A layout without it reports that ID even if later views are also absent.
		missingId: {
			id = R.id.details_history_done_btn;
			// A view with this ID that is not a Button fails the implicit cast with
			// ClassCastException rather than returning null.
			Button detailsHistoryDoneBtn = ViewBindings.findChildViewById(rootView, id);
			if (detailsHistoryDoneBtn == null) {
				break missingId;
			}

			id = R.id.dialog_msg_cancel_btn;
			Button dialogMsgCancelBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogMsgCancelBtn == null) {
				break missingId;
			}

			id = R.id.dialog_msg_custom_btn;
			Button dialogMsgCustomBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogMsgCustomBtn == null) {
				break missingId;
			}

			id = R.id.dialog_msg_message;
			TextView dialogMsgMessage = ViewBindings.findChildViewById(rootView, id);
			if (dialogMsgMessage == null) {
				break missingId;
			}

			id = R.id.dialog_msg_title;
			TextView dialogMsgTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogMsgTitle == null) {
				break missingId;
			}

			// The cast fails with ClassCastException unless the inflated or passed-in root is a
			// ConstraintLayout. Arguments follow the constructor's parameter order exactly.
			return new DialogMessageBinding((ConstraintLayout) rootView, detailsHistoryDoneBtn,
					dialogMsgCancelBtn, dialogMsgCustomBtn, dialogMsgMessage, dialogMsgTitle);
		}
		// The numeric ID becomes a readable name such as
		// "net.quavero.carsfinderuk:id/dialog_msg_title".
		String missingId = rootView.getResources().getResourceName(id);
		// The exception type is NullPointerException even though nothing is dereferenced, so any
		// caller handling a missing view must catch that type.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
