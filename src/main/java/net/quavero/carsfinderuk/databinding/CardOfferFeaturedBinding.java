/*
 * Holds direct references to the views of the card_offer_featured layout, so callers can reach
 * them without repeated lookups. inflate creates the view tree and hands its root to bind. bind
 * finds each of 21 child views by ID in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor, so every public field is set and non-null once an
 * instance exists. If an ID is absent, bind stops at the first missing one and throws
 * NullPointerException naming that ID's resource name.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class CardOfferFeaturedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featuredBodyTv;

  @NonNull
  public final TextView featuredColorTv;

  @NonNull
  public final TextView featuredCompanyName;

  @NonNull
  public final TextView featuredDoorsTv;

  @NonNull
  public final TextView featuredEngineTv;

  @NonNull
  public final TextView featuredFuelTv;

  @NonNull
  public final TextView featuredImgCount;

  @NonNull
  public final ProgressBar featuredImgPb;

  @NonNull
  public final TextView featuredLocationTv;

  @NonNull
  public final TextView featuredPhone;

  @NonNull
  public final ImageView featuredPicture;

  @NonNull
  public final ImageView featuredPrevImage;

  @NonNull
  public final ConstraintLayout featuredPrevImageCl;

  @NonNull
  public final TextView featuredPrice;

  @NonNull
  public final ConstraintLayout featuredRegDialogCl;

  @NonNull
  public final EditText featuredRegDialogEt;

  @NonNull
  public final TextView featuredRegDialogHint;

  @NonNull
  public final TextView featuredSeatsTv;

  @NonNull
  public final TextView featuredTitle;

  @NonNull
  public final TextView featuredTransmissionTv;

  @NonNull
  public final TextView featuredYearTv;

  private CardOfferFeaturedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featuredBodyTv, @NonNull TextView featuredColorTv,
      @NonNull TextView featuredCompanyName, @NonNull TextView featuredDoorsTv,
      @NonNull TextView featuredEngineTv, @NonNull TextView featuredFuelTv,
      @NonNull TextView featuredImgCount, @NonNull ProgressBar featuredImgPb,
      @NonNull TextView featuredLocationTv, @NonNull TextView featuredPhone,
      @NonNull ImageView featuredPicture, @NonNull ImageView featuredPrevImage,
      @NonNull ConstraintLayout featuredPrevImageCl, @NonNull TextView featuredPrice,
      @NonNull ConstraintLayout featuredRegDialogCl, @NonNull EditText featuredRegDialogEt,
      @NonNull TextView featuredRegDialogHint, @NonNull TextView featuredSeatsTv,
      @NonNull TextView featuredTitle, @NonNull TextView featuredTransmissionTv,
      @NonNull TextView featuredYearTv) {
    this.rootView = rootView;
    this.featuredBodyTv = featuredBodyTv;
    this.featuredColorTv = featuredColorTv;
    this.featuredCompanyName = featuredCompanyName;
    this.featuredDoorsTv = featuredDoorsTv;
    this.featuredEngineTv = featuredEngineTv;
    this.featuredFuelTv = featuredFuelTv;
    this.featuredImgCount = featuredImgCount;
    this.featuredImgPb = featuredImgPb;
    this.featuredLocationTv = featuredLocationTv;
    this.featuredPhone = featuredPhone;
    this.featuredPicture = featuredPicture;
    this.featuredPrevImage = featuredPrevImage;
    this.featuredPrevImageCl = featuredPrevImageCl;
    this.featuredPrice = featuredPrice;
    this.featuredRegDialogCl = featuredRegDialogCl;
    this.featuredRegDialogEt = featuredRegDialogEt;
    this.featuredRegDialogHint = featuredRegDialogHint;
    this.featuredSeatsTv = featuredSeatsTv;
    this.featuredTitle = featuredTitle;
    this.featuredTransmissionTv = featuredTransmissionTv;
    this.featuredYearTv = featuredYearTv;
  }

  /**
   * The covariant return hands callers the ConstraintLayout type without a cast, while the
   * ViewBinding interface sees a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and LayoutInflater does not apply the
    // layout's root layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the layout's own root rather than the parent. parent is still passed, so the root gets
    // layout parameters suited to it.
    View root = inflater.inflate(R.layout.card_offer_featured, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of a card_offer_featured tree. A root that is not a
   * ConstraintLayout makes the final cast throw ClassCastException, and only after all 21 lookups
   * succeed.
   */
  @NonNull
  public static CardOfferFeaturedBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks to the error path after the block and skips the
    // constructor. Lookups run in the order below and only the first miss is reported. For
    // example, with featured_color_tv absent, the message names it even if later IDs are missing
    // too.
    missingId: {
      id = R.id.featured_body_tv;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. A view with this ID but of another type throws ClassCastException at the assignment.
      TextView featuredBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredBodyTv == null) {
        break missingId;
      }

      id = R.id.featured_color_tv;
      TextView featuredColorTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredColorTv == null) {
        break missingId;
      }

      id = R.id.featured_company_name;
      TextView featuredCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (featuredCompanyName == null) {
        break missingId;
      }

      id = R.id.featured_doors_tv;
      TextView featuredDoorsTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredDoorsTv == null) {
        break missingId;
      }

      id = R.id.featured_engine_tv;
      TextView featuredEngineTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredEngineTv == null) {
        break missingId;
      }

      id = R.id.featured_fuel_tv;
      TextView featuredFuelTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredFuelTv == null) {
        break missingId;
      }

      id = R.id.featured_img_count;
      TextView featuredImgCount = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgCount == null) {
        break missingId;
      }

      id = R.id.featured_img_pb;
      ProgressBar featuredImgPb = ViewBindings.findChildViewById(rootView, id);
      if (featuredImgPb == null) {
        break missingId;
      }

      id = R.id.featured_location_tv;
      TextView featuredLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredLocationTv == null) {
        break missingId;
      }

      id = R.id.featured_phone;
      TextView featuredPhone = ViewBindings.findChildViewById(rootView, id);
      if (featuredPhone == null) {
        break missingId;
      }

      id = R.id.featured_picture;
      ImageView featuredPicture = ViewBindings.findChildViewById(rootView, id);
      if (featuredPicture == null) {
        break missingId;
      }

      id = R.id.featured_prev_image;
      ImageView featuredPrevImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredPrevImage == null) {
        break missingId;
      }

      id = R.id.featured_prev_image_cl;
      ConstraintLayout featuredPrevImageCl = ViewBindings.findChildViewById(rootView, id);
      if (featuredPrevImageCl == null) {
        break missingId;
      }

      id = R.id.featured_price;
      TextView featuredPrice = ViewBindings.findChildViewById(rootView, id);
      if (featuredPrice == null) {
        break missingId;
      }

      id = R.id.featured_reg_dialog_cl;
      ConstraintLayout featuredRegDialogCl = ViewBindings.findChildViewById(rootView, id);
      if (featuredRegDialogCl == null) {
        break missingId;
      }

      id = R.id.featured_reg_dialog_et;
      EditText featuredRegDialogEt = ViewBindings.findChildViewById(rootView, id);
      if (featuredRegDialogEt == null) {
        break missingId;
      }

      id = R.id.featured_reg_dialog_hint;
      TextView featuredRegDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (featuredRegDialogHint == null) {
        break missingId;
      }

      id = R.id.featured_seats_tv;
      TextView featuredSeatsTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredSeatsTv == null) {
        break missingId;
      }

      id = R.id.featured_title;
      TextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredTitle == null) {
        break missingId;
      }

      id = R.id.featured_transmission_tv;
      TextView featuredTransmissionTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredTransmissionTv == null) {
        break missingId;
      }

      id = R.id.featured_year_tv;
      TextView featuredYearTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredYearTv == null) {
        break missingId;
      }

      // Reached only when all 21 lookups found a view.
      return new CardOfferFeaturedBinding((ConstraintLayout) rootView,
          featuredBodyTv, featuredColorTv, featuredCompanyName, featuredDoorsTv,
          featuredEngineTv, featuredFuelTv, featuredImgCount, featuredImgPb,
          featuredLocationTv, featuredPhone, featuredPicture, featuredPrevImage,
          featuredPrevImageCl, featuredPrice, featuredRegDialogCl, featuredRegDialogEt,
          featuredRegDialogHint, featuredSeatsTv, featuredTitle, featuredTransmissionTv,
          featuredYearTv);
    }
    // Turns the numeric ID into its resource name for the message; this runs only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix and thrown as NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
