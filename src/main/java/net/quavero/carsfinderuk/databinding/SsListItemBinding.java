/*
 * Binds the three child views of the ss_list_item layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout and pass it
 * to bind. bind looks up the cloud image, the delete image and the title text in that order, and
 * stops at the first one it cannot find.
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

public final class SsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ssListItemCloud;

  @NonNull
  public final ImageView ssListItemDeleteIv;

  @NonNull
  public final TextView ssListItemTitle;

  private SsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ssListItemCloud,
      @NonNull ImageView ssListItemDeleteIv, @NonNull TextView ssListItemTitle) {
    this.rootView = rootView;
    this.ssListItemCloud = ssListItemCloud;
    this.ssListItemDeleteIv = ssListItemDeleteIv;
    this.ssListItemTitle = ssListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. The manual addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ss_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.ss_list_item_cloud;
      ImageView ssListItemCloud = ViewBindings.findChildViewById(rootView, id);
      if (ssListItemCloud == null) {
        break missingId;
      }

      id = R.id.ss_list_item_delete_iv;
      ImageView ssListItemDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (ssListItemDeleteIv == null) {
        break missingId;
      }

      id = R.id.ss_list_item_title;
      TextView ssListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssListItemTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SsListItemBinding((ConstraintLayout) rootView, ssListItemCloud, ssListItemDeleteIv,
          ssListItemTitle);
    }
    // Turns the numeric ID into its resource name. For example, a missing title gives a message
    // ending in the full resource name of ss_list_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
