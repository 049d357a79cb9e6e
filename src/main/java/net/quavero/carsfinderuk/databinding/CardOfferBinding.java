/*
 * Collects the views of the card_offer layout into one object, so callers reach each widget
 * through a typed field instead of repeated lookups. Callers use one of the two inflate methods,
 * which both end in bind, or pass an already built view tree to bind directly. bind looks up every
 * view under the root and throws at the first required view that is missing. Otherwise it hands
 * all references to the private constructor, which only stores them. The root must be a
 * ConstraintLayout, and the binding keeps no state beyond these final references.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

/**
 * Implements ViewBinding, so generic code holding any binding can reach the root through getRoot;
 * every field is final and set once in the constructor.
 */
public final class CardOfferBinding implements ViewBinding {
  /**
   * Root of the view tree; kept private and exposed through getRoot, and the same object is also
   * published as offerCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields marked Nullable are looked up in bind with no null check, so they are null whenever the
   * tree has no view with that ID and callers must test them before use. A missing NonNull view
   * instead makes bind throw, so no instance is ever built without one.
   */
  @Nullable
  public final ImageView adLandCloseIv;

  @Nullable
  public final ConstraintLayout constraintLayout4;

  @Nullable
  public final ConstraintLayout offerBottomButtons;

  @NonNull
  public final ImageView offerCarHistoryBtn;

  /**
   * Not looked up by ID: bind assigns the root itself here, so offerCl and getRoot() return the
   * same object for every binding.
   */
  @NonNull
  public final ConstraintLayout offerCl;

  @NonNull
  public final TextView offerDesc;

  @NonNull
  public final ConstraintLayout offerFavoriteBtn;

  @NonNull
  public final ToggleButton offerFavoriteIcon;

  @Nullable
  public final ImageView offerFeaturedOffer;

  @Nullable
  public final TextView offerFinanceValue;

  @Nullable
  public final ImageView offerFullscreen;

  @Nullable
  public final ImageView offerFullscreenNextOffer;

  @Nullable
  public final ConstraintLayout offerFullscreenNextOfferCl;

  @Nullable
  public final ImageView offerFullscreenPrevOffer;

  @Nullable
  public final ConstraintLayout offerFullscreenPrevOfferCl;

  @NonNull
  public final TextView offerImgCount;

  @NonNull
  public final ContentLoadingProgressBar offerImgPb;

  @NonNull
  public final ImageView offerMotBtn;

  @NonNull
  public final TextView offerNewOfferInfo;

  @NonNull
  public final ImageView offerNextImage;

  @NonNull
  public final ConstraintLayout offerNextImageCl;

  /**
   * PhotoView from the chrisbanes photoview library is an ImageView subclass that adds pinch zoom
   * and panning, so ImageView methods work on it directly.
   */
  @NonNull
  public final PhotoView offerPicture;

  @NonNull
  public final ImageView offerPrevImage;

  @NonNull
  public final ConstraintLayout offerPrevImageCl;

  @NonNull
  public final TextView offerPrice;

  @Nullable
  public final ConstraintLayout offerPriceSiteCl;

  @NonNull
  public final ConstraintLayout offerRegDialogCl;

  @NonNull
  public final ImageView offerRegDialogClose;

  @NonNull
  public final TextInputEditText offerRegDialogEt;

  @NonNull
  public final TextInputLayout offerRegDialogEtLayout;

  @NonNull
  public final FloatingActionButton offerRegDialogFab;

  @NonNull
  public final TextView offerRegDialogHeaderTitle;

  @NonNull
  public final TextView offerRegDialogHint;

  @NonNull
  public final ConstraintLayout offerRegDialogInnerCl;

  @NonNull
  public final TextView offerRegDialogTitle;

  @Nullable
  public final ImageView offerResizePictureBtn;

  @NonNull
  public final ImageView offerShareBtn;

  @NonNull
  public final TextView offerSite;

  @Nullable
  public final ImageView offerSiteBtn;

  @NonNull
  public final TextView offerTitle;

