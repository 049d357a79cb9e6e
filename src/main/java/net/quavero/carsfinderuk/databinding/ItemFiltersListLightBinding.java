/*
 * Wraps the item_filters_list_light layout, whose root is itself the single TextView, so bind
 * needs no child lookup and can only fail on a null or non-TextView root.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.quavero.carsfinderuk.R;

public final class ItemFiltersListLightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTv;

  /**
   * Both arguments receive the same view, so itemTv and getRoot() return one object.
   */
  private ItemFiltersListLightBinding(@NonNull TextView rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersListLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersListLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filters_list_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersListLightBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView before any cast happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView itemTv = (TextView) rootView;
    return new ItemFiltersListLightBinding((TextView) rootView, itemTv);
  }
}
