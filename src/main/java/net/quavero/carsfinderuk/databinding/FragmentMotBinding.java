/*
 * Declares the typed view fields for the fragment_mot layout and the static ways to get a binding
 * for it. Callers either inflate the layout through inflateInternal or attach to an inflated view
 * through bind. Each overload without a component fills in DataBindingUtil's default component and
 * then funnels into one of the component-taking forms. A concrete subclass supplies the real views
 * through the protected constructor.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quavero.carsfinderuk.R;

/**
 * Nine public final fields give direct access to the loader, the error panel and the tests list.
 */
public abstract class FragmentMotBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout motLoader;

  @NonNull
  public final ConstraintLayout motLoaderError;

  @NonNull
  public final Button motLoaderErrorBack;

  @NonNull
  public final TextView motLoaderErrorDesc;

  @NonNull
  public final TextView motLoaderErrorRegNo;

  @NonNull
  public final TextView motLoaderErrorTitle;

  @NonNull
  public final ProgressBar motLoaderPb;

  @NonNull
  public final TextView motLoaderTitle;

  @NonNull
  public final RecyclerView motTestsRv;

  /**
   * Callers pass the views in alphabetical order of field name, not in layout order, so a subclass
   * must match this parameter list exactly.
   */
  protected FragmentMotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout motLoader, ConstraintLayout motLoaderError, Button motLoaderErrorBack,
      TextView motLoaderErrorDesc, TextView motLoaderErrorRegNo, TextView motLoaderErrorTitle,
      ProgressBar motLoaderPb, TextView motLoaderTitle, RecyclerView motTestsRv) {
    // The superclass receives the root and the count of observed fields before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.motLoader = motLoader;
    this.motLoaderError = motLoaderError;
    this.motLoaderErrorBack = motLoaderErrorBack;
    this.motLoaderErrorDesc = motLoaderErrorDesc;
    this.motLoaderErrorRegNo = motLoaderErrorRegNo;
    this.motLoaderErrorTitle = motLoaderErrorTitle;
    this.motLoaderPb = motLoaderPb;
    this.motLoaderTitle = motLoaderTitle;
    this.motTestsRv = motTestsRv;
  }

  @NonNull
  public static FragmentMotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so the result is the same as calling the
    // four-argument form with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mot and returns the binding attached to it; attachToRoot decides
    // whether the new tree is added to root.
    return ViewDataBinding.<FragmentMotBinding>inflateInternal(inflater, R.layout.fragment_mot, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which goes through the overload that passes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params apply to the layout's outer view, and the result
    // is not attached anywhere.
    return ViewDataBinding.<FragmentMotBinding>inflateInternal(inflater, R.layout.fragment_mot, null, false, component);
  }

  public static FragmentMotBinding bind(@NonNull View view) {
    // For a view tree that already exists, for example one inflated elsewhere from fragment_mot.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMotBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call is told the layout id so it can build the matching binding, and the cast
    // narrows its result to this type.
    return (FragmentMotBinding)bind(component, view, R.layout.fragment_mot);
  }
}
