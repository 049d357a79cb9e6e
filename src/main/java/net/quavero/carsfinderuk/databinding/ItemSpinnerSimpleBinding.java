/*
 * Binds the item_spinner_simple layout, a ConstraintLayout root holding one TextView with ID
 * item_distance_tv. inflate inflates the layout without letting the inflater attach it and hands
 * its root to bind, which finds that text view and builds the binding.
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

public final class ItemSpinnerSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDistanceTv;

  private ItemSpinnerSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDistanceTv) {
    this.rootView = rootView;
    this.itemDistanceTv = itemDistanceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added after inflation so
   * that bind receives the layout root, not the parent.
   */
  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing item_distance_tv leaves id set to this value, so the NullPointerException below
      // names this view.
      id = R.id.item_distance_tv;
      TextView itemDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDistanceTv == null) {
        break missingId;
      }

      return new ItemSpinnerSimpleBinding((ConstraintLayout) rootView, itemDistanceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
