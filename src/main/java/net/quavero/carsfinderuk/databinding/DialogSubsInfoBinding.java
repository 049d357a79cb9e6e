/*
 * Wraps the views of the dialog_subs_info layout in one object, with a final, non-null field for
 * each of the twelve views it requires. The inflate overloads inflate the layout and pass the root
 * to bind. bind alone checks that every required id exists and only then calls the private
 * constructor. If any id is missing, no binding is produced and a NullPointerException naming the
 * first missing resource is thrown instead. getRoot returns the outer ConstraintLayout given to
 * bind.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * Created only through bind, so holding an instance means all twelve views were found under the
 * root.
 */
public final class DialogSubsInfoBinding implements ViewBinding {
  /**
   * The top view passed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dialogSubsInfoCancelBtn;

  @NonNull
  public final ImageView dialogSubsInfoCloudIcon;

  @NonNull
  public final TextView dialogSubsInfoDesc;

  @NonNull
  public final ImageView dialogSubsInfoDeviceIcon;

  @NonNull
  public final AppCompatButton dialogSubsInfoDoneBtn;

  @NonNull
  public final ConstraintLayout dialogSubsInfoFooterCl;

  @NonNull
  public final ConstraintLayout dialogSubsInfoIcons;

  @NonNull
  public final ConstraintLayout dialogSubsInfoOuterCl;

  @NonNull
  public final TextView dialogSubsInfoTitle;

  /**
   * Has a generic layout id but is still required: a layout lacking textView4 makes bind throw.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * A plain View is enough here because bind asks for no more specific type for view3.
   */
  @NonNull
  public final View view3;

  /**
   * Stores the references in the order bind supplies them; no validation happens here.
   */
  private DialogSubsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogSubsInfoCancelBtn,
      @NonNull ImageView dialogSubsInfoCloudIcon, @NonNull TextView dialogSubsInfoDesc,
      @NonNull ImageView dialogSubsInfoDeviceIcon, @NonNull AppCompatButton dialogSubsInfoDoneBtn,
      @NonNull ConstraintLayout dialogSubsInfoFooterCl,
      @NonNull ConstraintLayout dialogSubsInfoIcons,
      @NonNull ConstraintLayout dialogSubsInfoOuterCl, @NonNull TextView dialogSubsInfoTitle,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view3) {
    this.rootView = rootView;
    this.dialogSubsInfoCancelBtn = dialogSubsInfoCancelBtn;
    this.dialogSubsInfoCloudIcon = dialogSubsInfoCloudIcon;
    this.dialogSubsInfoDesc = dialogSubsInfoDesc;
    this.dialogSubsInfoDeviceIcon = dialogSubsInfoDeviceIcon;
    this.dialogSubsInfoDoneBtn = dialogSubsInfoDoneBtn;
    this.dialogSubsInfoFooterCl = dialogSubsInfoFooterCl;
    this.dialogSubsInfoIcons = dialogSubsInfoIcons;
    this.dialogSubsInfoOuterCl = dialogSubsInfoOuterCl;
    this.dialogSubsInfoTitle = dialogSubsInfoTitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind expects.
    // Passing parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_subs_info, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation, and it requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twelve lookups in declaration order and stops at the first miss, so later ids are
   * never searched once one fails. rootView must be a ConstraintLayout because of the cast at the
   * end.
   */
  @NonNull
  public static DialogSubsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the views under rootView for the id just stored, so that id is what
      // the error message reports if the result is null.
      id = R.id.dialog_subs_info_cancel_btn;
      AppCompatButton dialogSubsInfoCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_cloud_icon;
      ImageView dialogSubsInfoCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoCloudIcon == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_desc;
      TextView dialogSubsInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoDesc == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_device_icon;
      ImageView dialogSubsInfoDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoDeviceIcon == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_done_btn;
      AppCompatButton dialogSubsInfoDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoDoneBtn == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_footer_cl;
      ConstraintLayout dialogSubsInfoFooterCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoFooterCl == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_icons;
      ConstraintLayout dialogSubsInfoIcons = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoIcons == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_outer_cl;
      ConstraintLayout dialogSubsInfoOuterCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoOuterCl == null) {
        break missingId;
      }

      id = R.id.dialog_subs_info_title;
      TextView dialogSubsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubsInfoTitle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Only reachable when none of the twelve lookups broke out. A non-ConstraintLayout root
      // makes the cast throw ClassCastException.
      return new DialogSubsInfoBinding((ConstraintLayout) rootView, dialogSubsInfoCancelBtn,
          dialogSubsInfoCloudIcon, dialogSubsInfoDesc, dialogSubsInfoDeviceIcon,
          dialogSubsInfoDoneBtn, dialogSubsInfoFooterCl, dialogSubsInfoIcons, dialogSubsInfoOuterCl,
          dialogSubsInfoTitle, textView4, textView5, view3);
    }
    // For example, if every view up to dialog_subs_info_title exists but textView4 does not, id
    // holds R.id.textView4 here. The exception text becomes the prefix followed by that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
