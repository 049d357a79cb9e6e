/*
 * Binds the card_last_opened_last_item layout, a root ConstraintLayout holding a progress bar and
 * a title. inflate ends in bind, which resolves the two child IDs in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class CardLastOpenedLastItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardMidLastItemCl;

  @NonNull
  public final ProgressBar cardMidLastItemPb;

  @NonNull
  public final TextView cardMidLastItemTitle;

  /**
   * Private, so bind is the only way to build a binding and every argument is non-null.
   */
  private CardLastOpenedLastItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMidLastItemCl, @NonNull ProgressBar cardMidLastItemPb,
      @NonNull TextView cardMidLastItemTitle) {
    this.rootView = rootView;
    this.cardMidLastItemCl = cardMidLastItemCl;
    this.cardMidLastItemPb = cardMidLastItemPb;
    this.cardMidLastItemTitle = cardMidLastItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastOpenedLastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastOpenedLastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand so the returned view is the layout's root; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.card_last_opened_last_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastOpenedLastItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself fills cardMidLastItemCl without a lookup; a root of another class throws
      // ClassCastException here.
      ConstraintLayout cardMidLastItemCl = (ConstraintLayout) rootView;

      id = R.id.card_mid_last_item_pb;
      ProgressBar cardMidLastItemPb = ViewBindings.findChildViewById(rootView, id);
      if (cardMidLastItemPb == null) {
        break missingId;
      }

      // If the progress bar was found but the title is missing, id now holds
      // R.id.card_mid_last_item_title, so the message names the title.
      id = R.id.card_mid_last_item_title;
      TextView cardMidLastItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMidLastItemTitle == null) {
        break missingId;
      }

      return new CardLastOpenedLastItemBinding((ConstraintLayout) rootView, cardMidLastItemCl,
          cardMidLastItemPb, cardMidLastItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