  /**
   * view4 and view5 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @Nullable
  public final View view4;

  @Nullable
  public final View view5;

  /**
   * Private, so instances come only from bind, which has already checked every NonNull argument.
   * The parameter order must match the call in bind exactly, because many neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private CardOfferBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView adLandCloseIv,
      @Nullable ConstraintLayout constraintLayout4, @Nullable ConstraintLayout offerBottomButtons,
      @NonNull ImageView offerCarHistoryBtn, @NonNull ConstraintLayout offerCl,
      @NonNull TextView offerDesc, @NonNull ConstraintLayout offerFavoriteBtn,
      @NonNull ToggleButton offerFavoriteIcon, @Nullable ImageView offerFeaturedOffer,
      @Nullable TextView offerFinanceValue, @Nullable ImageView offerFullscreen,
      @Nullable ImageView offerFullscreenNextOffer,
      @Nullable ConstraintLayout offerFullscreenNextOfferCl,
      @Nullable ImageView offerFullscreenPrevOffer,
      @Nullable ConstraintLayout offerFullscreenPrevOfferCl, @NonNull TextView offerImgCount,
      @NonNull ContentLoadingProgressBar offerImgPb, @NonNull ImageView offerMotBtn,
      @NonNull TextView offerNewOfferInfo, @NonNull ImageView offerNextImage,
      @NonNull ConstraintLayout offerNextImageCl, @NonNull PhotoView offerPicture,
      @NonNull ImageView offerPrevImage, @NonNull ConstraintLayout offerPrevImageCl,
      @NonNull TextView offerPrice, @Nullable ConstraintLayout offerPriceSiteCl,
      @NonNull ConstraintLayout offerRegDialogCl, @NonNull ImageView offerRegDialogClose,
      @NonNull TextInputEditText offerRegDialogEt,
      @NonNull TextInputLayout offerRegDialogEtLayout,
      @NonNull FloatingActionButton offerRegDialogFab,
      @NonNull TextView offerRegDialogHeaderTitle, @NonNull TextView offerRegDialogHint,
      @NonNull ConstraintLayout offerRegDialogInnerCl, @NonNull TextView offerRegDialogTitle,
      @Nullable ImageView offerResizePictureBtn, @NonNull ImageView offerShareBtn,
      @NonNull TextView offerSite, @Nullable ImageView offerSiteBtn, @NonNull TextView offerTitle,
      @Nullable View view4, @Nullable View view5) {
    // Only stores references; no listeners are attached and no view state is changed here.
    this.rootView = rootView;
    this.adLandCloseIv = adLandCloseIv;
    this.constraintLayout4 = constraintLayout4;
    this.offerBottomButtons = offerBottomButtons;
    this.offerCarHistoryBtn = offerCarHistoryBtn;
    this.offerCl = offerCl;
    this.offerDesc = offerDesc;
    this.offerFavoriteBtn = offerFavoriteBtn;
    this.offerFavoriteIcon = offerFavoriteIcon;
    this.offerFeaturedOffer = offerFeaturedOffer;
    this.offerFinanceValue = offerFinanceValue;
    this.offerFullscreen = offerFullscreen;
    this.offerFullscreenNextOffer = offerFullscreenNextOffer;
    this.offerFullscreenNextOfferCl = offerFullscreenNextOfferCl;
    this.offerFullscreenPrevOffer = offerFullscreenPrevOffer;
    this.offerFullscreenPrevOfferCl = offerFullscreenPrevOfferCl;
    this.offerImgCount = offerImgCount;
    this.offerImgPb = offerImgPb;
    this.offerMotBtn = offerMotBtn;
    this.offerNewOfferInfo = offerNewOfferInfo;
    this.offerNextImage = offerNextImage;
    this.offerNextImageCl = offerNextImageCl;
    this.offerPicture = offerPicture;
    this.offerPrevImage = offerPrevImage;
    this.offerPrevImageCl = offerPrevImageCl;
    this.offerPrice = offerPrice;
    this.offerPriceSiteCl = offerPriceSiteCl;
    this.offerRegDialogCl = offerRegDialogCl;
    this.offerRegDialogClose = offerRegDialogClose;
    this.offerRegDialogEt = offerRegDialogEt;
    this.offerRegDialogEtLayout = offerRegDialogEtLayout;
    this.offerRegDialogFab = offerRegDialogFab;
    this.offerRegDialogHeaderTitle = offerRegDialogHeaderTitle;
    this.offerRegDialogHint = offerRegDialogHint;
    this.offerRegDialogInnerCl = offerRegDialogInnerCl;
    this.offerRegDialogTitle = offerRegDialogTitle;
    this.offerResizePictureBtn = offerResizePictureBtn;
    this.offerShareBtn = offerShareBtn;
    this.offerSite = offerSite;
    this.offerSiteBtn = offerSiteBtn;
    this.offerTitle = offerTitle;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view callers add to a
   * parent or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built without a parent, so the root's
   * layout_ attributes from the XML are not turned into layout params, and nothing is attached.
   */
  @NonNull
  public static CardOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params for the root from that parent. Attaching is then
    // done by hand below, because inflate with true would return the parent rather than the
    // layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.card_offer, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source. Throws ClassCastException if rootView is not a
   * ConstraintLayout, and NullPointerException naming the first required ID that no view under
   * rootView carries.
   */
  @NonNull
  public static CardOfferBinding bind(@NonNull View rootView) {
    // After each required lookup, id holds the ID just searched for, so after a break it names
    // exactly the view that was not found. Optional lookups pass their ID inline and never change
    // it.
    int id;
    // Labelled block: each break jumps past the return to the error path at the end, so the throw
    // is written once instead of at every check. The block ends in an unconditional return, so the
    // code after it runs only after a break.
    missingId: {
      // Optional lookup: the result is kept even when null and ends up in a Nullable field.
      ImageView adLandCloseIv = ViewBindings.findChildViewById(rootView, R.id.ad_land_close_iv);

      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);

      ConstraintLayout offerBottomButtons = ViewBindings.findChildViewById(rootView, R.id.offer_bottom_buttons);

      // Required lookup pattern: record the ID, look up the view, break on null. Example: if
      // offer_desc is absent but offer_car_history_btn is present, id equals R.id.offer_desc at
      // the break, and the exception names that resource.
      id = R.id.offer_car_history_btn;
      ImageView offerCarHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (offerCarHistoryBtn == null) {
        break missingId;
      }

      // The root is cast, not searched for; if rootView is not a ConstraintLayout this throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout offerCl = (ConstraintLayout) rootView;

      id = R.id.offer_desc;
      // findChildViewById returns a generic type chosen by the assignment, so a view with this ID
      // but an unrelated class fails with ClassCastException on this line rather than at the null
      // check.
      TextView offerDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc == null) {
        break missingId;
      }

