/*
 * Wraps the card_last_item_pb layout, giving typed access to its progress bar and the limit-info
 * text beside it. inflate creates the view tree and passes its root to bind. bind finds both
 * children by id and builds the binding, or throws naming the first id it could not find.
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

public final class CardLastItemPbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyLimitInfo;

  @NonNull
  public final ProgressBar lastItemPb;

  private CardLastItemPbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyLimitInfo, @NonNull ProgressBar lastItemPb) {
    this.rootView = rootView;
    this.historyLimitInfo = historyLimitInfo;
    this.lastItemPb = lastItemPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastItemPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastItemPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater; the parent, if any, still provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_last_item_pb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastItemPbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Breaking out leaves id on the failed lookup, so a missing history_limit_info is reported
    // before last_item_pb is ever checked.
    missingId: {
      id = R.id.history_limit_info;
      TextView historyLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (historyLimitInfo == null) {
        break missingId;
      }

      id = R.id.last_item_pb;
      ProgressBar lastItemPb = ViewBindings.findChildViewById(rootView, id);
      if (lastItemPb == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new CardLastItemPbBinding((ConstraintLayout) rootView, historyLimitInfo, lastItemPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
