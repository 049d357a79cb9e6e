/*
 * Holds typed references to the views of the fuel dialog layout, so callers never look views up by
 * id themselves. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves each of 32 child views in a fixed order and only then calls the private constructor, so
 * a returned binding never holds a null field. The views form five prefixed groups of five (a box
 * layout, title, selected text, clear icon and arrow icon), plus seven dialog-wide views such as
 * the list, the two buttons and the footer. All fields are final and set once, so a binding stays
 * tied to the one tree it was built from.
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

/**
 * A view binding class for the {@link R.layout#dialog_fuel} layout file.
 */
public final class DialogFuelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts the view it receives to
   * this type, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in groups of five per prefix (arrow, box, clear, selected, title). They are listed
   * alphabetically, in the same order bind looks them up, and this one starts the Auto group.
   */
  @NonNull
  public final ImageView dialogAutoFuelArrow;

  @NonNull
  public final ConstraintLayout dialogAutoFuelBoxCl;

  @NonNull
  public final ImageView dialogAutoFuelClear;

  @NonNull
  public final TextView dialogAutoFuelSelected;

  @NonNull
  public final TextView dialogAutoFuelTitle;

  /**
   * Start of the next five-view group, with the same roles as the Auto group above.
   */
  @NonNull
  public final ImageView dialogEbayFuelArrow;

  @NonNull
  public final ConstraintLayout dialogEbayFuelBoxCl;

  @NonNull
  public final ImageView dialogEbayFuelClear;

  @NonNull
  public final TextView dialogEbayFuelSelected;

  @NonNull
  public final TextView dialogEbayFuelTitle;

  /**
   * The seven fields from here to dialogFuelTitle carry no group prefix and belong to the dialog
   * as a whole. Alphabetical order places them between the second and third groups.
   */
  @NonNull
  public final ConstraintLayout dialogFuelDetailsCl;

  /**
   * The binding sets no click listener on this button or on dialogFuelMoreBtn; callers wire both
   * after binding.
   */
  @NonNull
  public final Button dialogFuelDoneBtn;

  @NonNull
  public final ConstraintLayout dialogFuelFooterCl;

  /**
   * The only list view in the binding; nothing here attaches an adapter, so its contents are left
   * entirely to callers.
   */
  @NonNull
  public final ListView dialogFuelLv;

  @NonNull
  public final Button dialogFuelMoreBtn;

  @NonNull
  public final ConstraintLayout dialogFuelOuterCl;

  @NonNull
  public final TextView dialogFuelTitle;

  @NonNull
  public final ImageView dialogGumtFuelArrow;

  @NonNull
  public final ConstraintLayout dialogGumtFuelBoxCl;

  @NonNull
  public final ImageView dialogGumtFuelClear;

  @NonNull
  public final TextView dialogGumtFuelSelected;

  @NonNull
  public final TextView dialogGumtFuelTitle;

  @NonNull
  public final ImageView dialogMotoFuelArrow;

  @NonNull
  public final ConstraintLayout dialogMotoFuelBoxCl;

  @NonNull
  public final ImageView dialogMotoFuelClear;

  @NonNull
  public final TextView dialogMotoFuelSelected;

  @NonNull
  public final TextView dialogMotoFuelTitle;

  @NonNull
  public final ImageView dialogParkFuelArrow;

  @NonNull
  public final ConstraintLayout dialogParkFuelBoxCl;

  @NonNull
  public final ImageView dialogParkFuelClear;

  @NonNull
  public final TextView dialogParkFuelSelected;

  @NonNull
  public final TextView dialogParkFuelTitle;

  /**
   * Private, so only bind can create a binding, and every argument has already been found and
   * null-checked. The parameter order must match the argument order in bind exactly. Many
   * parameters share a type, so a swap would still compile but wire the wrong view into a field.
   */
  private DialogFuelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogAutoFuelArrow, @NonNull ConstraintLayout dialogAutoFuelBoxCl,
      @NonNull ImageView dialogAutoFuelClear, @NonNull TextView dialogAutoFuelSelected,
      @NonNull TextView dialogAutoFuelTitle, @NonNull ImageView dialogEbayFuelArrow,
      @NonNull ConstraintLayout dialogEbayFuelBoxCl, @NonNull ImageView dialogEbayFuelClear,
      @NonNull TextView dialogEbayFuelSelected, @NonNull TextView dialogEbayFuelTitle,
      @NonNull ConstraintLayout dialogFuelDetailsCl, @NonNull Button dialogFuelDoneBtn,
      @NonNull ConstraintLayout dialogFuelFooterCl, @NonNull ListView dialogFuelLv,
      @NonNull Button dialogFuelMoreBtn, @NonNull ConstraintLayout dialogFuelOuterCl,
      @NonNull TextView dialogFuelTitle, @NonNull ImageView dialogGumtFuelArrow,
      @NonNull ConstraintLayout dialogGumtFuelBoxCl, @NonNull ImageView dialogGumtFuelClear,
      @NonNull TextView dialogGumtFuelSelected, @NonNull TextView dialogGumtFuelTitle,
      @NonNull ImageView dialogMotoFuelArrow, @NonNull ConstraintLayout dialogMotoFuelBoxCl,
      @NonNull ImageView dialogMotoFuelClear, @NonNull TextView dialogMotoFuelSelected,
      @NonNull TextView dialogMotoFuelTitle, @NonNull ImageView dialogParkFuelArrow,
      @NonNull ConstraintLayout dialogParkFuelBoxCl, @NonNull ImageView dialogParkFuelClear,
      @NonNull TextView dialogParkFuelSelected, @NonNull TextView dialogParkFuelTitle) {
    this.rootView = rootView;
    this.dialogAutoFuelArrow = dialogAutoFuelArrow;
    this.dialogAutoFuelBoxCl = dialogAutoFuelBoxCl;
    this.dialogAutoFuelClear = dialogAutoFuelClear;
    this.dialogAutoFuelSelected = dialogAutoFuelSelected;
    this.dialogAutoFuelTitle = dialogAutoFuelTitle;
    this.dialogEbayFuelArrow = dialogEbayFuelArrow;
    this.dialogEbayFuelBoxCl = dialogEbayFuelBoxCl;
    this.dialogEbayFuelClear = dialogEbayFuelClear;
    this.dialogEbayFuelSelected = dialogEbayFuelSelected;
    this.dialogEbayFuelTitle = dialogEbayFuelTitle;
    this.dialogFuelDetailsCl = dialogFuelDetailsCl;
    this.dialogFuelDoneBtn = dialogFuelDoneBtn;
    this.dialogFuelFooterCl = dialogFuelFooterCl;
    this.dialogFuelLv = dialogFuelLv;
    this.dialogFuelMoreBtn = dialogFuelMoreBtn;
    this.dialogFuelOuterCl = dialogFuelOuterCl;
    this.dialogFuelTitle = dialogFuelTitle;
    this.dialogGumtFuelArrow = dialogGumtFuelArrow;
    this.dialogGumtFuelBoxCl = dialogGumtFuelBoxCl;
    this.dialogGumtFuelClear = dialogGumtFuelClear;
    this.dialogGumtFuelSelected = dialogGumtFuelSelected;
    this.dialogGumtFuelTitle = dialogGumtFuelTitle;
    this.dialogMotoFuelArrow = dialogMotoFuelArrow;
    this.dialogMotoFuelBoxCl = dialogMotoFuelBoxCl;
    this.dialogMotoFuelClear = dialogMotoFuelClear;
    this.dialogMotoFuelSelected = dialogMotoFuelSelected;
    this.dialogMotoFuelTitle = dialogMotoFuelTitle;
    this.dialogParkFuelArrow = dialogParkFuelArrow;
    this.dialogParkFuelBoxCl = dialogParkFuelBoxCl;
    this.dialogParkFuelClear = dialogParkFuelClear;
    this.dialogParkFuelSelected = dialogParkFuelSelected;
    this.dialogParkFuelTitle = dialogParkFuelTitle;
  }

  /**
   * Returns the same view object that was handed to bind. After either inflate overload, that is
   * the top view of the new tree, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must add getRoot() to a window or view group themselves before anything is shown.
   */
  @NonNull
  public static DialogFuelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is the one combination that can never reach parent.addView on a
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent is used only to build layout params for the
   * root. When attachToParent is true, parent must be non-null, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent, not the new
    // root, when it attaches. bind needs the new root.
    View root = inflater.inflate(R.layout.dialog_fuel, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view while
    // still adding it to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all 32 children are present and stops at the first absent one.
   * Lookups run alphabetically by id name, so if several views are missing, the error names only
   * the first of them in that order.
   */
  @NonNull
  public static DialogFuelBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Each step assigns id before its lookup. That lets the single error path after the block name
    // the failed view without a separate message per field.
    missingId: {
      id = R.id.dialog_auto_fuel_arrow;
      // findChildViewById searches the children of rootView and their subtrees. Its generic result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException rather than returning null.
      ImageView dialogAutoFuelArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoFuelArrow == null) {
        break missingId;
      }

      id = R.id.dialog_auto_fuel_box_cl;
      ConstraintLayout dialogAutoFuelBoxCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoFuelBoxCl == null) {
        break missingId;
      }

      id = R.id.dialog_auto_fuel_clear;
      ImageView dialogAutoFuelClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoFuelClear == null) {
        break missingId;
      }

      id = R.id.dialog_auto_fuel_selected;
      TextView dialogAutoFuelSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoFuelSelected == null) {
        break missingId;
      }

      id = R.id.dialog_auto_fuel_title;
      TextView dialogAutoFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAutoFuelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_ebay_fuel_arrow;
      ImageView dialogEbayFuelArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogEbayFuelArrow == null) {
        break missingId;
      }

      id = R.id.dialog_ebay_fuel_box_cl;
      ConstraintLayout dialogEbayFuelBoxCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogEbayFuelBoxCl == null) {
        break missingId;
      }

      id = R.id.dialog_ebay_fuel_clear;
      ImageView dialogEbayFuelClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogEbayFuelClear == null) {
        break missingId;
      }

      id = R.id.dialog_ebay_fuel_selected;
      TextView dialogEbayFuelSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogEbayFuelSelected == null) {
        break missingId;
      }

      id = R.id.dialog_ebay_fuel_title;
      TextView dialogEbayFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEbayFuelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_details_cl;
      ConstraintLayout dialogFuelDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelDetailsCl == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_done_btn;
      Button dialogFuelDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelDoneBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_footer_cl;
      ConstraintLayout dialogFuelFooterCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelFooterCl == null) {
        break missingId;
      }

      // The list is as mandatory as every other view; none of the 32 lookups is optional.
      id = R.id.dialog_fuel_lv;
      ListView dialogFuelLv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelLv == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_more_btn;
      Button dialogFuelMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelMoreBtn == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_outer_cl;
      ConstraintLayout dialogFuelOuterCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelOuterCl == null) {
        break missingId;
      }

      id = R.id.dialog_fuel_title;
      TextView dialogFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogFuelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_gumt_fuel_arrow;
      ImageView dialogGumtFuelArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogGumtFuelArrow == null) {
        break missingId;
      }

      id = R.id.dialog_gumt_fuel_box_cl;
      ConstraintLayout dialogGumtFuelBoxCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogGumtFuelBoxCl == null) {
        break missingId;
      }

      id = R.id.dialog_gumt_fuel_clear;
      ImageView dialogGumtFuelClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogGumtFuelClear == null) {
        break missingId;
      }

      id = R.id.dialog_gumt_fuel_selected;
      TextView dialogGumtFuelSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogGumtFuelSelected == null) {
        break missingId;
      }

      id = R.id.dialog_gumt_fuel_title;
      TextView dialogGumtFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGumtFuelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_moto_fuel_arrow;
      ImageView dialogMotoFuelArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogMotoFuelArrow == null) {
        break missingId;
      }

      id = R.id.dialog_moto_fuel_box_cl;
      ConstraintLayout dialogMotoFuelBoxCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogMotoFuelBoxCl == null) {
        break missingId;
      }

      id = R.id.dialog_moto_fuel_clear;
      ImageView dialogMotoFuelClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogMotoFuelClear == null) {
        break missingId;
      }

      id = R.id.dialog_moto_fuel_selected;
      TextView dialogMotoFuelSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogMotoFuelSelected == null) {
        break missingId;
      }

      id = R.id.dialog_moto_fuel_title;
      TextView dialogMotoFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMotoFuelTitle == null) {
        break missingId;
      }

      id = R.id.dialog_park_fuel_arrow;
      ImageView dialogParkFuelArrow = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkFuelArrow == null) {
        break missingId;
      }

      id = R.id.dialog_park_fuel_box_cl;
      ConstraintLayout dialogParkFuelBoxCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkFuelBoxCl == null) {
        break missingId;
      }

      id = R.id.dialog_park_fuel_clear;
      ImageView dialogParkFuelClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkFuelClear == null) {
        break missingId;
      }

      id = R.id.dialog_park_fuel_selected;
      TextView dialogParkFuelSelected = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkFuelSelected == null) {
        break missingId;
      }

      id = R.id.dialog_park_fuel_title;
      TextView dialogParkFuelTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogParkFuelTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast still throws ClassCastException if the
      // layout root is not a ConstraintLayout, even though every child was found.
      return new DialogFuelBinding((ConstraintLayout) rootView, dialogAutoFuelArrow,
          dialogAutoFuelBoxCl, dialogAutoFuelClear, dialogAutoFuelSelected, dialogAutoFuelTitle,
          dialogEbayFuelArrow, dialogEbayFuelBoxCl, dialogEbayFuelClear, dialogEbayFuelSelected,
          dialogEbayFuelTitle, dialogFuelDetailsCl, dialogFuelDoneBtn, dialogFuelFooterCl,
          dialogFuelLv, dialogFuelMoreBtn, dialogFuelOuterCl, dialogFuelTitle, dialogGumtFuelArrow,
          dialogGumtFuelBoxCl, dialogGumtFuelClear, dialogGumtFuelSelected, dialogGumtFuelTitle,
          dialogMotoFuelArrow, dialogMotoFuelBoxCl, dialogMotoFuelClear, dialogMotoFuelSelected,
          dialogMotoFuelTitle, dialogParkFuelArrow, dialogParkFuelBoxCl, dialogParkFuelClear,
          dialogParkFuelSelected, dialogParkFuelTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // the done button is the first missing view, id holds R.id.dialog_fuel_done_btn and the
    // message ends with that id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers get no compile-time prompt. It surfaces at runtime
    // whenever the layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
