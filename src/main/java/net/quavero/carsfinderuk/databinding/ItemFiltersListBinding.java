/*
 * Wraps the item_filters_list layout, a ConstraintLayout root whose one required child,
 * item_filters_tv, is found by id in bind. Both inflate paths inflate detached, optionally add the
 * root to the parent, and then call bind, which throws NullPointerException with the resource name
 * if that child is missing.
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

import net.quavero.carsfinderuk.R;

public final class ItemFiltersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFiltersTv;

  private ItemFiltersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFiltersTv) {
    this.rootView = rootView;
    this.itemFiltersTv = itemFiltersTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filters_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id is assigned only on the failure path instead of before the
      // search.
      TextView itemFiltersTv = ViewBindings.findChildViewById(rootView, R.id.item_filters_tv);
      if (itemFiltersTv == null) {
        id = R.id.item_filters_tv;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFiltersListBinding((ConstraintLayout) rootView, itemFiltersTv);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
