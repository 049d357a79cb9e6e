/*
 * Declares the six typed view fields of the fragment_saved_searches layout and the static entry
 * points that produce a binding for it. The inflate overloads go through inflateInternal with this
 * layout id. The bind overloads wrap a view that is already inflated. Forms without a component
 * pass DataBindingUtil's default.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.quavero.carsfinderuk.R;

/**
 * Exposes the results list, the help panel and its parts, and the loader.
 */
public abstract class FragmentSavedSearchesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView savedSearchesRv;

  @NonNull
  public final ConstraintLayout ssHelpCl;

  @NonNull
  public final ImageView ssHelpImg1;

  @NonNull
  public final TextView ssHelpSubtitle;

  @NonNull
  public final TextView ssHelpTitle;

  @NonNull
  public final ConstraintLayout ssLoader;

  /**
   * The views come in field-name order, with savedSearchesRv first and ssLoader last; a subclass
   * must pass them in that order.
   */
  protected FragmentSavedSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView savedSearchesRv, ConstraintLayout ssHelpCl,
      ImageView ssHelpImg1, TextView ssHelpSubtitle, TextView ssHelpTitle,
      ConstraintLayout ssLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.savedSearchesRv = savedSearchesRv;
    this.ssHelpCl = ssHelpCl;
    this.ssHelpImg1 = ssHelpImg1;
    this.ssHelpSubtitle = ssHelpSubtitle;
    this.ssHelpTitle = ssHelpTitle;
    this.ssLoader = ssLoader;
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_saved_searches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new tree is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_saved_searches, null, false, component);
  }

  public static FragmentSavedSearchesBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from fragment_saved_searches, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedSearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast narrows the result.
    return (FragmentSavedSearchesBinding)bind(component, view, R.layout.fragment_saved_searches);
  }
}
