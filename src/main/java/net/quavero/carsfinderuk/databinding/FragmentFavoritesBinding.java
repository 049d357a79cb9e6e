/*
 * Declares the typed binding for the favorites layout, with nine views held as public final fields
 * that the constructor assigns once. The static inflate and bind methods build an instance from
 * R.layout.fragment_favorites. The non-deprecated overloads fill in the default component from
 * DataBindingUtil and pass it to the deprecated overloads that take it explicitly. Those call the
 * base class with the layout id.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quavero.carsfinderuk.R;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final TextView favoriteErrorMsg;

  @NonNull
  public final ConstraintLayout favoriteLoader;

  @NonNull
  public final ProgressBar favoriteMiniPb;

  @NonNull
  public final TextView favoriteNoResults;

  @NonNull
  public final SwipeRefreshLayout favoriteSrl;

  @NonNull
  public final WebView favoriteWebview;

  @NonNull
  public final ConstraintLayout favoritesHeader;

  @NonNull
  public final ImageView favoritesRefresh;

  @NonNull
  public final RecyclerView favoritesRv;

  /**
   * A subclass passes the views already cast to these types, and each field receives the argument
   * in its position. _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favoriteErrorMsg, ConstraintLayout favoriteLoader, ProgressBar favoriteMiniPb,
      TextView favoriteNoResults, SwipeRefreshLayout favoriteSrl, WebView favoriteWebview,
      ConstraintLayout favoritesHeader, ImageView favoritesRefresh, RecyclerView favoritesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteErrorMsg = favoriteErrorMsg;
    this.favoriteLoader = favoriteLoader;
    this.favoriteMiniPb = favoriteMiniPb;
    this.favoriteNoResults = favoriteNoResults;
    this.favoriteSrl = favoriteSrl;
    this.favoriteWebview = favoriteWebview;
    this.favoritesHeader = favoritesHeader;
    this.favoritesRefresh = favoritesRefresh;
    this.favoritesRv = favoritesRv;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding built for it; root may be null.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without being attached anywhere.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  public static FragmentFavoritesBinding bind(@NonNull View view) {
    // Used for a view that already holds this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up or builds the binding for this layout id on view, and the result is
    // cast to this type.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
