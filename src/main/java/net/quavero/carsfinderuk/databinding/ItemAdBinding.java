/*
 * Binds the item_ad layout: bind looks up five child views by id under a ConstraintLayout root and
 * keeps them in public final fields, and both inflate overloads end in bind. Only the container
 * view is checked for null. The four others are stored as found, which is why their fields are
 * @Nullable and callers must test them before use.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainerCl;

  /**
   * Null when the inflated layout has no view with this id; the same holds for the next three
   * fields.
   */
  @Nullable
  public final ImageView adLandCloseIv;

  @Nullable
  public final ConstraintLayout adLandNextCl;

  @Nullable
  public final ProgressBar adLandPb;

  @Nullable
  public final ConstraintLayout adLandPrevCl;

  private ItemAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainerCl, @Nullable ImageView adLandCloseIv,
      @Nullable ConstraintLayout adLandNextCl, @Nullable ProgressBar adLandPb,
      @Nullable ConstraintLayout adLandPrevCl) {
    this.rootView = rootView;
    this.adContainerCl = adContainerCl;
    this.adLandCloseIv = adLandCloseIv;
    this.adLandNextCl = adLandNextCl;
    this.adLandPb = adLandPb;
    this.adLandPrevCl = adLandPrevCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Only the ad container is required; the other views may be absent.
    int id;
    // Leaving this block with break skips the return and reaches the throw, with id still holding
    // the resource id that failed to resolve.
    missingId: {
      id = R.id.ad_container_cl;
      // findChildViewById searches below the root, so the root's own id is not matched here.
      ConstraintLayout adContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (adContainerCl == null) {
        break missingId;
      }

      id = R.id.ad_land_close_iv;
      // No null check follows, so an absent close icon yields a binding whose field is null rather
      // than an exception.
      ImageView adLandCloseIv = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_land_next_cl;
      ConstraintLayout adLandNextCl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_land_pb;
      ProgressBar adLandPb = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_land_prev_cl;
      ConstraintLayout adLandPrevCl = ViewBindings.findChildViewById(rootView, id);

      return new ItemAdBinding((ConstraintLayout) rootView, adContainerCl, adLandCloseIv,
          adLandNextCl, adLandPb, adLandPrevCl);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
