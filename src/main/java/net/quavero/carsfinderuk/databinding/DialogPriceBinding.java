/*
 * Gives typed, non-null references to the views of the dialog_price layout so callers can use them
 * without looking each one up. Both inflate overloads create the layout from its resource and hand
 * the root to bind. Callers that already hold an inflated root can call bind directly. bind
 * resolves every required id once and then builds the instance through the private constructor.
 * After that the fields never change, and getRoot hands back the same ConstraintLayout that bind
 * received.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.ETInputPrice;

/**
 * Instances come only from bind, because the constructor is private, so every reference held here
 * has already passed bind's null checks.
 */
public final class DialogPriceBinding implements ViewBinding {
  /**
   * The layout's top view; it is private and reachable only through getRoot, while the child views
   * are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogPriceBox;

  @NonNull
  public final MaterialButton dialogPriceCancelBtn;

  @NonNull
  public final ETInputPrice dialogPriceFrom;

  @NonNull
  public final TextInputLayout dialogPriceFromLayout;

  @NonNull
  public final MaterialButton dialogPriceSaveBtn;

  @NonNull
  public final TextView dialogPriceTitle;

  @NonNull
  public final ETInputPrice dialogPriceTo;

  @NonNull
  public final TextInputLayout dialogPriceToLayout;

  @NonNull
  public final TextView dialogPriceWarn;

  /**
   * Required like every other field, so a dialog_price layout without a view7 id fails bind
   * instead of leaving this field null.
   */
  @NonNull
  public final View view7;

  /**
   * Only stores the references; all checking has already happened in bind.
   */
  private DialogPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogPriceBox, @NonNull MaterialButton dialogPriceCancelBtn,
      @NonNull ETInputPrice dialogPriceFrom, @NonNull TextInputLayout dialogPriceFromLayout,
      @NonNull MaterialButton dialogPriceSaveBtn, @NonNull TextView dialogPriceTitle,
      @NonNull ETInputPrice dialogPriceTo, @NonNull TextInputLayout dialogPriceToLayout,
      @NonNull TextView dialogPriceWarn, @NonNull View view7) {
    this.rootView = rootView;
    this.dialogPriceBox = dialogPriceBox;
    this.dialogPriceCancelBtn = dialogPriceCancelBtn;
    this.dialogPriceFrom = dialogPriceFrom;
    this.dialogPriceFromLayout = dialogPriceFromLayout;
    this.dialogPriceSaveBtn = dialogPriceSaveBtn;
    this.dialogPriceTitle = dialogPriceTitle;
    this.dialogPriceTo = dialogPriceTo;
    this.dialogPriceToLayout = dialogPriceToLayout;
    this.dialogPriceWarn = dialogPriceWarn;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attach is always
    // false so the inflater returns the layout root, not the parent, and bind receives the right
    // view.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by id in a fixed order and stops at the first one it cannot find.
   * Because of the cast below, rootView must be the ConstraintLayout root of dialog_price.
   */
  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a break carries the failing id out of the
      // labelled block.
      id = R.id.dialog_price_box;
      ConstraintLayout dialogPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceBox == null) {
        break missingId;
      }

      id = R.id.dialog_price_cancel_btn;
      MaterialButton dialogPriceCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_price_from;
      ETInputPrice dialogPriceFrom = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceFrom == null) {
        break missingId;
      }

      id = R.id.dialog_price_from_layout;
      TextInputLayout dialogPriceFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceFromLayout == null) {
        break missingId;
      }

      id = R.id.dialog_price_save_btn;
      MaterialButton dialogPriceSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_price_title;
      TextView dialogPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceTitle == null) {
        break missingId;
      }

      id = R.id.dialog_price_to;
      ETInputPrice dialogPriceTo = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceTo == null) {
        break missingId;
      }

      id = R.id.dialog_price_to_layout;
      TextInputLayout dialogPriceToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceToLayout == null) {
        break missingId;
      }

      id = R.id.dialog_price_warn;
      TextView dialogPriceWarn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceWarn == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DialogPriceBinding((ConstraintLayout) rootView, dialogPriceBox,
          dialogPriceCancelBtn, dialogPriceFrom, dialogPriceFromLayout, dialogPriceSaveBtn,
          dialogPriceTitle, dialogPriceTo, dialogPriceToLayout, dialogPriceWarn, view7);
    }
    // For example, if dialog_price_box is found but dialog_price_cancel_btn is not, the second
    // step breaks with id still set to R.id.dialog_price_cancel_btn. The message then ends with
    // that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
