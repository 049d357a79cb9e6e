/*
 * Binds the item_offers_footer layout. inflate inflates it and passes the root to bind, which
 * casts it to ConstraintLayout, finds the two buttons and the page-number text by ID in a fixed
 * order, and builds the binding. The first absent view aborts the whole bind with a
 * NullPointerException naming its resource ID.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class ItemOffersFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns the root here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout offersFooterCl;

  @NonNull
  public final Button offersFooterNext;

  @NonNull
  public final TextView offersFooterPageNum;

  @NonNull
  public final Button offersFooterPrev;

  private ItemOffersFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offersFooterCl, @NonNull Button offersFooterNext,
      @NonNull TextView offersFooterPageNum, @NonNull Button offersFooterPrev) {
    this.rootView = rootView;
    this.offersFooterCl = offersFooterCl;
    this.offersFooterNext = offersFooterNext;
    this.offersFooterPageNum = offersFooterPageNum;
    this.offersFooterPrev = offersFooterPrev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so root is the layout, not parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_offers_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout offersFooterCl = (ConstraintLayout) rootView;

      // id is set before each lookup. For example, a missing offers_footer_prev leaves id at
      // R.id.offers_footer_prev, and the message names that view.
      id = R.id.offers_footer_next;
      Button offersFooterNext = ViewBindings.findChildViewById(rootView, id);
      if (offersFooterNext == null) {
        break missingId;
      }

      id = R.id.offers_footer_page_num;
      TextView offersFooterPageNum = ViewBindings.findChildViewById(rootView, id);
      if (offersFooterPageNum == null) {
        break missingId;
      }

      id = R.id.offers_footer_prev;
      Button offersFooterPrev = ViewBindings.findChildViewById(rootView, id);
      if (offersFooterPrev == null) {
        break missingId;
      }

      return new ItemOffersFooterBinding((ConstraintLayout) rootView, offersFooterCl,
          offersFooterNext, offersFooterPageNum, offersFooterPrev);
    }
    // Reached only through a break, after a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