      id = R.id.offer_favorite_btn;
      ConstraintLayout offerFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (offerFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.offer_favorite_icon;
      ToggleButton offerFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerFavoriteIcon == null) {
        break missingId;
      }

      ImageView offerFeaturedOffer = ViewBindings.findChildViewById(rootView, R.id.offer_featured_offer);

      TextView offerFinanceValue = ViewBindings.findChildViewById(rootView, R.id.offer_finance_value);

      ImageView offerFullscreen = ViewBindings.findChildViewById(rootView, R.id.offer_fullscreen);

      ImageView offerFullscreenNextOffer = ViewBindings.findChildViewById(rootView, R.id.offer_fullscreen_next_offer);

      ConstraintLayout offerFullscreenNextOfferCl = ViewBindings.findChildViewById(rootView, R.id.offer_fullscreen_next_offer_cl);

      ImageView offerFullscreenPrevOffer = ViewBindings.findChildViewById(rootView, R.id.offer_fullscreen_prev_offer);

      ConstraintLayout offerFullscreenPrevOfferCl = ViewBindings.findChildViewById(rootView, R.id.offer_fullscreen_prev_offer_cl);

      id = R.id.offer_img_count;
      TextView offerImgCount = ViewBindings.findChildViewById(rootView, id);
      if (offerImgCount == null) {
        break missingId;
      }

      id = R.id.offer_img_pb;
      ContentLoadingProgressBar offerImgPb = ViewBindings.findChildViewById(rootView, id);
      if (offerImgPb == null) {
        break missingId;
      }

      id = R.id.offer_mot_btn;
      ImageView offerMotBtn = ViewBindings.findChildViewById(rootView, id);
      if (offerMotBtn == null) {
        break missingId;
      }

