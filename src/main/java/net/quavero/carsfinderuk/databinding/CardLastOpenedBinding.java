/*
 * Wraps an inflated card_last_opened layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Both inflate overloads end in bind. bind casts the root to
 * ConstraintLayout, resolves each child ID in a fixed order and only then calls the private
 * constructor, so an instance exists only when every required view was found. If any lookup comes
 * back null, bind throws a NullPointerException naming that ID rather than returning a partly
 * filled binding. getRoot hands back the root layout, which also backs cardMidOfferCl.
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
 * Instances never change after construction: every field is final and set once, and the NonNull
 * annotations hold because bind stops at the first null lookup before the constructor runs.
 */
public final class CardLastOpenedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both parameters; a
   * change made through either reference affects one and the same view.
   */
  @NonNull
  public final ConstraintLayout cardMidOfferCl;

  @NonNull
  public final TextView midOfferAdditionalMsg;

  @NonNull
  public final ImageView midOfferCloud;

  @NonNull
  public final TextView midOfferDesc;

  @NonNull
  public final ConstraintLayout midOfferFavorite;

  @NonNull
  public final ToggleButton midOfferFavoriteTg;

  @NonNull
  public final TextView midOfferImgCount;

  /**
   * A ContentLoadingProgressBar applies show and hide calls after minimum delays, so a short load
   * need not flash the bar on and off.
   */
  @NonNull
  public final ContentLoadingProgressBar midOfferImgPb;

  @NonNull
  public final ImageView midOfferMoreBtn;

  @NonNull
  public final ConstraintLayout midOfferMoreCarHistoryCl;

  @NonNull
  public final ImageView midOfferMoreCarHistoryIcon;

  @NonNull
  public final TextView midOfferMoreCarHistoryTitle;

  @NonNull
  public final ConstraintLayout midOfferMoreCl;

  @NonNull
  public final ImageView midOfferMoreCloseBtn;

  @NonNull
  public final ConstraintLayout midOfferMoreFinanceCl;

  @NonNull
  public final ImageView midOfferMoreFinanceIcon;

  @NonNull
  public final TextView midOfferMoreFinanceTitle;

  @NonNull
  public final ConstraintLayout midOfferMoreInnerCl;

  @NonNull
  public final ConstraintLayout midOfferMoreMotCl;

  @NonNull
  public final ImageView midOfferMoreMotIcon;

  @NonNull
  public final TextView midOfferMoreMotTitle;

  @NonNull
  public final ImageView midOfferNextImage;

  @NonNull
  public final ConstraintLayout midOfferNextImageCl;

  /**
   * PhotoView extends ImageView and adds pinch zoom, so ImageView calls such as setting a drawable
   * also work on this field.
   */
  @NonNull
  public final PhotoView midOfferPicture;

  @NonNull
  public final ImageView midOfferPrevImage;

  @NonNull
  public final ConstraintLayout midOfferPrevImageCl;

  @NonNull
  public final TextView midOfferPrice;

  @NonNull
  public final ImageView midOfferRemove;

  @NonNull
  public final ImageView midOfferShareLinkIcon;

  @NonNull
  public final TextView midOfferSite;

  @NonNull
  public final TextView midOfferTitle;

  @NonNull
  public final TextView midOfferTopInfo;

  @NonNull
  public final ConstraintLayout midRegDialogCl;

  @NonNull
  public final ImageView midRegDialogClose;

  /**
   * TextInputEditText is the Material subclass of EditText, so any EditText method, including
   * getText, applies here.
   */
  @NonNull
  public final TextInputEditText midRegDialogEt;

  @NonNull
  public final TextInputLayout midRegDialogEtLayout;

  @NonNull
  public final FloatingActionButton midRegDialogFab;

  @NonNull
  public final TextView midRegDialogHeaderTv;

  @NonNull
  public final TextView midRegDialogHintHelper;

  @NonNull
  public final ConstraintLayout midRegDialogInnerCl;

  @NonNull
  public final TextView midRegDialogTitle;

  /**
   * Typed as plain View, so anything beyond View properties needs a cast to a concrete class at
   * the call site.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * Private so the only way to build a binding is bind, which guarantees every argument is
   * non-null. The argument order must match the call in bind exactly: many parameters share a
   * type, so swapping two of them would still compile and silently bind the wrong views.
   */
  private CardLastOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardMidOfferCl, @NonNull TextView midOfferAdditionalMsg,
      @NonNull ImageView midOfferCloud, @NonNull TextView midOfferDesc,
      @NonNull ConstraintLayout midOfferFavorite, @NonNull ToggleButton midOfferFavoriteTg,
      @NonNull TextView midOfferImgCount, @NonNull ContentLoadingProgressBar midOfferImgPb,
      @NonNull ImageView midOfferMoreBtn, @NonNull ConstraintLayout midOfferMoreCarHistoryCl,
      @NonNull ImageView midOfferMoreCarHistoryIcon, @NonNull TextView midOfferMoreCarHistoryTitle,
      @NonNull ConstraintLayout midOfferMoreCl, @NonNull ImageView midOfferMoreCloseBtn,
      @NonNull ConstraintLayout midOfferMoreFinanceCl, @NonNull ImageView midOfferMoreFinanceIcon,
      @NonNull TextView midOfferMoreFinanceTitle, @NonNull ConstraintLayout midOfferMoreInnerCl,
      @NonNull ConstraintLayout midOfferMoreMotCl, @NonNull ImageView midOfferMoreMotIcon,
      @NonNull TextView midOfferMoreMotTitle, @NonNull ImageView midOfferNextImage,
      @NonNull ConstraintLayout midOfferNextImageCl, @NonNull PhotoView midOfferPicture,
      @NonNull ImageView midOfferPrevImage, @NonNull ConstraintLayout midOfferPrevImageCl,
      @NonNull TextView midOfferPrice, @NonNull ImageView midOfferRemove,
      @NonNull ImageView midOfferShareLinkIcon, @NonNull TextView midOfferSite,
      @NonNull TextView midOfferTitle, @NonNull TextView midOfferTopInfo,
      @NonNull ConstraintLayout midRegDialogCl, @NonNull ImageView midRegDialogClose,
      @NonNull TextInputEditText midRegDialogEt, @NonNull TextInputLayout midRegDialogEtLayout,
      @NonNull FloatingActionButton midRegDialogFab, @NonNull TextView midRegDialogHeaderTv,
      @NonNull TextView midRegDialogHintHelper, @NonNull ConstraintLayout midRegDialogInnerCl,
      @NonNull TextView midRegDialogTitle, @NonNull View view4, @NonNull View view6) {
    // Each line copies a reference only; the views stay part of the inflated hierarchy and keep
    // changing with it.
    this.rootView = rootView;
    this.cardMidOfferCl = cardMidOfferCl;
    this.midOfferAdditionalMsg = midOfferAdditionalMsg;
    this.midOfferCloud = midOfferCloud;
    this.midOfferDesc = midOfferDesc;
    this.midOfferFavorite = midOfferFavorite;
    this.midOfferFavoriteTg = midOfferFavoriteTg;
    this.midOfferImgCount = midOfferImgCount;
    this.midOfferImgPb = midOfferImgPb;
    this.midOfferMoreBtn = midOfferMoreBtn;
    this.midOfferMoreCarHistoryCl = midOfferMoreCarHistoryCl;
    this.midOfferMoreCarHistoryIcon = midOfferMoreCarHistoryIcon;
    this.midOfferMoreCarHistoryTitle = midOfferMoreCarHistoryTitle;
    this.midOfferMoreCl = midOfferMoreCl;
    this.midOfferMoreCloseBtn = midOfferMoreCloseBtn;
    this.midOfferMoreFinanceCl = midOfferMoreFinanceCl;
    this.midOfferMoreFinanceIcon = midOfferMoreFinanceIcon;
    this.midOfferMoreFinanceTitle = midOfferMoreFinanceTitle;
    this.midOfferMoreInnerCl = midOfferMoreInnerCl;
    this.midOfferMoreMotCl = midOfferMoreMotCl;
    this.midOfferMoreMotIcon = midOfferMoreMotIcon;
    this.midOfferMoreMotTitle = midOfferMoreMotTitle;
    this.midOfferNextImage = midOfferNextImage;
    this.midOfferNextImageCl = midOfferNextImageCl;
    this.midOfferPicture = midOfferPicture;
    this.midOfferPrevImage = midOfferPrevImage;
    this.midOfferPrevImageCl = midOfferPrevImageCl;
    this.midOfferPrice = midOfferPrice;
    this.midOfferRemove = midOfferRemove;
    this.midOfferShareLinkIcon = midOfferShareLinkIcon;
    this.midOfferSite = midOfferSite;
    this.midOfferTitle = midOfferTitle;
    this.midOfferTopInfo = midOfferTopInfo;
    this.midRegDialogCl = midRegDialogCl;
    this.midRegDialogClose = midRegDialogClose;
    this.midRegDialogEt = midRegDialogEt;
    this.midRegDialogEtLayout = midRegDialogEtLayout;
    this.midRegDialogFab = midRegDialogFab;
    this.midRegDialogHeaderTv = midRegDialogHeaderTv;
    this.midRegDialogHintHelper = midRegDialogHintHelper;
    this.midRegDialogInnerCl = midRegDialogInnerCl;
    this.midRegDialogTitle = midRegDialogTitle;
    this.view4 = view4;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLastOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. inflate would
    // otherwise return the parent rather than the new layout, and bind needs the layout's own
    // root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.card_last_opened, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent the call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but needs it to be this card's root: a root of another class fails the cast
   * below with ClassCastException before any lookup runs.
   */
  @NonNull
  public static CardLastOpenedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the ID just
    // tried. The return at the end of the block means the code after it runs only when some lookup
    // failed.
    missingId: {
      // The root itself fills cardMidOfferCl without any lookup, so this cast is the only check
      // made on it.
      ConstraintLayout cardMidOfferCl = (ConstraintLayout) rootView;

      // Lookups run in this fixed sequence, so when several views are absent the error names the
      // earliest one in it, starting with this ID.
      id = R.id.mid_offer_additional_msg;
      // findChildViewById searches the hierarchy under rootView and returns null when no view has
      // the ID. The assignment also casts the result, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      TextView midOfferAdditionalMsg = ViewBindings.findChildViewById(rootView, id);
      if (midOfferAdditionalMsg == null) {
        break missingId;
      }

      id = R.id.mid_offer_cloud;
      ImageView midOfferCloud = ViewBindings.findChildViewById(rootView, id);
      if (midOfferCloud == null) {
        break missingId;
      }

      id = R.id.mid_offer_desc;
      TextView midOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (midOfferDesc == null) {
        break missingId;
      }

      id = R.id.mid_offer_favorite;
      ConstraintLayout midOfferFavorite = ViewBindings.findChildViewById(rootView, id);
      if (midOfferFavorite == null) {
        break missingId;
      }

      id = R.id.mid_offer_favorite_tg;
      ToggleButton midOfferFavoriteTg = ViewBindings.findChildViewById(rootView, id);
      if (midOfferFavoriteTg == null) {
        break missingId;
      }

      id = R.id.mid_offer_img_count;
      TextView midOfferImgCount = ViewBindings.findChildViewById(rootView, id);
      if (midOfferImgCount == null) {
        break missingId;
      }

      // The result must be a ContentLoadingProgressBar or a subclass; a plain ProgressBar under
      // this ID fails the cast.
      id = R.id.mid_offer_img_pb;
      ContentLoadingProgressBar midOfferImgPb = ViewBindings.findChildViewById(rootView, id);
      if (midOfferImgPb == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_btn;
      ImageView midOfferMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreBtn == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_car_history_cl;
      ConstraintLayout midOfferMoreCarHistoryCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreCarHistoryCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_car_history_icon;
      ImageView midOfferMoreCarHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreCarHistoryIcon == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_car_history_title;
      TextView midOfferMoreCarHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreCarHistoryTitle == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_cl;
      ConstraintLayout midOfferMoreCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_close_btn;
      ImageView midOfferMoreCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreCloseBtn == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_finance_cl;
      ConstraintLayout midOfferMoreFinanceCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreFinanceCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_finance_icon;
      ImageView midOfferMoreFinanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreFinanceIcon == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_finance_title;
      TextView midOfferMoreFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreFinanceTitle == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_inner_cl;
      ConstraintLayout midOfferMoreInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreInnerCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_mot_cl;
      ConstraintLayout midOfferMoreMotCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreMotCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_mot_icon;
      ImageView midOfferMoreMotIcon = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreMotIcon == null) {
        break missingId;
      }

      id = R.id.mid_offer_more_mot_title;
      TextView midOfferMoreMotTitle = ViewBindings.findChildViewById(rootView, id);
      if (midOfferMoreMotTitle == null) {
        break missingId;
      }

      id = R.id.mid_offer_next_image;
      ImageView midOfferNextImage = ViewBindings.findChildViewById(rootView, id);
      if (midOfferNextImage == null) {
        break missingId;
      }

      id = R.id.mid_offer_next_image_cl;
      ConstraintLayout midOfferNextImageCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferNextImageCl == null) {
        break missingId;
      }

      // The view under this ID must be a PhotoView; a plain ImageView here fails the cast even
      // though PhotoView extends it.
      id = R.id.mid_offer_picture;
      PhotoView midOfferPicture = ViewBindings.findChildViewById(rootView, id);
      if (midOfferPicture == null) {
        break missingId;
      }

      id = R.id.mid_offer_prev_image;
      ImageView midOfferPrevImage = ViewBindings.findChildViewById(rootView, id);
      if (midOfferPrevImage == null) {
        break missingId;
      }

      id = R.id.mid_offer_prev_image_cl;
      ConstraintLayout midOfferPrevImageCl = ViewBindings.findChildViewById(rootView, id);
      if (midOfferPrevImageCl == null) {
        break missingId;
      }

      id = R.id.mid_offer_price;
      TextView midOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (midOfferPrice == null) {
        break missingId;
      }

      id = R.id.mid_offer_remove;
      ImageView midOfferRemove = ViewBindings.findChildViewById(rootView, id);
      if (midOfferRemove == null) {
        break missingId;
      }

      id = R.id.mid_offer_share_link_icon;
      ImageView midOfferShareLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (midOfferShareLinkIcon == null) {
        break missingId;
      }

      id = R.id.mid_offer_site;
      TextView midOfferSite = ViewBindings.findChildViewById(rootView, id);
      if (midOfferSite == null) {
        break missingId;
      }

      id = R.id.mid_offer_title;
      TextView midOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (midOfferTitle == null) {
        break missingId;
      }

      id = R.id.mid_offer_top_info;
      TextView midOfferTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (midOfferTopInfo == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_cl;
      ConstraintLayout midRegDialogCl = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogCl == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_close;
      ImageView midRegDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogClose == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_et;
      // Assignment needs a TextInputEditText or a subclass under this ID; a plain EditText would
      // fail the cast.
      TextInputEditText midRegDialogEt = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogEt == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_et_layout;
      TextInputLayout midRegDialogEtLayout = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogEtLayout == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_fab;
      FloatingActionButton midRegDialogFab = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogFab == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_header_tv;
      TextView midRegDialogHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogHeaderTv == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_hint_helper;
      TextView midRegDialogHintHelper = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogHintHelper == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_inner_cl;
      ConstraintLayout midRegDialogInnerCl = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogInnerCl == null) {
        break missingId;
      }

      id = R.id.mid_reg_dialog_title;
      TextView midRegDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (midRegDialogTitle == null) {
        break missingId;
      }

      // view4 and view6 are fetched as plain View, so any class under these IDs passes; only a
      // missing ID makes these checks fail.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order mirrors the
      // constructor's parameters, and rootView is cast again for the first argument, the same
      // object as cardMidOfferCl.
      return new CardLastOpenedBinding((ConstraintLayout) rootView, cardMidOfferCl,
          midOfferAdditionalMsg, midOfferCloud, midOfferDesc, midOfferFavorite, midOfferFavoriteTg,
          midOfferImgCount, midOfferImgPb, midOfferMoreBtn, midOfferMoreCarHistoryCl,
          midOfferMoreCarHistoryIcon, midOfferMoreCarHistoryTitle, midOfferMoreCl,
          midOfferMoreCloseBtn, midOfferMoreFinanceCl, midOfferMoreFinanceIcon,
          midOfferMoreFinanceTitle, midOfferMoreInnerCl, midOfferMoreMotCl, midOfferMoreMotIcon,
          midOfferMoreMotTitle, midOfferNextImage, midOfferNextImageCl, midOfferPicture,
          midOfferPrevImage, midOfferPrevImageCl, midOfferPrice, midOfferRemove,
          midOfferShareLinkIcon, midOfferSite, midOfferTitle, midOfferTopInfo, midRegDialogCl,
          midRegDialogClose, midRegDialogEt, midRegDialogEtLayout, midRegDialogFab,
          midRegDialogHeaderTv, midRegDialogHintHelper, midRegDialogInnerCl, midRegDialogTitle,
          view4, view6);
    }
    // Turns the numeric ID into its resource name, such as
    // net.quavero.carsfinderuk:id/mid_offer_cloud, so the message points at the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if mid_offer_price is absent, every lookup above it succeeds, id is left at
    // R.id.mid_offer_price, and the message ends with id/mid_offer_price. It is an unchecked
    // exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
