/*
 * Wraps the R.layout.item_mot_test_comment layout, exposing its icon, two text views and the root
 * as typed fields. inflate creates the root detached, optionally adds it to a parent, and then
 * delegates to bind. bind resolves each child by id and throws an exception naming the first one
 * that is missing; only a full set reaches the private constructor. The root is stored twice:
 * privately for getRoot and publicly as motTestCommentItem.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class ItemMotTestCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView motTestCommentIc;

  /**
   * Refers to the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout motTestCommentItem;

  @NonNull
  public final TextView motTestCommentTitle;

  @NonNull
  public final TextView motTestCommentType;

  private ItemMotTestCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView motTestCommentIc, @NonNull ConstraintLayout motTestCommentItem,
      @NonNull TextView motTestCommentTitle, @NonNull TextView motTestCommentType) {
    this.rootView = rootView;
    this.motTestCommentIc = motTestCommentIc;
    this.motTestCommentItem = motTestCommentItem;
    this.motTestCommentTitle = motTestCommentTitle;
    this.motTestCommentType = motTestCommentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotTestCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotTestCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for LayoutParams; adding the view to it happens below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mot_test_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotTestCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break leaves id set to the lookup that returned null, and falling out of the block reaches
    // the throw.
    missingId: {
      id = R.id.mot_test_comment_ic;
      ImageView motTestCommentIc = ViewBindings.findChildViewById(rootView, id);
      if (motTestCommentIc == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing mot_test_comment_ic is reported before
      // a wrong root type could raise ClassCastException.
      ConstraintLayout motTestCommentItem = (ConstraintLayout) rootView;

      id = R.id.mot_test_comment_title;
      TextView motTestCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (motTestCommentTitle == null) {
        break missingId;
      }

      id = R.id.mot_test_comment_type;
      TextView motTestCommentType = ViewBindings.findChildViewById(rootView, id);
      if (motTestCommentType == null) {
        break missingId;
      }

      return new ItemMotTestCommentBinding((ConstraintLayout) rootView, motTestCommentIc,
          motTestCommentItem, motTestCommentTitle, motTestCommentType);
    }
    // A missing view surfaces as NullPointerException, not a view-specific type, so a caller that
    // wants to handle it must catch that exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
