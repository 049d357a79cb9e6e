/*
 * Holds typed references to the dialog_yes_no layout's three buttons and two text views. inflate
 * creates the layout and passes its root to bind, which finds all five required views or throws,
 * then builds the instance. getRoot exposes the ConstraintLayout root.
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

/**
 * Obtainable only through bind, so all five view fields are guaranteed non-null.
 */
public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required under the id details_history_done_btn; bind fails if the layout lacks it.
   */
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
   * Plain field assignment; the lookups and null checks live in bind.
   */
  private DialogYesNoBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root for bind. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the five required views in order and stops at the first missing one; rootView must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.details_history_done_btn;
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

      // Reached only after all five lookups succeed.
      return new DialogYesNoBinding((ConstraintLayout) rootView, detailsHistoryDoneBtn,
          dialogMsgCancelBtn, dialogMsgCustomBtn, dialogMsgMessage, dialogMsgTitle);
    }
    // For example, a layout missing only dialog_msg_title fails at the last step, so id is
    // R.id.dialog_msg_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
