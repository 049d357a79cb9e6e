/*
 * Binds the dialog_year layout, with typed fields for its two ETInputYear inputs, their
 * TextInputLayout wrappers, buttons, title and the remaining required views. The control path is
 * the same for every entry point: inflate creates the layout, and bind either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id. Since each
 * field is final and is filled only after its lookup succeeds, callers never need null checks on
 * them.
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

import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.ETInputYear;

/**
 * The private constructor means bind is the only way to get an instance.
 */
public final class DialogYearBinding implements ViewBinding {
  /**
   * The layout root, private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogYearCancelBtn;

  @NonNull
  public final ETInputYear dialogYearFrom;

  @NonNull
  public final TextInputLayout dialogYearFromLayout;

  /**
   * Looked up by the id dialog_year_gumt and required like every other field.
   */
  @NonNull
  public final Button dialogYearGumt;

  @NonNull
  public final ConstraintLayout dialogYearInnerCl;

  @NonNull
  public final Button dialogYearSaveBtn;

  @NonNull
  public final TextView dialogYearTitle;

  @NonNull
  public final ETInputYear dialogYearTo;

  @NonNull
  public final TextInputLayout dialogYearToLayout;

  /**
   * This view7 belongs to dialog_year's own layout and is resolved separately from any other
   * binding's field of the same name.
   */
  @NonNull
  public final View view7;

  /**
   * Assigns each argument to its field; the non-null guarantee comes from bind's checks, not from
   * this constructor.
   */
  private DialogYearBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogYearCancelBtn,
      @NonNull ETInputYear dialogYearFrom, @NonNull TextInputLayout dialogYearFromLayout,
      @NonNull Button dialogYearGumt, @NonNull ConstraintLayout dialogYearInnerCl,
      @NonNull Button dialogYearSaveBtn, @NonNull TextView dialogYearTitle,
      @NonNull ETInputYear dialogYearTo, @NonNull TextInputLayout dialogYearToLayout,
      @NonNull View view7) {
    this.rootView = rootView;
    this.dialogYearCancelBtn = dialogYearCancelBtn;
    this.dialogYearFrom = dialogYearFrom;
    this.dialogYearFromLayout = dialogYearFromLayout;
    this.dialogYearGumt = dialogYearGumt;
    this.dialogYearInnerCl = dialogYearInnerCl;
    this.dialogYearSaveBtn = dialogYearSaveBtn;
    this.dialogYearTitle = dialogYearTitle;
    this.dialogYearTo = dialogYearTo;
    this.dialogYearToLayout = dialogYearToLayout;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root starts without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the result is the layout root itself. Passing parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_year, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; a null parent there throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten required ids one after another and bails out on the first null, so a single
   * missing view is enough to prevent any binding.
   */
  @NonNull
  public static DialogYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the code after the block name the failing view.
      id = R.id.dialog_year_cancel_btn;
      Button dialogYearCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_year_from;
      ETInputYear dialogYearFrom = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearFrom == null) {
        break missingId;
      }

      id = R.id.dialog_year_from_layout;
      TextInputLayout dialogYearFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearFromLayout == null) {
        break missingId;
      }

      id = R.id.dialog_year_gumt;
      Button dialogYearGumt = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearGumt == null) {
        break missingId;
      }

      id = R.id.dialog_year_inner_cl;
      ConstraintLayout dialogYearInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearInnerCl == null) {
        break missingId;
      }

      id = R.id.dialog_year_save_btn;
      Button dialogYearSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_year_title;
      TextView dialogYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearTitle == null) {
        break missingId;
      }

      id = R.id.dialog_year_to;
      ETInputYear dialogYearTo = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearTo == null) {
        break missingId;
      }

      id = R.id.dialog_year_to_layout;
      TextInputLayout dialogYearToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogYearToLayout == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Only reached if every lookup returned a view; the cast requires rootView to be a
      // ConstraintLayout or ClassCastException is thrown.
      return new DialogYearBinding((ConstraintLayout) rootView, dialogYearCancelBtn,
          dialogYearFrom, dialogYearFromLayout, dialogYearGumt, dialogYearInnerCl, dialogYearSaveBtn,
          dialogYearTitle, dialogYearTo, dialogYearToLayout, view7);
    }
    // For example, when dialog_year_gumt is missing, the fourth step breaks with id equal to
    // R.id.dialog_year_gumt. The three views before it were found, but the error still aborts the
    // whole bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
