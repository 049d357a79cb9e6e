/*
 * Exposes every view with an id in the fragment_subs layout as a typed public final field, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each inflate or bind overload without a component argument looks up DataBindingUtil's default
 * component and forwards to its deprecated counterpart. That counterpart hands
 * R.layout.fragment_subs to ViewDataBinding, which builds the concrete binding whose constructor
 * fills the fields. The fields are assigned once in the constructor and never reassigned, so a
 * binding keeps pointing at the views of the one layout tree it was made for.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.R;

/**
 * Abstract so that callers depend only on the view fields and the factories; the instance the
 * factories return is a subclass such as FragmentSubsBindingImpl, which maps the views and passes
 * them to the constructor below.
 */
public abstract class FragmentSubsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView subsBack;

  @NonNull
  public final ConstraintLayout subsBoxesCl;

  /**
   * The history, last, saved and cloud groups share one shape: an outer and an inner
   * ConstraintLayout, an oval-bottom ImageView, and title, subtitle and pro prefix TextViews. Only
   * the cloud group lacks the basic prefix and basic subtitle views, so code looping over all four
   * groups must handle that difference.
   */
  @NonNull
  public final ConstraintLayout subsCloudCl;

  @NonNull
  public final ConstraintLayout subsCloudInnerCl;

  @NonNull
  public final ImageView subsCloudOvalBottom;

  @NonNull
  public final TextView subsCloudProPrefix;

  @NonNull
  public final TextView subsCloudSubtitle;

  @NonNull
  public final TextView subsCloudTitle;

  /**
   * Typed as AppCompatButton rather than Button, so AppCompat styling and tint calls need no cast.
   */
  @NonNull
  public final AppCompatButton subsCreateAccount;

  @NonNull
  public final TextView subsHeader;

  @NonNull
  public final TextView subsHistoryBasicPrefix;

  @NonNull
  public final TextView subsHistoryBasicSubtitle;

  @NonNull
  public final ConstraintLayout subsHistoryCl;

  @NonNull
  public final ConstraintLayout subsHistoryInnerCl;

  @NonNull
  public final ImageView subsHistoryOvalBottom;

  @NonNull
  public final TextView subsHistoryProPrefix;

  @NonNull
  public final TextView subsHistorySubtitle;

  @NonNull
  public final TextView subsHistoryTitle;

  @NonNull
  public final TextView subsLastBasicPrefix;

  @NonNull
  public final TextView subsLastBasicSubtitle;

  @NonNull
  public final ConstraintLayout subsLastCl;

  @NonNull
  public final ConstraintLayout subsLastInnerCl;

  @NonNull
  public final ImageView subsLastOvalBottom;

  @NonNull
  public final TextView subsLastProPrefix;

  @NonNull
  public final TextView subsLastSubtitle;

  @NonNull
  public final TextView subsLastTitle;

  @NonNull
  public final TextView subsSavedBasicPrefix;

  @NonNull
  public final TextView subsSavedBasicSubtitle;

  @NonNull
  public final ConstraintLayout subsSavedCl;

  @NonNull
  public final ConstraintLayout subsSavedInnerCl;

  @NonNull
  public final ImageView subsSavedOvalBottom;

  @NonNull
  public final TextView subsSavedProPrefix;

  @NonNull
  public final TextView subsSavedSubtitle;

  @NonNull
  public final TextView subsSavedTitle;

  @NonNull
  public final TextView subsSubtitle;

  /**
   * In FragmentSubsBindingImpl this ScrollView comes from slot 1, the first slot after the root
   * layout.
   */
  @NonNull
  public final ScrollView subsSv;

  @NonNull
  public final ConstraintLayout subsSyncCl;

  @NonNull
  public final TextView subsTitle;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then one
   * view per field in the same alphabetical order as the fields. Many neighbouring parameters
   * share a type, such as the TextViews, so a subclass that swaps two arguments still compiles but
   * binds the wrong view.
   */
  protected FragmentSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imageView3, ImageView subsBack, ConstraintLayout subsBoxesCl,
      ConstraintLayout subsCloudCl, ConstraintLayout subsCloudInnerCl,
      ImageView subsCloudOvalBottom, TextView subsCloudProPrefix, TextView subsCloudSubtitle,
      TextView subsCloudTitle, AppCompatButton subsCreateAccount, TextView subsHeader,
      TextView subsHistoryBasicPrefix, TextView subsHistoryBasicSubtitle,
      ConstraintLayout subsHistoryCl, ConstraintLayout subsHistoryInnerCl,
      ImageView subsHistoryOvalBottom, TextView subsHistoryProPrefix, TextView subsHistorySubtitle,
      TextView subsHistoryTitle, TextView subsLastBasicPrefix, TextView subsLastBasicSubtitle,
      ConstraintLayout subsLastCl, ConstraintLayout subsLastInnerCl, ImageView subsLastOvalBottom,
      TextView subsLastProPrefix, TextView subsLastSubtitle, TextView subsLastTitle,
      TextView subsSavedBasicPrefix, TextView subsSavedBasicSubtitle, ConstraintLayout subsSavedCl,
      ConstraintLayout subsSavedInnerCl, ImageView subsSavedOvalBottom,
      TextView subsSavedProPrefix, TextView subsSavedSubtitle, TextView subsSavedTitle,
      TextView subsSubtitle, ScrollView subsSv, ConstraintLayout subsSyncCl, TextView subsTitle) {
    // The base class stores the component and root and sizes its observer tracking from
    // _localFieldCount before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.subsBack = subsBack;
    this.subsBoxesCl = subsBoxesCl;
    this.subsCloudCl = subsCloudCl;
    this.subsCloudInnerCl = subsCloudInnerCl;
    this.subsCloudOvalBottom = subsCloudOvalBottom;
    this.subsCloudProPrefix = subsCloudProPrefix;
    this.subsCloudSubtitle = subsCloudSubtitle;
    this.subsCloudTitle = subsCloudTitle;
    this.subsCreateAccount = subsCreateAccount;
    this.subsHeader = subsHeader;
    this.subsHistoryBasicPrefix = subsHistoryBasicPrefix;
    this.subsHistoryBasicSubtitle = subsHistoryBasicSubtitle;
    this.subsHistoryCl = subsHistoryCl;
    this.subsHistoryInnerCl = subsHistoryInnerCl;
    this.subsHistoryOvalBottom = subsHistoryOvalBottom;
    this.subsHistoryProPrefix = subsHistoryProPrefix;
    this.subsHistorySubtitle = subsHistorySubtitle;
    this.subsHistoryTitle = subsHistoryTitle;
    this.subsLastBasicPrefix = subsLastBasicPrefix;
    this.subsLastBasicSubtitle = subsLastBasicSubtitle;
    this.subsLastCl = subsLastCl;
    this.subsLastInnerCl = subsLastInnerCl;
    this.subsLastOvalBottom = subsLastOvalBottom;
    this.subsLastProPrefix = subsLastProPrefix;
    this.subsLastSubtitle = subsLastSubtitle;
    this.subsLastTitle = subsLastTitle;
    this.subsSavedBasicPrefix = subsSavedBasicPrefix;
    this.subsSavedBasicSubtitle = subsSavedBasicSubtitle;
    this.subsSavedCl = subsSavedCl;
    this.subsSavedInnerCl = subsSavedInnerCl;
    this.subsSavedOvalBottom = subsSavedOvalBottom;
    this.subsSavedProPrefix = subsSavedProPrefix;
    this.subsSavedSubtitle = subsSavedSubtitle;
    this.subsSavedTitle = subsSavedTitle;
    this.subsSubtitle = subsSubtitle;
    this.subsSv = subsSv;
    this.subsSyncCl = subsSyncCl;
    this.subsTitle = subsTitle;
  }

  /**
   * Inflates fragment_subs using root as the parent. With attachToRoot true the tree is added to
   * root; with false, root only supplies layout parameters, which is standard LayoutInflater
   * behaviour.
   */
  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil and returns the binding made
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentSubsBinding>inflateInternal(inflater, R.layout.fragment_subs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view comes back detached, so its layout_ attributes are not resolved
    // against a parent until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot match the single-argument overload.
    return ViewDataBinding.<FragmentSubsBinding>inflateInternal(inflater, R.layout.fragment_subs, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_subs, without inflating it again.
   */
  @NonNull
  public static FragmentSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_subs tree.
    return (FragmentSubsBinding)bind(component, view, R.layout.fragment_subs);
  }
}
