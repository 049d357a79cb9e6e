/*
 * Holds typed references to the views of the history details layout: a title, a message, a content
 * container, a done button, and five prefixed pairs of TextViews, each a plain field and its Lbl
 * twin. The inflate overloads build the tree and hand its root to bind. bind finds all 14 children
 * before calling the private constructor, so every field of a returned binding is non-null. The
 * binding sets no text and no listeners; callers fill the views and wire the done button.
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

/**
 * A view binding class for the {@link R.layout#dialog_history_details} layout file.
 */
public final class DialogHistoryDetailsBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it receives to this type after all
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each prefix has a TextView and a matching Lbl TextView, declared side by side in alphabetical
   * order, which is also the order bind checks them in.
   */
  @NonNull
  public final TextView detailsHistoryAuto;

  @NonNull
  public final TextView detailsHistoryAutoLbl;

  @NonNull
  public final ConstraintLayout detailsHistoryContent;

  @NonNull
  public final Button detailsHistoryDoneBtn;

  @NonNull
  public final TextView detailsHistoryEbay;

  @NonNull
  public final TextView detailsHistoryEbayLbl;

  @NonNull
  public final TextView detailsHistoryGumt;

  @NonNull
  public final TextView detailsHistoryGumtLbl;

  @NonNull
  public final TextView detailsHistoryMessage;

  @NonNull
  public final TextView detailsHistoryMoto;

  @NonNull
  public final TextView detailsHistoryMotoLbl;

  @NonNull
  public final TextView detailsHistoryPark;

  @NonNull
  public final TextView detailsHistoryParkLbl;

  @NonNull
  public final TextView detailsHistoryTitle;

  /**
   * Only bind calls this. Twelve of the fifteen parameters are TextViews, so a swapped argument in
   * bind would compile silently and put text in the wrong view.
   */
  private DialogHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsHistoryAuto, @NonNull TextView detailsHistoryAutoLbl,
      @NonNull ConstraintLayout detailsHistoryContent, @NonNull Button detailsHistoryDoneBtn,
      @NonNull TextView detailsHistoryEbay, @NonNull TextView detailsHistoryEbayLbl,
      @NonNull TextView detailsHistoryGumt, @NonNull TextView detailsHistoryGumtLbl,
      @NonNull TextView detailsHistoryMessage, @NonNull TextView detailsHistoryMoto,
      @NonNull TextView detailsHistoryMotoLbl, @NonNull TextView detailsHistoryPark,
      @NonNull TextView detailsHistoryParkLbl, @NonNull TextView detailsHistoryTitle) {
    this.rootView = rootView;
    this.detailsHistoryAuto = detailsHistoryAuto;
    this.detailsHistoryAutoLbl = detailsHistoryAutoLbl;
    this.detailsHistoryContent = detailsHistoryContent;
    this.detailsHistoryDoneBtn = detailsHistoryDoneBtn;
    this.detailsHistoryEbay = detailsHistoryEbay;
    this.detailsHistoryEbayLbl = detailsHistoryEbayLbl;
    this.detailsHistoryGumt = detailsHistoryGumt;
    this.detailsHistoryGumtLbl = detailsHistoryGumtLbl;
    this.detailsHistoryMessage = detailsHistoryMessage;
    this.detailsHistoryMoto = detailsHistoryMoto;
    this.detailsHistoryMotoLbl = detailsHistoryMotoLbl;
    this.detailsHistoryPark = detailsHistoryPark;
    this.detailsHistoryParkLbl = detailsHistoryParkLbl;
    this.detailsHistoryTitle = detailsHistoryTitle;
  }

  /**
   * Returns the root passed to bind; after inflate this is the new tree's top view, whether or not
   * it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_history_details, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 14 ids alphabetically and fails on the first absent one. For example, a layout
   * missing both the auto and title views reports only details_history_auto.
   */
  @NonNull
  public static DialogHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.details_history_auto;
      TextView detailsHistoryAuto = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryAuto == null) {
        break missingId;
      }

      id = R.id.details_history_auto_lbl;
      TextView detailsHistoryAutoLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryAutoLbl == null) {
        break missingId;
      }

      id = R.id.details_history_content;
      ConstraintLayout detailsHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryContent == null) {
        break missingId;
      }

      // The button is required just like the text views; a layout without it fails here even if
      // every later view exists.
      id = R.id.details_history_done_btn;
      Button detailsHistoryDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryDoneBtn == null) {
        break missingId;
      }

      id = R.id.details_history_ebay;
      TextView detailsHistoryEbay = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryEbay == null) {
        break missingId;
      }

      id = R.id.details_history_ebay_lbl;
      TextView detailsHistoryEbayLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryEbayLbl == null) {
        break missingId;
      }

      id = R.id.details_history_gumt;
      TextView detailsHistoryGumt = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryGumt == null) {
        break missingId;
      }

      id = R.id.details_history_gumt_lbl;
      TextView detailsHistoryGumtLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryGumtLbl == null) {
        break missingId;
      }

      id = R.id.details_history_message;
      TextView detailsHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryMessage == null) {
        break missingId;
      }

      id = R.id.details_history_moto;
      TextView detailsHistoryMoto = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryMoto == null) {
        break missingId;
      }

      id = R.id.details_history_moto_lbl;
      TextView detailsHistoryMotoLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryMotoLbl == null) {
        break missingId;
      }

      id = R.id.details_history_park;
      TextView detailsHistoryPark = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryPark == null) {
        break missingId;
      }

      id = R.id.details_history_park_lbl;
      TextView detailsHistoryParkLbl = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryParkLbl == null) {
        break missingId;
      }

      id = R.id.details_history_title;
      TextView detailsHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsHistoryTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      return new DialogHistoryDetailsBinding((ConstraintLayout) rootView, detailsHistoryAuto,
          detailsHistoryAutoLbl, detailsHistoryContent, detailsHistoryDoneBtn, detailsHistoryEbay,
          detailsHistoryEbayLbl, detailsHistoryGumt, detailsHistoryGumtLbl, detailsHistoryMessage,
          detailsHistoryMoto, detailsHistoryMotoLbl, detailsHistoryPark, detailsHistoryParkLbl,
          detailsHistoryTitle);
    }
    // For example, if details_history_message is the first absent view, id still holds
    // R.id.details_history_message at the break, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
