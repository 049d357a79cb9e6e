/*
 * Declares typed references to every view with an id in the favourite-car card layout, plus static
 * factories that inflate that layout or wrap a view already inflated from it. The class is
 * abstract. ItemFavoriteBindingImpl finds the views and passes them to the protected constructor,
 * and from then on callers read the final fields directly instead of looking views up. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_favorite, and bind
 * ends in ViewDataBinding.bind with the same layout, so the data binding library creates the
 * concrete binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import net.quavero.carsfinderuk.controls.TVAutoInvisible;

/**
 * Extends ViewDataBinding so it joins the library's rebind scheduling, although it declares no
 * layout variables or setters of its own. A subclass must hand every view to the constructor, and
 * nothing here checks them, so a null passed in stays null in its field.
 */
public abstract class ItemFavoriteBinding extends ViewDataBinding {
  /**
   * Root of the layout. The implementation fills it from slot 0 of the mapped views, the one slot
   * with no entry in the id table, so it is the inflated root view itself rather than a child
   * found by id.
   */
  public final ConstraintLayout cardFavoriteCl;

  public final TextView favoriteAdditionalInfo;

  public final ImageView favoriteCloudIc;

  public final TextView favoriteDesc;

  public final ConstraintLayout favoriteFavorite;

  public final ToggleButton favoriteFavoriteTg;

  public final ConstraintLayout favoriteFinanceOuter;

  public final TextView favoriteFinanceValue;

  public final ImageView favoriteGotoSiteBtn;

  public final TextView favoriteImgCount;

  public final ContentLoadingProgressBar favoriteImgPb;

  public final ImageView favoriteMoreBtn;

  public final ConstraintLayout favoriteMoreCarHistoryCl;

  public final ImageView favoriteMoreCarHistoryIcon;

  public final TextView favoriteMoreCarHistoryTitle;

  public final ConstraintLayout favoriteMoreCl;

  public final ImageView favoriteMoreCloseBtn;

  public final ConstraintLayout favoriteMoreFinanceCl;

  public final ImageView favoriteMoreFinanceIcon;

  public final TextView favoriteMoreFinanceTitle;

  public final ConstraintLayout favoriteMoreInnerCl;

  public final ConstraintLayout favoriteMoreMotCl;

  public final ImageView favoriteMoreMotIcon;

  public final TextView favoriteMoreMotTitle;

  public final ImageView favoriteMoreOptions;

  public final TextView favoriteNewPrice;

  public final ImageView favoriteNextImage;

  public final ConstraintLayout favoriteNextImageCl;

  public final PhotoView favoritePicture;

  public final ImageView favoritePrevImage;

  public final ConstraintLayout favoritePrevImageCl;

  public final TextView favoritePrice;

  public final TVAutoInvisible favoritePriceHistory;

  public final ConstraintLayout favoriteRegDialogCl;

  public final ImageView favoriteRegDialogClose;

  public final TextInputEditText favoriteRegDialogEt;

  public final TextInputLayout favoriteRegDialogEtLayout;

  public final FloatingActionButton favoriteRegDialogFab;

  public final ConstraintLayout favoriteRegDialogHeaderCl;

  public final TextView favoriteRegDialogHeaderTitle;

  public final TextView favoriteRegDialogHint;

  public final ConstraintLayout favoriteRegDialogInnerCl;

  public final TextView favoriteRegDialogTitle;

  public final ImageView favoriteShareIc;

  public final ImageView favoriteShowWww;

  public final TextView favoriteSite;

  public final TextView favoriteTitle;

  public final TextView favoriteTopInfo;

  public final ConstraintLayout favoritesOffer;

