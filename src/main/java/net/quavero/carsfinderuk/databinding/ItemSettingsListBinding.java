/*
 * Binds the item_settings_list layout, whose root must be a ConstraintLayout holding a TextView
 * with ID item_freq_tv. inflate inflates the layout and hands its root to bind, which finds that
 * text view and wraps both.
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

public final class ItemSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFreqTv;

  private ItemSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFreqTv) {
    this.rootView = rootView;
    this.itemFreqTv = itemFreqTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup runs, so a failure can only ever report item_freq_tv.
      id = R.id.item_freq_tv;
      TextView itemFreqTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreqTv == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-ID error.
      return new ItemSettingsListBinding((ConstraintLayout) rootView, itemFreqTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
