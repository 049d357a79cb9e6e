/*
 * Declares typed handles for the views of the item_offer_featured layout, together with the static
 * entry points that create them. Each view is held in a public final field that is set once by the
 * protected constructor, which a concrete subclass calls with the views it has located. The
 * inflate overloads load the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The three-argument inflate, the one-argument
 * inflate and bind(View) supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take an explicit component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

public abstract class ItemOfferFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout featuredBlueBgCl;

  @NonNull
  public final TextView featuredCompanyName;

  @NonNull
  public final TextView featuredPhone;

  @NonNull
  public final ConstraintLayout itemOffer;

  @NonNull
  public final ImageView offerCarHistoryBtn;

  /**
   * In ItemOfferFeaturedBindingImpl this receives slot 0 of the mapped views, which is the layout
   * root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout offerCl;

  @NonNull
  public final TextView offerDesc1;

  @NonNull
  public final TextView offerDesc2;

  @NonNull
  public final ConstraintLayout offerFavoriteBtn;

  @NonNull
  public final ToggleButton offerFavoriteIcon;

  @NonNull
  public final TextView offerFinanceValue;

  @NonNull
  public final ImageView offerFullscreen;

  @NonNull
  public final TextView offerImgCount;

  @NonNull
  public final ContentLoadingProgressBar offerImgPb;

  @NonNull
  public final ImageView offerMotBtn;

  @NonNull
  public final TextView offerNewOfferInfo;

  @NonNull
  public final View offerNewPriceBorder;

  @NonNull
  public final ImageView offerNextImage;

  @NonNull
  public final ConstraintLayout offerNextImageCl;

  /**
   * A PhotoView from the chrisbanes photoview library, an ImageView subclass that adds zoom and
   * pan gestures.
   */
  @NonNull
  public final PhotoView offerPicture;

  @NonNull
  public final ImageView offerPrevImage;

  @NonNull
  public final ConstraintLayout offerPrevImageCl;

  @NonNull
  public final TextView offerPrice;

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

  @NonNull
  public final ImageView offerShareBtn;

  @NonNull
  public final TextView offerSite;

  @NonNull
  public final TextView offerTitle;

  /**
   * Parameters run in alphabetical order of field name, and every caller must pass views in
   * exactly this order. Swapping two views of the same type, such as two TextViews, would still
   * compile but would wire the wrong view to the field. _localFieldCount goes straight to the
   * superclass, which uses it as the number of observable fields it tracks.
   */
  protected ItemOfferFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout featuredBlueBgCl, TextView featuredCompanyName, TextView featuredPhone,
      ConstraintLayout itemOffer, ImageView offerCarHistoryBtn, ConstraintLayout offerCl,
      TextView offerDesc1, TextView offerDesc2, ConstraintLayout offerFavoriteBtn,
      ToggleButton offerFavoriteIcon, TextView offerFinanceValue, ImageView offerFullscreen,
      TextView offerImgCount, ContentLoadingProgressBar offerImgPb, ImageView offerMotBtn,
      TextView offerNewOfferInfo, View offerNewPriceBorder, ImageView offerNextImage,
      ConstraintLayout offerNextImageCl, PhotoView offerPicture, ImageView offerPrevImage,
      ConstraintLayout offerPrevImageCl, TextView offerPrice, ConstraintLayout offerRegDialogCl,
      ImageView offerRegDialogClose, TextInputEditText offerRegDialogEt,
      TextInputLayout offerRegDialogEtLayout, FloatingActionButton offerRegDialogFab,
      TextView offerRegDialogHeaderTitle, TextView offerRegDialogHint,
      ConstraintLayout offerRegDialogInnerCl, TextView offerRegDialogTitle,
      ImageView offerShareBtn, TextView offerSite, TextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featuredBlueBgCl = featuredBlueBgCl;
    this.featuredCompanyName = featuredCompanyName;
    this.featuredPhone = featuredPhone;
    this.itemOffer = itemOffer;
    this.offerCarHistoryBtn = offerCarHistoryBtn;
    this.offerCl = offerCl;
    this.offerDesc1 = offerDesc1;
    this.offerDesc2 = offerDesc2;
    this.offerFavoriteBtn = offerFavoriteBtn;
    this.offerFavoriteIcon = offerFavoriteIcon;
    this.offerFinanceValue = offerFinanceValue;
    this.offerFullscreen = offerFullscreen;
    this.offerImgCount = offerImgCount;
    this.offerImgPb = offerImgPb;
    this.offerMotBtn = offerMotBtn;
    this.offerNewOfferInfo = offerNewOfferInfo;
    this.offerNewPriceBorder = offerNewPriceBorder;
    this.offerNextImage = offerNextImage;
    this.offerNextImageCl = offerNextImageCl;
    this.offerPicture = offerPicture;
    this.offerPrevImage = offerPrevImage;
    this.offerPrevImageCl = offerPrevImageCl;
    this.offerPrice = offerPrice;
    this.offerRegDialogCl = offerRegDialogCl;
    this.offerRegDialogClose = offerRegDialogClose;
    this.offerRegDialogEt = offerRegDialogEt;
    this.offerRegDialogEtLayout = offerRegDialogEtLayout;
    this.offerRegDialogFab = offerRegDialogFab;
    this.offerRegDialogHeaderTitle = offerRegDialogHeaderTitle;
    this.offerRegDialogHint = offerRegDialogHint;
    this.offerRegDialogInnerCl = offerRegDialogInnerCl;
    this.offerRegDialogTitle = offerRegDialogTitle;
    this.offerShareBtn = offerShareBtn;
    this.offerSite = offerSite;
    this.offerTitle = offerTitle;
  }

  @NonNull
  public static ItemOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a caller who never set one gets the same result as
    // passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_offer_featured and returns the binding mapped to that
    // layout. It attaches the new view to root only when attachToRoot is true, and root may be
    // null, in which case nothing is attached.
    return ViewDataBinding.<ItemOfferFeaturedBinding>inflateInternal(inflater, R.layout.item_offer_featured, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // layout parameters written on its XML root are not applied by LayoutInflater.
    return ViewDataBinding.<ItemOfferFeaturedBinding>inflateInternal(inflater, R.layout.item_offer_featured, null, false, component);
  }

  /**
   * Use this on a view already inflated from item_offer_featured, for example one a list adapter
   * is reusing; it wraps the view instead of inflating the layout again.
   */
  public static ItemOfferFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // relies on that class being an ItemOfferFeaturedBinding.
    return (ItemOfferFeaturedBinding)bind(component, view, R.layout.item_offer_featured);
  }
}