  /**
   * Only stores the views. _bindingComponent and _localFieldCount go to ViewDataBinding, which
   * sizes its observable-field listeners from the count. The implementation passes 0, so no
   * observable is watched.
   */
  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardFavoriteCl, TextView favoriteAdditionalInfo, ImageView favoriteCloudIc,
      TextView favoriteDesc, ConstraintLayout favoriteFavorite, ToggleButton favoriteFavoriteTg,
      ConstraintLayout favoriteFinanceOuter, TextView favoriteFinanceValue,
      ImageView favoriteGotoSiteBtn, TextView favoriteImgCount,
      ContentLoadingProgressBar favoriteImgPb, ImageView favoriteMoreBtn,
      ConstraintLayout favoriteMoreCarHistoryCl, ImageView favoriteMoreCarHistoryIcon,
      TextView favoriteMoreCarHistoryTitle, ConstraintLayout favoriteMoreCl,
      ImageView favoriteMoreCloseBtn, ConstraintLayout favoriteMoreFinanceCl,
      ImageView favoriteMoreFinanceIcon, TextView favoriteMoreFinanceTitle,
      ConstraintLayout favoriteMoreInnerCl, ConstraintLayout favoriteMoreMotCl,
      ImageView favoriteMoreMotIcon, TextView favoriteMoreMotTitle, ImageView favoriteMoreOptions,
      TextView favoriteNewPrice, ImageView favoriteNextImage, ConstraintLayout favoriteNextImageCl,
      PhotoView favoritePicture, ImageView favoritePrevImage, ConstraintLayout favoritePrevImageCl,
      TextView favoritePrice, TVAutoInvisible favoritePriceHistory,
      ConstraintLayout favoriteRegDialogCl, ImageView favoriteRegDialogClose,
      TextInputEditText favoriteRegDialogEt, TextInputLayout favoriteRegDialogEtLayout,
      FloatingActionButton favoriteRegDialogFab, ConstraintLayout favoriteRegDialogHeaderCl,
      TextView favoriteRegDialogHeaderTitle, TextView favoriteRegDialogHint,
      ConstraintLayout favoriteRegDialogInnerCl, TextView favoriteRegDialogTitle,
      ImageView favoriteShareIc, ImageView favoriteShowWww, TextView favoriteSite,
      TextView favoriteTitle, TextView favoriteTopInfo, ConstraintLayout favoritesOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFavoriteCl = cardFavoriteCl;
    this.favoriteAdditionalInfo = favoriteAdditionalInfo;
    this.favoriteCloudIc = favoriteCloudIc;
    this.favoriteDesc = favoriteDesc;
    this.favoriteFavorite = favoriteFavorite;
    this.favoriteFavoriteTg = favoriteFavoriteTg;
    this.favoriteFinanceOuter = favoriteFinanceOuter;
    this.favoriteFinanceValue = favoriteFinanceValue;
    this.favoriteGotoSiteBtn = favoriteGotoSiteBtn;
    this.favoriteImgCount = favoriteImgCount;
    this.favoriteImgPb = favoriteImgPb;
    this.favoriteMoreBtn = favoriteMoreBtn;
    this.favoriteMoreCarHistoryCl = favoriteMoreCarHistoryCl;
    this.favoriteMoreCarHistoryIcon = favoriteMoreCarHistoryIcon;
    this.favoriteMoreCarHistoryTitle = favoriteMoreCarHistoryTitle;
    this.favoriteMoreCl = favoriteMoreCl;
    this.favoriteMoreCloseBtn = favoriteMoreCloseBtn;
    this.favoriteMoreFinanceCl = favoriteMoreFinanceCl;
    this.favoriteMoreFinanceIcon = favoriteMoreFinanceIcon;
    this.favoriteMoreFinanceTitle = favoriteMoreFinanceTitle;
    this.favoriteMoreInnerCl = favoriteMoreInnerCl;
    this.favoriteMoreMotCl = favoriteMoreMotCl;
    this.favoriteMoreMotIcon = favoriteMoreMotIcon;
    this.favoriteMoreMotTitle = favoriteMoreMotTitle;
    this.favoriteMoreOptions = favoriteMoreOptions;
    this.favoriteNewPrice = favoriteNewPrice;
    this.favoriteNextImage = favoriteNextImage;
    this.favoriteNextImageCl = favoriteNextImageCl;
    this.favoritePicture = favoritePicture;
    this.favoritePrevImage = favoritePrevImage;
    this.favoritePrevImageCl = favoritePrevImageCl;
    this.favoritePrice = favoritePrice;
    this.favoritePriceHistory = favoritePriceHistory;
    this.favoriteRegDialogCl = favoriteRegDialogCl;
    this.favoriteRegDialogClose = favoriteRegDialogClose;
    this.favoriteRegDialogEt = favoriteRegDialogEt;
    this.favoriteRegDialogEtLayout = favoriteRegDialogEtLayout;
    this.favoriteRegDialogFab = favoriteRegDialogFab;
    this.favoriteRegDialogHeaderCl = favoriteRegDialogHeaderCl;
    this.favoriteRegDialogHeaderTitle = favoriteRegDialogHeaderTitle;
    this.favoriteRegDialogHint = favoriteRegDialogHint;
    this.favoriteRegDialogInnerCl = favoriteRegDialogInnerCl;
    this.favoriteRegDialogTitle = favoriteRegDialogTitle;
    this.favoriteShareIc = favoriteShareIc;
    this.favoriteShowWww = favoriteShowWww;
    this.favoriteSite = favoriteSite;
    this.favoriteTitle = favoriteTitle;
    this.favoriteTopInfo = favoriteTopInfo;
    this.favoritesOffer = favoritesOffer;
  }

  /**
   * Passes the default component and otherwise behaves like the deprecated four-argument form.
   * With attachToRoot false, LayoutInflater uses root only to build layout parameters for the card
   * and does not add the card to it.
   */
  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed, and
    // R.layout.item_favorite tells the library which binding to build for the inflated view.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the layout root's layout_ attributes into layout
    // parameters, so the caller must set them or accept the defaults when adding the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with parent null and attachToRoot false, so the returned root is not attached
    // to anything.
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_favorite, using the default component.
   */
  public static ItemFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type. The cast holds only when view came from
    // R.layout.item_favorite, because that layout id is what the library uses to pick the binding
    // class.
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}
