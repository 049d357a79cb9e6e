/*
 * Gives typed access to the views of the start screen layout (R.layout.activity_start) through
 * public final fields that the protected constructor sets once. Callers get an instance from one
 * of the static factories: the inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() and forwards to the
 * overload that takes one. ActivityStartBindingImpl supplies the concrete views to the
 * constructor.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import net.quavero.carsfinderuk.R;

/**
 * The class is abstract, so an instance comes only from a subclass, in practice through inflate or
 * bind rather than a direct constructor call.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout activityAppBar;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ImageView appBarAccount;

  @NonNull
  public final ImageView appBarListType;

  @NonNull
  public final ImageView appBarSettings;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TabLayout bttmTabs;

  @NonNull
  public final AppCompatButton filtersApply;

  @NonNull
  public final FrameLayout listingFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout simpleLoaderCl;

  @NonNull
  public final TextView simpleLoaderMsgTv;

  @NonNull
  public final ConstraintLayout sprite;

  @NonNull
  public final ImageView spriteDone;

  @NonNull
  public final ProgressBar spritePb;

  @NonNull
  public final TextView spriteTitle;

  @NonNull
  public final ConstraintLayout startToastIcons;

  @NonNull
  public final ViewPager2 startVp2;

  @NonNull
  public final TabItem tabCar;

  @NonNull
  public final TabItem tabFavorites;

  @NonNull
  public final TabItem tabFilters;

  @NonNull
  public final TabItem tabHistory;

  @NonNull
  public final TabItem tabList;

  @NonNull
  public final TabItem tabSaved;

  /**
   * Parameters follow the field order, not the layout order, so a subclass must pass each view in
   * this exact position; _localFieldCount goes to the superclass as the number of observed fields,
   * and ActivityStartBindingImpl passes 0.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout activityAppBar, ConstraintLayout activityLayout, ImageView appBarAccount,
      ImageView appBarListType, ImageView appBarSettings, TextView appBarTitle,
      TabLayout bttmTabs, AppCompatButton filtersApply, FrameLayout listingFrameLayout,
      ProgressBar progressBar, ConstraintLayout simpleLoaderCl, TextView simpleLoaderMsgTv,
      ConstraintLayout sprite, ImageView spriteDone, ProgressBar spritePb, TextView spriteTitle,
      ConstraintLayout startToastIcons, ViewPager2 startVp2, TabItem tabCar,
      TabItem tabFavorites, TabItem tabFilters, TabItem tabHistory, TabItem tabList,
      TabItem tabSaved) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAppBar = activityAppBar;
    this.activityLayout = activityLayout;
    this.appBarAccount = appBarAccount;
    this.appBarListType = appBarListType;
    this.appBarSettings = appBarSettings;
    this.appBarTitle = appBarTitle;
    this.bttmTabs = bttmTabs;
    this.filtersApply = filtersApply;
    this.listingFrameLayout = listingFrameLayout;
    this.progressBar = progressBar;
    this.simpleLoaderCl = simpleLoaderCl;
    this.simpleLoaderMsgTv = simpleLoaderMsgTv;
    this.sprite = sprite;
    this.spriteDone = spriteDone;
    this.spritePb = spritePb;
    this.spriteTitle = spriteTitle;
    this.startToastIcons = startToastIcons;
    this.startVp2 = startVp2;
    this.tabCar = tabCar;
    this.tabFavorites = tabFavorites;
    this.tabFilters = tabFilters;
    this.tabHistory = tabHistory;
    this.tabList = tabList;
    this.tabSaved = tabSaved;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root leaves the tree unattached.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are the ones that do the work; inflateInternal inflates the fixed
   * layout id and returns the binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself, for example through setContentView.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false matches the one-argument overload: the returned tree is
    // detached.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  /**
   * The view is expected to be the root of a tree inflated from activity_start; the layout id is
   * fixed for the lookup.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, so the cast
    // narrows it to this class.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
