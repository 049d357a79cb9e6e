/*
 * Binds the item_sort_by layout. inflate inflates it, and bind finds a nested ConstraintLayout and
 * then a TextView by ID beneath the root. bind then casts the root and builds the binding,
 * throwing a NullPointerException that names the first ID not found.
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

public final class ItemSortByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child layout found by ID, distinct from rootView; findChildViewById searches only inside the
   * root's children, so the root's own ID would not match here.
   */
  @NonNull
  public final ConstraintLayout itemSortByCl;

  @NonNull
  public final TextView itemSortByTv;

  private ItemSortByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSortByCl, @NonNull TextView itemSortByTv) {
    this.rootView = rootView;
    this.itemSortByCl = itemSortByCl;
    this.itemSortByTv = itemSortByTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only item_sort_by_cl is reported, because lookups stop at the
      // first null.
      id = R.id.item_sort_by_cl;
      ConstraintLayout itemSortByCl = ViewBindings.findChildViewById(rootView, id);
      if (itemSortByCl == null) {
        break missingId;
      }

      id = R.id.item_sort_by_tv;
      TextView itemSortByTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSortByTv == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type surfaces here
      // as a ClassCastException.
      return new ItemSortByBinding((ConstraintLayout) rootView, itemSortByCl, itemSortByTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
