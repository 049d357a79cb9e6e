/*
 * Declares the data-binding holder for R.layout.item_offer, exposing thirty-three views as final
 * fields. Among them are a PhotoView with previous/next image controls, a ToggleButton, a
 * ContentLoadingProgressBar, and a group built from TextInputLayout, TextInputEditText and a
 * FloatingActionButton. The class is abstract; its static inflate and bind methods get an instance
 * through ViewDataBinding, which looks up the binding for that layout id, and cast the result to
 * this type. Overloads without a component argument use DataBindingUtil's default component, while
 * the deprecated ones take it explicitly.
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

/**
 * Abstract, so callers never construct it directly; every instance comes from the static factories
 * below.
 */
public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemOffer;

  @NonNull
  public final ImageView offerCarHistoryBtn;

  @NonNull
  public final ConstraintLayout offerCl;

  @NonNull
  public final TextView offerDesc;

  @NonNull
  public final ConstraintLayout offerFavoriteBtn;

  /**
   * A ToggleButton keeps its own checked state, and nothing in this class syncs that state with
   * other data.
   */
  @NonNull
  public final ToggleButton offerFavoriteIcon;

  @NonNull
  public final ImageView offerFinanceIcon;

  @NonNull
  public final TextView offerFinanceValue;

  @NonNull
  public final ImageView offerFullscreen;

  @NonNull
  public final TextView offerImgCount;

  /**
   * ContentLoadingProgressBar delays its show and hide calls so very short loads do not make it
   * flash on screen.
   */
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
   * PhotoView is an ImageView that supports pinch-to-zoom.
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
  public final ConstraintLayout offerPriceCl;

  @NonNull
  public final ConstraintLayout offerRegDialogCl;

  @NonNull
  public final ImageView offerRegDialogClose;

  /**
   * The hint and error display belong to offerRegDialogEtLayout, while the entered text is read
   * from this edit field.
   */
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
   * Protected, so only a subclass can call it; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the remaining arguments fill the public fields.
   */
  protected ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemOffer, ImageView offerCarHistoryBtn, ConstraintLayout offerCl,
      TextView offerDesc, ConstraintLayout offerFavoriteBtn, ToggleButton offerFavoriteIcon,
      ImageView offerFinanceIcon, TextView offerFinanceValue, ImageView offerFullscreen,
      TextView offerImgCount, ContentLoadingProgressBar offerImgPb, ImageView offerMotBtn,
      TextView offerNewOfferInfo, View offerNewPriceBorder, ImageView offerNextImage,
      ConstraintLayout offerNextImageCl, PhotoView offerPicture, ImageView offerPrevImage,
      ConstraintLayout offerPrevImageCl, TextView offerPrice, ConstraintLayout offerPriceCl,
      ConstraintLayout offerRegDialogCl, ImageView offerRegDialogClose,
      TextInputEditText offerRegDialogEt, TextInputLayout offerRegDialogEtLayout,
      FloatingActionButton offerRegDialogFab, TextView offerRegDialogHeaderTitle,
      TextView offerRegDialogHint, ConstraintLayout offerRegDialogInnerCl,
      TextView offerRegDialogTitle, ImageView offerShareBtn, TextView offerSite,
      TextView offerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOffer = itemOffer;
    this.offerCarHistoryBtn = offerCarHistoryBtn;
    this.offerCl = offerCl;
    this.offerDesc = offerDesc;
    this.offerFavoriteBtn = offerFavoriteBtn;
    this.offerFavoriteIcon = offerFavoriteIcon;
    this.offerFinanceIcon = offerFinanceIcon;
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
    this.offerPriceCl = offerPriceCl;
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
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_offer and binds it; with attachToRoot true, the
    // inflater itself adds the view to root, not this class.
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, with a null root and no attachment, so the view has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.item_offer, null, false, component);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View view) {
    // For a view already inflated from item_offer, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to a binding that is a subclass of this type.
    return (ItemOfferBinding)bind(component, view, R.layout.item_offer);
  }
}
