/*
 * Holds direct, typed references to every view in the card_offer_details layout, so callers can
 * read and fill the offer form without searching the view tree again. An instance comes either
 * from inflate, which builds the layout and passes its root to bind, or from calling bind on a
 * root that is already inflated. bind looks up each required child by id in a fixed order and
 * throws at the first one it cannot find, so an instance exists only when every view is present.
 * All fields are final and set once in the private constructor, and featuredCl is the same object
 * that getRoot returns.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

/**
 * Implements the ViewBinding contract, which only requires getRoot, so code that works with any
 * ViewBinding can obtain this card's outermost view.
 */
public final class CardOfferDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the same rootView object into both this
   * field and featuredCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ConstraintLayout fields are the card's containers; featuredCl is the root itself and
   * is not a child lookup, while the other three are found by id under it.
   */
  @NonNull
  public final ConstraintLayout featuredBottomBlueCl;

  @NonNull
  public final ConstraintLayout featuredCl;

  @NonNull
  public final ConstraintLayout featuredInnerCl;

  @NonNull
  public final ConstraintLayout featuredTopBlueCl;

  /**
   * Each form field comes as a pair: the TextInputEditText that holds the typed text and the
   * TextInputLayout with the matching name ending in Til. The two are found by separate ids, so
   * either can be missing on its own and fail bind.
   */
  @NonNull
  public final TextInputEditText offerDetailsBodyEt;

  @NonNull
  public final TextInputLayout offerDetailsBodyTil;

  @NonNull
  public final TextInputEditText offerDetailsColorEt;

  @NonNull
  public final TextInputLayout offerDetailsColorTil;

  @NonNull
  public final TextInputEditText offerDetailsCompanyNameEt;

  @NonNull
  public final TextInputLayout offerDetailsCompanyNameTil;

  @NonNull
  public final TextInputEditText offerDetailsDescriptionEt;

  @NonNull
  public final TextInputLayout offerDetailsDescriptionTil;

  @NonNull
  public final TextInputEditText offerDetailsDoorsEt;

  @NonNull
  public final TextInputLayout offerDetailsDoorsTil;

  @NonNull
  public final TextInputEditText offerDetailsEngineEt;

  @NonNull
  public final TextInputLayout offerDetailsEngineTil;

  /**
   * The only plain TextView among the fields; every other text field is a Material
   * TextInputEditText.
   */
  @NonNull
  public final TextView offerDetailsHeader;

  @NonNull
  public final TextInputEditText offerDetailsPetrolEt;

  @NonNull
  public final TextInputLayout offerDetailsPetrolTil;

  @NonNull
  public final TextInputEditText offerDetailsPhoneEt;

  @NonNull
  public final TextInputLayout offerDetailsPhoneTil;

  @NonNull
  public final TextInputEditText offerDetailsPostcodeEt;

  @NonNull
  public final TextInputLayout offerDetailsPostcodeTil;

  @NonNull
  public final TextInputEditText offerDetailsSeatsEt;

  @NonNull
  public final TextInputLayout offerDetailsSeatsTil;

  @NonNull
  public final TextInputEditText offerDetailsTitleEt;

  @NonNull
  public final TextInputLayout offerDetailsTitleTil;

  @NonNull
  public final TextInputEditText offerDetailsTransmissionEt;

  @NonNull
  public final TextInputLayout offerDetailsTransmissionTil;

  @NonNull
  public final TextInputEditText offerDetailsYearEt;

  @NonNull
  public final TextInputLayout offerDetailsYearTil;

  private CardOfferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featuredBottomBlueCl, @NonNull ConstraintLayout featuredCl,
      @NonNull ConstraintLayout featuredInnerCl, @NonNull ConstraintLayout featuredTopBlueCl,
      @NonNull TextInputEditText offerDetailsBodyEt, @NonNull TextInputLayout offerDetailsBodyTil,
      @NonNull TextInputEditText offerDetailsColorEt, @NonNull TextInputLayout offerDetailsColorTil,
      @NonNull TextInputEditText offerDetailsCompanyNameEt,
      @NonNull TextInputLayout offerDetailsCompanyNameTil,
      @NonNull TextInputEditText offerDetailsDescriptionEt,
      @NonNull TextInputLayout offerDetailsDescriptionTil,
      @NonNull TextInputEditText offerDetailsDoorsEt,
      @NonNull TextInputLayout offerDetailsDoorsTil,
      @NonNull TextInputEditText offerDetailsEngineEt,
      @NonNull TextInputLayout offerDetailsEngineTil, @NonNull TextView offerDetailsHeader,
      @NonNull TextInputEditText offerDetailsPetrolEt,
      @NonNull TextInputLayout offerDetailsPetrolTil,
      @NonNull TextInputEditText offerDetailsPhoneEt,
      @NonNull TextInputLayout offerDetailsPhoneTil,
      @NonNull TextInputEditText offerDetailsPostcodeEt,
      @NonNull TextInputLayout offerDetailsPostcodeTil,
      @NonNull TextInputEditText offerDetailsSeatsEt,
      @NonNull TextInputLayout offerDetailsSeatsTil,
      @NonNull TextInputEditText offerDetailsTitleEt,
      @NonNull TextInputLayout offerDetailsTitleTil,
      @NonNull TextInputEditText offerDetailsTransmissionEt,
      @NonNull TextInputLayout offerDetailsTransmissionTil,
      @NonNull TextInputEditText offerDetailsYearEt,
      @NonNull TextInputLayout offerDetailsYearTil) {
    // Assigns parameters to fields purely by position, so the argument order in bind's constructor
    // call must match this parameter list exactly.
    this.rootView = rootView;
    this.featuredBottomBlueCl = featuredBottomBlueCl;
    this.featuredCl = featuredCl;
    this.featuredInnerCl = featuredInnerCl;
    this.featuredTopBlueCl = featuredTopBlueCl;
    this.offerDetailsBodyEt = offerDetailsBodyEt;
    this.offerDetailsBodyTil = offerDetailsBodyTil;
    this.offerDetailsColorEt = offerDetailsColorEt;
    this.offerDetailsColorTil = offerDetailsColorTil;
    this.offerDetailsCompanyNameEt = offerDetailsCompanyNameEt;
    this.offerDetailsCompanyNameTil = offerDetailsCompanyNameTil;
    this.offerDetailsDescriptionEt = offerDetailsDescriptionEt;
    this.offerDetailsDescriptionTil = offerDetailsDescriptionTil;
    this.offerDetailsDoorsEt = offerDetailsDoorsEt;
    this.offerDetailsDoorsTil = offerDetailsDoorsTil;
    this.offerDetailsEngineEt = offerDetailsEngineEt;
    this.offerDetailsEngineTil = offerDetailsEngineTil;
    this.offerDetailsHeader = offerDetailsHeader;
    this.offerDetailsPetrolEt = offerDetailsPetrolEt;
    this.offerDetailsPetrolTil = offerDetailsPetrolTil;
    this.offerDetailsPhoneEt = offerDetailsPhoneEt;
    this.offerDetailsPhoneTil = offerDetailsPhoneTil;
    this.offerDetailsPostcodeEt = offerDetailsPostcodeEt;
    this.offerDetailsPostcodeTil = offerDetailsPostcodeTil;
    this.offerDetailsSeatsEt = offerDetailsSeatsEt;
    this.offerDetailsSeatsTil = offerDetailsSeatsTil;
    this.offerDetailsTitleEt = offerDetailsTitleEt;
    this.offerDetailsTitleTil = offerDetailsTitleTil;
    this.offerDetailsTransmissionEt = offerDetailsTransmissionEt;
    this.offerDetailsTransmissionTil = offerDetailsTransmissionTil;
    this.offerDetailsYearEt = offerDetailsYearEt;
    this.offerDetailsYearTil = offerDetailsYearTil;
  }

  /**
   * Returns the card's outer ConstraintLayout, which a caller adds to a screen or list when it did
   * not ask inflate to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the root's layout_ attributes have
   * no parent to build layout params from, so the caller supplies sizing when it adds the view.
   */
  @NonNull
  public static CardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only for layout params and always uses false for attachToRoot.
   * With true, LayoutInflater returns the parent instead of the card, and bind would then search
   * the wrong root. Attaching is done afterwards by hand. If attachToParent is true while parent
   * is null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static CardOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, a ConstraintLayout.
   * ViewBindings.findChildViewById searches rootView's descendants for each id. A root of another
   * type passes the first lookup only if it contains that id and then fails with a
   * ClassCastException at the featuredCl cast.
   */
  @NonNull
  public static CardOfferDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: any failed lookup breaks out of it with id still holding the id that was
    // not found, and control falls through to the throw at the end. Only full success reaches the
    // return inside the block.
    missingId: {
      // id is reassigned before every lookup so the error message names the exact view that
      // failed. For example, if offer_details_doors_til is absent, the lookups through
      // offer_details_doors_et succeed, id is left as R.id.offer_details_doors_til, and that name
      // appears in the exception.
      id = R.id.featured_bottom_blue_cl;
      ConstraintLayout featuredBottomBlueCl = ViewBindings.findChildViewById(rootView, id);
      if (featuredBottomBlueCl == null) {
        break missingId;
      }

      // Not looked up: the root itself is the featured container, so it is cast and used directly.
      // Moving this cast before the first lookup would change which error a wrongly typed root
      // produces.
      ConstraintLayout featuredCl = (ConstraintLayout) rootView;

      id = R.id.featured_inner_cl;
      ConstraintLayout featuredInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (featuredInnerCl == null) {
        break missingId;
      }

      id = R.id.featured_top_blue_cl;
      ConstraintLayout featuredTopBlueCl = ViewBindings.findChildViewById(rootView, id);
      if (featuredTopBlueCl == null) {
        break missingId;
      }

      id = R.id.offer_details_body_et;
      TextInputEditText offerDetailsBodyEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsBodyEt == null) {
        break missingId;
      }

      id = R.id.offer_details_body_til;
      TextInputLayout offerDetailsBodyTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsBodyTil == null) {
        break missingId;
      }

      id = R.id.offer_details_color_et;
      TextInputEditText offerDetailsColorEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsColorEt == null) {
        break missingId;
      }

      id = R.id.offer_details_color_til;
      TextInputLayout offerDetailsColorTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsColorTil == null) {
        break missingId;
      }

      id = R.id.offer_details_company_name_et;
      TextInputEditText offerDetailsCompanyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsCompanyNameEt == null) {
        break missingId;
      }

      id = R.id.offer_details_company_name_til;
      TextInputLayout offerDetailsCompanyNameTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsCompanyNameTil == null) {
        break missingId;
      }

      id = R.id.offer_details_description_et;
      TextInputEditText offerDetailsDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsDescriptionEt == null) {
        break missingId;
      }

      id = R.id.offer_details_description_til;
      TextInputLayout offerDetailsDescriptionTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsDescriptionTil == null) {
        break missingId;
      }

      id = R.id.offer_details_doors_et;
      TextInputEditText offerDetailsDoorsEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsDoorsEt == null) {
        break missingId;
      }

      id = R.id.offer_details_doors_til;
      TextInputLayout offerDetailsDoorsTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsDoorsTil == null) {
        break missingId;
      }

      id = R.id.offer_details_engine_et;
      TextInputEditText offerDetailsEngineEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsEngineEt == null) {
        break missingId;
      }

      id = R.id.offer_details_engine_til;
      TextInputLayout offerDetailsEngineTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsEngineTil == null) {
        break missingId;
      }

      // The header is checked like the form fields; a layout without it fails bind even though
      // nothing else depends on it here.
      id = R.id.offer_details_header;
      TextView offerDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsHeader == null) {
        break missingId;
      }

      id = R.id.offer_details_petrol_et;
      TextInputEditText offerDetailsPetrolEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPetrolEt == null) {
        break missingId;
      }

      id = R.id.offer_details_petrol_til;
      TextInputLayout offerDetailsPetrolTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPetrolTil == null) {
        break missingId;
      }

      id = R.id.offer_details_phone_et;
      TextInputEditText offerDetailsPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPhoneEt == null) {
        break missingId;
      }

      id = R.id.offer_details_phone_til;
      TextInputLayout offerDetailsPhoneTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPhoneTil == null) {
        break missingId;
      }

      id = R.id.offer_details_postcode_et;
      TextInputEditText offerDetailsPostcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPostcodeEt == null) {
        break missingId;
      }

      id = R.id.offer_details_postcode_til;
      TextInputLayout offerDetailsPostcodeTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsPostcodeTil == null) {
        break missingId;
      }

      id = R.id.offer_details_seats_et;
      TextInputEditText offerDetailsSeatsEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsSeatsEt == null) {
        break missingId;
      }

      id = R.id.offer_details_seats_til;
      TextInputLayout offerDetailsSeatsTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsSeatsTil == null) {
        break missingId;
      }

      id = R.id.offer_details_title_et;
      TextInputEditText offerDetailsTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsTitleEt == null) {
        break missingId;
      }

      id = R.id.offer_details_title_til;
      TextInputLayout offerDetailsTitleTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsTitleTil == null) {
        break missingId;
      }

      id = R.id.offer_details_transmission_et;
      TextInputEditText offerDetailsTransmissionEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsTransmissionEt == null) {
        break missingId;
      }

      id = R.id.offer_details_transmission_til;
      TextInputLayout offerDetailsTransmissionTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsTransmissionTil == null) {
        break missingId;
      }

      id = R.id.offer_details_year_et;
      TextInputEditText offerDetailsYearEt = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsYearEt == null) {
        break missingId;
      }

      // The last required lookup. Adding a view to the layout means adding its lookup, a field, a
      // constructor parameter and an argument in matching positions.
      id = R.id.offer_details_year_til;
      TextInputLayout offerDetailsYearTil = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsYearTil == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again here and is the same
      // object passed as featuredCl. The arguments are positional, so swapping two of the same
      // type, such as two TextInputEditText views, still compiles but wires the wrong views to the
      // fields.
      return new CardOfferDetailsBinding((ConstraintLayout) rootView, featuredBottomBlueCl,
          featuredCl, featuredInnerCl, featuredTopBlueCl, offerDetailsBodyEt, offerDetailsBodyTil,
          offerDetailsColorEt, offerDetailsColorTil, offerDetailsCompanyNameEt,
          offerDetailsCompanyNameTil, offerDetailsDescriptionEt, offerDetailsDescriptionTil,
          offerDetailsDoorsEt, offerDetailsDoorsTil, offerDetailsEngineEt, offerDetailsEngineTil,
          offerDetailsHeader, offerDetailsPetrolEt, offerDetailsPetrolTil, offerDetailsPhoneEt,
          offerDetailsPhoneTil, offerDetailsPostcodeEt, offerDetailsPostcodeTil, offerDetailsSeatsEt,
          offerDetailsSeatsTil, offerDetailsTitleEt, offerDetailsTitleTil, offerDetailsTransmissionEt,
          offerDetailsTransmissionTil, offerDetailsYearEt, offerDetailsYearTil);
    }
    // Turns the failing numeric id back into its resource name, in the package:type/entry form, so
    // the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException although nothing was dereferenced.
    // Callers that expect a layout variant without one of these views therefore get an exception
    // instead of a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
