/*
 * Wraps the dialog_mileage layout. inflate builds the view tree and passes it to bind, which looks
 * up 32 required child views one after another and stops with a NullPointerException naming the
 * first missing one. On success the constructor stores each view in a public final field, and
 * getRoot returns the ConstraintLayout root. The fields fall into groups by name prefix. An Auto
 * group has From and To ETClearAble fields. The Ebay, Gumt, Moto and Park groups each have a box
 * ConstraintLayout, a clear ImageView, a selected TextView and a title TextView. A dialogMile set
 * holds the ListView, the buttons named Done and More, and their containers.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.ETClearAble;

public final class DialogMileageBinding implements ViewBinding {
	/**
	 * Private, and reachable only through getRoot; it is the same object that inflate produced or
	 * the caller passed to bind.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * The Auto group differs from the other four. Instead of a clear icon and a selected label, it
	 * has two ETClearAble fields, dialogAutoMileFrom and dialogAutoMileTo, plus a hint TextView
	 * and an extra outer ConstraintLayout.
	 */
	@NonNull
	public final ConstraintLayout dialogAutoMileBoxCl;

	@NonNull
	public final ETClearAble dialogAutoMileFrom;

	@NonNull
	public final TextView dialogAutoMileHint;

	@NonNull
	public final ConstraintLayout dialogAutoMileOuter;

	@NonNull
	public final ETClearAble dialogAutoMileTo;

	/**
	 * Only the Ebay group keeps its arrow under its own prefix. The arrows for Gumt and Moto sit
	 * under dialogMileShow names, and Park's is dialogParkMileShowArrow.
	 */
	@NonNull
	public final ImageView dialogEbayMileArrow;

	@NonNull
	public final ConstraintLayout dialogEbayMileBoxCl;

	@NonNull
	public final ImageView dialogEbayMileClear;

	@NonNull
	public final TextView dialogEbayMileSelected;

	@NonNull
	public final TextView dialogEbayMileTitle;

	@NonNull
	public final ConstraintLayout dialogGumtMileBoxCl;

	@NonNull
	public final ImageView dialogGumtMileClear;

	@NonNull
	public final TextView dialogGumtMileSelected;

	@NonNull
	public final TextView dialogGumtMileTitle;

	@NonNull
	public final ConstraintLayout dialogMileDetailsCl;

	@NonNull
	public final Button dialogMileDoneBtn;

	@NonNull
	public final ConstraintLayout dialogMileFooterCl;

	/**
	 * The only ListView in the binding. Like every other field it is non-null after bind, but this
	 * class sets no adapter on it.
	 */
	@NonNull
	public final ListView dialogMileLv;

	@NonNull
	public final Button dialogMileMoreBtn;

	@NonNull
	public final ConstraintLayout dialogMileOuterCl;

	@NonNull
	public final ImageView dialogMileShowGumtArrow;

	@NonNull
	public final ImageView dialogMileShowMotoArrow;

	@NonNull
	public final TextView dialogMileTitle;

	@NonNull
	public final ConstraintLayout dialogMotoMileBoxCl;

	@NonNull
	public final ImageView dialogMotoMileClear;

	@NonNull
	public final TextView dialogMotoMileSelected;

	@NonNull
	public final TextView dialogMotoMileTitle;

	@NonNull
	public final ConstraintLayout dialogParkMileBoxCl;

	@NonNull
	public final ImageView dialogParkMileClear;

	@NonNull
	public final TextView dialogParkMileSelected;

	@NonNull
	public final ImageView dialogParkMileShowArrow;

	@NonNull
	public final TextView dialogParkMileTitle;

	/**
	 * Takes 33 parameters: the root first, then the children in the same alphabetical order bind
	 * uses. Besides the root there are nine ConstraintLayouts, ten TextViews and eight ImageViews
	 * among them, so two same-typed arguments swapped in bind would compile and quietly bind the
	 * wrong views.
	 */
	private DialogMileageBinding(@NonNull ConstraintLayout rootView,
								 @NonNull ConstraintLayout dialogAutoMileBoxCl,
								 @NonNull ETClearAble dialogAutoMileFrom, @NonNull TextView dialogAutoMileHint,
								 @NonNull ConstraintLayout dialogAutoMileOuter,
								 @NonNull ETClearAble dialogAutoMileTo, @NonNull ImageView dialogEbayMileArrow,
								 @NonNull ConstraintLayout dialogEbayMileBoxCl,
								 @NonNull ImageView dialogEbayMileClear,
								 @NonNull TextView dialogEbayMileSelected, @NonNull TextView dialogEbayMileTitle,
								 @NonNull ConstraintLayout dialogGumtMileBoxCl,
								 @NonNull ImageView dialogGumtMileClear,
								 @NonNull TextView dialogGumtMileSelected, @NonNull TextView dialogGumtMileTitle,
								 @NonNull ConstraintLayout dialogMileDetailsCl, @NonNull Button dialogMileDoneBtn,
								 @NonNull ConstraintLayout dialogMileFooterCl, @NonNull ListView dialogMileLv,
								 @NonNull Button dialogMileMoreBtn, @NonNull ConstraintLayout dialogMileOuterCl,
								 @NonNull ImageView dialogMileShowGumtArrow,
								 @NonNull ImageView dialogMileShowMotoArrow, @NonNull TextView dialogMileTitle,
								 @NonNull ConstraintLayout dialogMotoMileBoxCl,
								 @NonNull ImageView dialogMotoMileClear,
								 @NonNull TextView dialogMotoMileSelected, @NonNull TextView dialogMotoMileTitle,
								 @NonNull ConstraintLayout dialogParkMileBoxCl,
								 @NonNull ImageView dialogParkMileClear,
								 @NonNull TextView dialogParkMileSelected,
								 @NonNull ImageView dialogParkMileShowArrow,
								 @NonNull TextView dialogParkMileTitle) {
		// Each assignment stores a reference to a view that stays in the tree under rootView, so a
		// change made through a field shows in the displayed layout.
		this.rootView = rootView;
		this.dialogAutoMileBoxCl = dialogAutoMileBoxCl;
		this.dialogAutoMileFrom = dialogAutoMileFrom;
		this.dialogAutoMileHint = dialogAutoMileHint;
		this.dialogAutoMileOuter = dialogAutoMileOuter;
		this.dialogAutoMileTo = dialogAutoMileTo;
		this.dialogEbayMileArrow = dialogEbayMileArrow;
		this.dialogEbayMileBoxCl = dialogEbayMileBoxCl;
		this.dialogEbayMileClear = dialogEbayMileClear;
		this.dialogEbayMileSelected = dialogEbayMileSelected;
		this.dialogEbayMileTitle = dialogEbayMileTitle;
		this.dialogGumtMileBoxCl = dialogGumtMileBoxCl;
		this.dialogGumtMileClear = dialogGumtMileClear;
		this.dialogGumtMileSelected = dialogGumtMileSelected;
		this.dialogGumtMileTitle = dialogGumtMileTitle;
		this.dialogMileDetailsCl = dialogMileDetailsCl;
		this.dialogMileDoneBtn = dialogMileDoneBtn;
		this.dialogMileFooterCl = dialogMileFooterCl;
		this.dialogMileLv = dialogMileLv;
		this.dialogMileMoreBtn = dialogMileMoreBtn;
		this.dialogMileOuterCl = dialogMileOuterCl;
		this.dialogMileShowGumtArrow = dialogMileShowGumtArrow;
		this.dialogMileShowMotoArrow = dialogMileShowMotoArrow;
		this.dialogMileTitle = dialogMileTitle;
		this.dialogMotoMileBoxCl = dialogMotoMileBoxCl;
		this.dialogMotoMileClear = dialogMotoMileClear;
		this.dialogMotoMileSelected = dialogMotoMileSelected;
		this.dialogMotoMileTitle = dialogMotoMileTitle;
		this.dialogParkMileBoxCl = dialogParkMileBoxCl;
		this.dialogParkMileClear = dialogParkMileClear;
		this.dialogParkMileSelected = dialogParkMileSelected;
		this.dialogParkMileShowArrow = dialogParkMileShowArrow;
		this.dialogParkMileTitle = dialogParkMileTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the same root whose descendants the fields point into.
		return rootView;
	}

	@NonNull
	public static DialogMileageBinding inflate(@NonNull LayoutInflater inflater) {
		// Convenience form with no parent: the root gets no LayoutParams from a container and is
		// not attached anywhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogMileageBinding inflate(@NonNull LayoutInflater inflater,
											   @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent with attach set to false lets the parent supply LayoutParams
		// without adding the view. attachToParent true with a null parent throws
		// NullPointerException at addView.
		View root = inflater.inflate(R.layout.dialog_mileage, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind receives the same root whether or not it was attached, so attaching does not change
		// which children are found.
		return bind(root);
	}

	@NonNull
	public static DialogMileageBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its ID is reported below.
		int id;
		// Lookups run in alphabetical order of the full ID names. If both dialog_mile_lv and
		// dialog_park_mile_title are absent, dialog_mile_lv is reported because it is checked 18th
		// and the Park title 32nd.
		missingId: {
			id = R.id.dialog_auto_mile_box_cl;
			// findChildViewById searches only below rootView. If the view it finds is not of the
			// declared type, the implicit cast throws ClassCastException instead of yielding null;
			// this holds for every lookup here.
			ConstraintLayout dialogAutoMileBoxCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogAutoMileBoxCl == null) {
				break missingId;
			}

			id = R.id.dialog_auto_mile_from;
			// The declared type is ETClearAble, so a view with this ID of any other type fails the
			// cast instead of reaching the null check.
			ETClearAble dialogAutoMileFrom = ViewBindings.findChildViewById(rootView, id);
			if (dialogAutoMileFrom == null) {
				break missingId;
			}

			id = R.id.dialog_auto_mile_hint;
			TextView dialogAutoMileHint = ViewBindings.findChildViewById(rootView, id);
			if (dialogAutoMileHint == null) {
				break missingId;
			}

			id = R.id.dialog_auto_mile_outer;
			ConstraintLayout dialogAutoMileOuter = ViewBindings.findChildViewById(rootView, id);
			if (dialogAutoMileOuter == null) {
				break missingId;
			}

			id = R.id.dialog_auto_mile_to;
			ETClearAble dialogAutoMileTo = ViewBindings.findChildViewById(rootView, id);
			if (dialogAutoMileTo == null) {
				break missingId;
			}

			id = R.id.dialog_ebay_mile_arrow;
			ImageView dialogEbayMileArrow = ViewBindings.findChildViewById(rootView, id);
			if (dialogEbayMileArrow == null) {
				break missingId;
			}

			id = R.id.dialog_ebay_mile_box_cl;
			ConstraintLayout dialogEbayMileBoxCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogEbayMileBoxCl == null) {
				break missingId;
			}

			id = R.id.dialog_ebay_mile_clear;
			ImageView dialogEbayMileClear = ViewBindings.findChildViewById(rootView, id);
			if (dialogEbayMileClear == null) {
				break missingId;
			}

			id = R.id.dialog_ebay_mile_selected;
			TextView dialogEbayMileSelected = ViewBindings.findChildViewById(rootView, id);
			if (dialogEbayMileSelected == null) {
				break missingId;
			}

			id = R.id.dialog_ebay_mile_title;
			TextView dialogEbayMileTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogEbayMileTitle == null) {
				break missingId;
			}

			id = R.id.dialog_gumt_mile_box_cl;
			ConstraintLayout dialogGumtMileBoxCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogGumtMileBoxCl == null) {
				break missingId;
			}

			id = R.id.dialog_gumt_mile_clear;
			ImageView dialogGumtMileClear = ViewBindings.findChildViewById(rootView, id);
			if (dialogGumtMileClear == null) {
				break missingId;
			}

			id = R.id.dialog_gumt_mile_selected;
			TextView dialogGumtMileSelected = ViewBindings.findChildViewById(rootView, id);
			if (dialogGumtMileSelected == null) {
				break missingId;
			}

			id = R.id.dialog_gumt_mile_title;
			TextView dialogGumtMileTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogGumtMileTitle == null) {
				break missingId;
			}

			id = R.id.dialog_mile_details_cl;
			ConstraintLayout dialogMileDetailsCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileDetailsCl == null) {
				break missingId;
			}

			id = R.id.dialog_mile_done_btn;
			Button dialogMileDoneBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileDoneBtn == null) {
				break missingId;
			}

			id = R.id.dialog_mile_footer_cl;
			ConstraintLayout dialogMileFooterCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileFooterCl == null) {
				break missingId;
			}

			id = R.id.dialog_mile_lv;
			ListView dialogMileLv = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileLv == null) {
				break missingId;
			}

			id = R.id.dialog_mile_more_btn;
			Button dialogMileMoreBtn = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileMoreBtn == null) {
				break missingId;
			}

			id = R.id.dialog_mile_outer_cl;
			ConstraintLayout dialogMileOuterCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileOuterCl == null) {
				break missingId;
			}

			// These two arrows are checked here, away from the Gumt and Moto blocks, because
			// ordering follows the full ID name and not the group prefix.
			id = R.id.dialog_mile_show_gumt_arrow;
			ImageView dialogMileShowGumtArrow = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileShowGumtArrow == null) {
				break missingId;
			}

			id = R.id.dialog_mile_show_moto_arrow;
			ImageView dialogMileShowMotoArrow = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileShowMotoArrow == null) {
				break missingId;
			}

			id = R.id.dialog_mile_title;
			TextView dialogMileTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogMileTitle == null) {
				break missingId;
			}

			id = R.id.dialog_moto_mile_box_cl;
			ConstraintLayout dialogMotoMileBoxCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogMotoMileBoxCl == null) {
				break missingId;
			}

			id = R.id.dialog_moto_mile_clear;
			ImageView dialogMotoMileClear = ViewBindings.findChildViewById(rootView, id);
			if (dialogMotoMileClear == null) {
				break missingId;
			}

			id = R.id.dialog_moto_mile_selected;
			TextView dialogMotoMileSelected = ViewBindings.findChildViewById(rootView, id);
			if (dialogMotoMileSelected == null) {
				break missingId;
			}

			id = R.id.dialog_moto_mile_title;
			TextView dialogMotoMileTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogMotoMileTitle == null) {
				break missingId;
			}

			// The Park block comes last, so any of its five views is reported missing only when
			// all 27 earlier lookups succeeded.
			id = R.id.dialog_park_mile_box_cl;
			ConstraintLayout dialogParkMileBoxCl = ViewBindings.findChildViewById(rootView, id);
			if (dialogParkMileBoxCl == null) {
				break missingId;
			}

			id = R.id.dialog_park_mile_clear;
			ImageView dialogParkMileClear = ViewBindings.findChildViewById(rootView, id);
			if (dialogParkMileClear == null) {
				break missingId;
			}

			id = R.id.dialog_park_mile_selected;
			TextView dialogParkMileSelected = ViewBindings.findChildViewById(rootView, id);
			if (dialogParkMileSelected == null) {
				break missingId;
			}

			id = R.id.dialog_park_mile_show_arrow;
			ImageView dialogParkMileShowArrow = ViewBindings.findChildViewById(rootView, id);
			if (dialogParkMileShowArrow == null) {
				break missingId;
			}

			id = R.id.dialog_park_mile_title;
			TextView dialogParkMileTitle = ViewBindings.findChildViewById(rootView, id);
			if (dialogParkMileTitle == null) {
				break missingId;
			}

			// Casting the root throws ClassCastException unless it is a ConstraintLayout. The 32
			// children must be passed in the constructor's parameter order.
			return new DialogMileageBinding((ConstraintLayout) rootView, dialogAutoMileBoxCl,
					dialogAutoMileFrom, dialogAutoMileHint, dialogAutoMileOuter, dialogAutoMileTo,
					dialogEbayMileArrow, dialogEbayMileBoxCl, dialogEbayMileClear,
					dialogEbayMileSelected, dialogEbayMileTitle, dialogGumtMileBoxCl,
					dialogGumtMileClear, dialogGumtMileSelected, dialogGumtMileTitle,
					dialogMileDetailsCl, dialogMileDoneBtn, dialogMileFooterCl, dialogMileLv,
					dialogMileMoreBtn, dialogMileOuterCl, dialogMileShowGumtArrow,
					dialogMileShowMotoArrow, dialogMileTitle, dialogMotoMileBoxCl,
					dialogMotoMileClear, dialogMotoMileSelected, dialogMotoMileTitle,
					dialogParkMileBoxCl, dialogParkMileClear, dialogParkMileSelected,
					dialogParkMileShowArrow, dialogParkMileTitle);
		}
		// Turns the int ID into "package:id/entry", for example
		// "net.quavero.carsfinderuk:id/dialog_mile_lv", so the message names the layout entry that
		// is absent.
		String missingId = rootView.getResources().getResourceName(id);
		// No partial binding is returned, and the exception is a NullPointerException although
		// nothing is dereferenced, so a caller handling a missing view must catch that type.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
