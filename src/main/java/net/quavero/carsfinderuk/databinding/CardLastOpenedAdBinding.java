/*
 * Binds the card_last_opened_ad layout, exposing its root container and an inner container for ad
 * content. Callers either go through inflate, which builds the tree and calls bind, or call bind
 * on a view they already have.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class CardLastOpenedAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adMidContainerCl;

  @NonNull
  public final ConstraintLayout cardMidLastItemCl;

  private CardLastOpenedAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adMidContainerCl, @NonNull ConstraintLayout cardMidLastItemCl) {
    this.rootView = rootView;
    this.adMidContainerCl = adMidContainerCl;
    this.cardMidLastItemCl = cardMidLastItemCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastOpenedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastOpenedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_last_opened_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastOpenedAdBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so unlike the other bind methods there is no labelled block and
    // the missing-view error is raised inline.
    ConstraintLayout adMidContainerCl = ViewBindings.findChildViewById(rootView,
        R.id.ad_mid_container_cl);
    if (adMidContainerCl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ad_mid_container_cl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as cardMidLastItemCl, so that field and getRoot return the same view; the
    // cast throws ClassCastException if the root is another view type.
    ConstraintLayout cardMidLastItemCl = (ConstraintLayout) rootView;

    return new CardLastOpenedAdBinding((ConstraintLayout) rootView, adMidContainerCl,
        cardMidLastItemCl);
  }
}
