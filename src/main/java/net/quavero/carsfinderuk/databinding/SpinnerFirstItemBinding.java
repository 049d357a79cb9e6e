/*
 * Binds the spinner_first_item layout, whose root is itself a TextView, so bind does no ID lookup
 * and cannot fail for a missing child.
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

public final class SpinnerFirstItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView and getRoot; both fields point at the one inflated TextView.
   */
  @NonNull
  public final TextView spinnerFirstItem;

  private SpinnerFirstItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerFirstItem) {
    this.rootView = rootView;
    this.spinnerFirstItem = spinnerFirstItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFirstItemBinding bind(@NonNull View rootView) {
    // Explicit check so that a null view fails at once with the message rootView. A root that is
    // not a TextView fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerFirstItem = (TextView) rootView;

    return new SpinnerFirstItemBinding((TextView) rootView, spinnerFirstItem);
  }
}
