/*
 * Wraps the dialog_location layout. The inflate methods build the view tree and pass it to bind,
 * which looks up eight required child views by ID. If one is not found, bind throws a
 * NullPointerException naming the first missing one; otherwise it stores all eight in public final
 * fields. Callers reach the views through those fields and the ConstraintLayout root through
 * getRoot; the root must itself be a ConstraintLayout, because bind casts it.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.DelayAutoCompleteTextView;
import net.quavero.carsfinderuk.controls.TVAutoInvisibleLast;

public final class DialogLocationBinding implements ViewBinding {
	/**
	 * Kept private and exposed only through getRoot, which meets the ViewBinding contract with the
	 * narrower ConstraintLayout return type.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout constraintLayout5;

	@NonNull
	public final Button dialogLocationCancelBtn;

	@NonNull
	public final Spinner dialogLocationDistanceSpinner;

	@NonNull
	public final TextView dialogLocationLocationTitle;

	@NonNull
	public final DelayAutoCompleteTextView dialogLocationPostcodeAc;

	@NonNull
	public final TVAutoInvisibleLast dialogLocationPostcodeLast;

	@NonNull
	public final Button dialogLocationSaveBtn;

	@NonNull
	public final View view7;

	/**
	 * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
	 * Arguments are matched by position, and both Buttons share a type, so swapping them would
	 * still compile but bind the wrong view.
	 */
	private DialogLocationBinding(@NonNull ConstraintLayout rootView,
								  @NonNull ConstraintLayout constraintLayout5, @NonNull Button dialogLocationCancelBtn,
								  @NonNull Spinner dialogLocationDistanceSpinner,
								  @NonNull TextView dialogLocationLocationTitle,
								  @NonNull DelayAutoCompleteTextView dialogLocationPostcodeAc,
								  @NonNull TVAutoInvisibleLast dialogLocationPostcodeLast,
								  @NonNull Button dialogLocationSaveBtn, @NonNull View view7) {
		this.rootView = rootView;
		this.constraintLayout5 = constraintLayout5;
		this.dialogLocationCancelBtn = dialogLocationCancelBtn;
		this.dialogLocationDistanceSpinner = dialogLocationDistanceSpinner;
		this.dialogLocationLocationTitle = dialogLocationLocationTitle;
		this.dialogLocationPostcodeAc = dialogLocationPostcodeAc;
		this.dialogLocationPostcodeLast = dialogLocationPostcodeLast;
		this.dialogLocationSaveBtn = dialogLocationSaveBtn;
		this.view7 = view7;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the root gets no LayoutParams from a container and is not attached
		// anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
												@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent with attach set to false lets the parent supply the root's
		// LayoutParams while the add is done by hand below. Passing attachToParent true with a
		// null parent throws NullPointerException at addView.
		View root = inflater.inflate(R.layout.dialog_location, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogLocationBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is reported below.
		int id;
		// Lookups run in alphabetical order of the ID names. If both view7 and
		// dialog_location_save_btn are absent, the save button is the one reported because it is
		// checked seventh and view7 eighth.
		missingId: {
			id = R.id.constraintLayout5;
			// findChildViewById searches the views below rootView, not rootView itself. A match of
			// the wrong type fails the implicit cast with ClassCastException instead of reaching
			// the null check.
			ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout5 == null) {
				break missingId;
			}

			id = R.id.dialog_location_cancel_btn;
			Button dialogLocationCancelBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationCancelBtn == null) {
				break missingId;
			}

			id = R.id.dialog_location_distance_spinner;
			Spinner dialogLocationDistanceSpinner = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationDistanceSpinner == null) {
				break missingId;
			}

			id = R.id.dialog_location_location_title;
			TextView dialogLocationLocationTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationLocationTitle == null) {
				break missingId;
			}

			id = R.id.dialog_location_postcode_ac;
			DelayAutoCompleteTextView dialogLocationPostcodeAc = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationPostcodeAc == null) {
				break missingId;
			}

			id = R.id.dialog_location_postcode_last;
			TVAutoInvisibleLast dialogLocationPostcodeLast = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationPostcodeLast == null) {
				break missingId;
			}

			id = R.id.dialog_location_save_btn;
			Button dialogLocationSaveBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogLocationSaveBtn == null) {
				break missingId;
			}

			id = R.id.view7;
			View view7 = ViewBindings.findChildViewById(rootView, id);
			if (view7 == null) {
				break missingId;
			}

			// This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new DialogLocationBinding((ConstraintLayout) rootView, constraintLayout5,
					dialogLocationCancelBtn, dialogLocationDistanceSpinner, dialogLocationLocationTitle,
					dialogLocationPostcodeAc, dialogLocationPostcodeLast, dialogLocationSaveBtn, view7);
		}
		// Yields a name like "net.quavero.carsfinderuk:id/view7" for the first lookup that
		// returned null.
		String missingId = rootView.getResources().getResourceName(id);
		// No partial binding is ever returned: the method either hands back all eight views or
		// throws.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