      id = R.id.offer_new_offer_info;
      TextView offerNewOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (offerNewOfferInfo == null) {
        break missingId;
      }

      id = R.id.offer_next_image;
      ImageView offerNextImage = ViewBindings.findChildViewById(rootView, id);
      if (offerNextImage == null) {
        break missingId;
      }

      id = R.id.offer_next_image_cl;
      ConstraintLayout offerNextImageCl = ViewBindings.findChildViewById(rootView, id);
      if (offerNextImageCl == null) {
        break missingId;
      }

      id = R.id.offer_picture;
      PhotoView offerPicture = ViewBindings.findChildViewById(rootView, id);
      if (offerPicture == null) {
        break missingId;
      }

      id = R.id.offer_prev_image;
      ImageView offerPrevImage = ViewBindings.findChildViewById(rootView, id);
      if (offerPrevImage == null) {
        break missingId;
      }

      id = R.id.offer_prev_image_cl;
      ConstraintLayout offerPrevImageCl = ViewBindings.findChildViewById(rootView, id);
      if (offerPrevImageCl == null) {
        break missingId;
      }

      id = R.id.offer_price;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      ConstraintLayout offerPriceSiteCl = ViewBindings.findChildViewById(rootView, R.id.offer_price_site_cl);

      id = R.id.offer_reg_dialog_cl;
      ConstraintLayout offerRegDialogCl = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogCl == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_close;
      ImageView offerRegDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogClose == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_et;
      TextInputEditText offerRegDialogEt = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogEt == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_et_layout;
      TextInputLayout offerRegDialogEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogEtLayout == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_fab;
      FloatingActionButton offerRegDialogFab = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogFab == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_header_title;
      TextView offerRegDialogHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogHeaderTitle == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_hint;
      TextView offerRegDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogHint == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_inner_cl;
      ConstraintLayout offerRegDialogInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogInnerCl == null) {
        break missingId;
      }

      id = R.id.offer_reg_dialog_title;
      TextView offerRegDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerRegDialogTitle == null) {
        break missingId;
      }

      // Optional lookups are placed between required ones in field order; because they never set
      // id, their position does not change which ID an error reports.
      ImageView offerResizePictureBtn = ViewBindings.findChildViewById(rootView, R.id.offer_resize_picture_btn);

      id = R.id.offer_share_btn;
      ImageView offerShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (offerShareBtn == null) {
        break missingId;
      }

      id = R.id.offer_site;
      TextView offerSite = ViewBindings.findChildViewById(rootView, id);
      if (offerSite == null) {
        break missingId;
      }

      ImageView offerSiteBtn = ViewBindings.findChildViewById(rootView, R.id.offer_site_btn);

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);

      View view5 = ViewBindings.findChildViewById(rootView, R.id.view5);

      // Reached only when every required lookup returned a view; rootView is cast again here, and
      // this is the same object already held in offerCl.
      return new CardOfferBinding((ConstraintLayout) rootView, adLandCloseIv, constraintLayout4,
          offerBottomButtons, offerCarHistoryBtn, offerCl, offerDesc, offerFavoriteBtn,
          offerFavoriteIcon, offerFeaturedOffer, offerFinanceValue, offerFullscreen,
          offerFullscreenNextOffer, offerFullscreenNextOfferCl, offerFullscreenPrevOffer,
          offerFullscreenPrevOfferCl, offerImgCount, offerImgPb, offerMotBtn, offerNewOfferInfo,
          offerNextImage, offerNextImageCl, offerPicture, offerPrevImage, offerPrevImageCl,
          offerPrice, offerPriceSiteCl, offerRegDialogCl, offerRegDialogClose, offerRegDialogEt,
          offerRegDialogEtLayout, offerRegDialogFab, offerRegDialogHeaderTitle, offerRegDialogHint,
          offerRegDialogInnerCl, offerRegDialogTitle, offerResizePictureBtn, offerShareBtn,
          offerSite, offerSiteBtn, offerTitle, view4, view5);
    }
    // Turns the stored integer ID into its full resource name in package:type/entry form, so the
    // message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing required view, in lookup order, is reported, because the block stops
    // at the first break. A later missing required view appears only once the earlier ones are
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
