/*
 * Binds drop_down_1line, whose whole layout is a single CheckedTextView, so bind needs no id
 * lookups and only casts the root.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.quavero.carsfinderuk.R;

public final class DropDown1lineBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  /**
   * Both arguments are the same object when created by bind.
   */
  private DropDown1lineBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDown1lineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDown1lineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drop_down_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDown1lineBinding bind(@NonNull View rootView) {
    // This is the only failure check, since there are no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as text1; the cast throws ClassCastException if the layout root is
    // not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new DropDown1lineBinding((CheckedTextView) rootView, text1);
  }
}
