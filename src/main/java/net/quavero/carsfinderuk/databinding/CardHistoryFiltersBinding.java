/*
 * Holds typed references to the views of the card_history_filters layout: the apply button, the
 * date field with its clear icon, the title, the warning text and the two containers. Instances
 * come only from inflate or bind. inflate builds the view tree and hands its root to bind, which
 * looks up each child by id and fails fast on the first one absent. The fields are final and set
 * once in the private constructor, so a binding stays tied to the one tree it was built from.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.quavero.carsfinderuk.R;

public final class CardHistoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton historyApply;

  @NonNull
  public final TextView historyDateTo;

  @NonNull
  public final ImageView historyDateToClear;

  @NonNull
  public final ConstraintLayout historyFilterCl;

  @NonNull
  public final ConstraintLayout historyFilterInnerCl;

  @NonNull
  public final TextView historyFilterTitle;

  @NonNull
  public final TextView historyFilterWarn;

  private CardHistoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton historyApply, @NonNull TextView historyDateTo,
      @NonNull ImageView historyDateToClear, @NonNull ConstraintLayout historyFilterCl,
      @NonNull ConstraintLayout historyFilterInnerCl, @NonNull TextView historyFilterTitle,
      @NonNull TextView historyFilterWarn) {
    this.rootView = rootView;
    this.historyApply = historyApply;
    this.historyDateTo = historyDateTo;
    this.historyDateToClear = historyDateToClear;
    this.historyFilterCl = historyFilterCl;
    this.historyFilterInnerCl = historyFilterInnerCl;
    this.historyFilterTitle = historyFilterTitle;
    this.historyFilterWarn = historyFilterWarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, when given, supply the root's layout params while attachment
    // happens only through the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHistoryFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labelled block exits on the first null lookup with id still holding that view's id, so
    // the code after the block can name it; reaching the return means all six looked-up children
    // exist.
    missingId: {
      id = R.id.history_apply;
      FloatingActionButton historyApply = ViewBindings.findChildViewById(rootView, id);
      if (historyApply == null) {
        break missingId;
      }

      id = R.id.history_date_to;
      TextView historyDateTo = ViewBindings.findChildViewById(rootView, id);
      if (historyDateTo == null) {
        break missingId;
      }

      id = R.id.history_date_to_clear;
      ImageView historyDateToClear = ViewBindings.findChildViewById(rootView, id);
      if (historyDateToClear == null) {
        break missingId;
      }

      // No lookup here: historyFilterCl is the root itself, so getRoot and this field return the
      // same view, and a root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout historyFilterCl = (ConstraintLayout) rootView;

      id = R.id.history_filter_inner_cl;
      ConstraintLayout historyFilterInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterInnerCl == null) {
        break missingId;
      }

      id = R.id.history_filter_title;
      TextView historyFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterTitle == null) {
        break missingId;
      }

      id = R.id.history_filter_warn;
      TextView historyFilterWarn = ViewBindings.findChildViewById(rootView, id);
      if (historyFilterWarn == null) {
        break missingId;
      }

      return new CardHistoryFiltersBinding((ConstraintLayout) rootView, historyApply, historyDateTo,
          historyDateToClear, historyFilterCl, historyFilterInnerCl, historyFilterTitle,
          historyFilterWarn);
    }
    // Reached only through a break; a missing title view, for example, yields a message ending in
    // id/history_filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
