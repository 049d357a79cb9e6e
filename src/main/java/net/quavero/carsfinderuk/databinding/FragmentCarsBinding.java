/*
 * Base binding for the fragment_cars layout, holding six of its views: a RecyclerView, two
 * ImageViews, a FloatingActionButton, a ProgressBar and an EditText. A subclass passes the views
 * it has mapped to the protected constructor. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_cars. bind resolves the view through the binding mapper, whose getDataBinder
 * builds a FragmentCarsBindingImpl when the tag is "layout/fragment_cars_0".
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.quavero.carsfinderuk.R;

public abstract class FragmentCarsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carCatRv;

  @NonNull
  public final ImageView carCatSlideUpIv;

  @NonNull
  public final FloatingActionButton carsFab;

  @NonNull
  public final ImageView categoryBackBtn;

  @NonNull
  public final ProgressBar searchAcPb;

  @NonNull
  public final EditText searchHeaderEt;

  /**
   * The views arrive in alphabetical order of field name, and a subclass must pass them in that
   * order. Four parameters have distinct types, but the two ImageView ones can be swapped without
   * a compile error.
   */
  protected FragmentCarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carCatRv, ImageView carCatSlideUpIv, FloatingActionButton carsFab,
      ImageView categoryBackBtn, ProgressBar searchAcPb, EditText searchHeaderEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carCatRv = carCatRv;
    this.carCatSlideUpIv = carCatSlideUpIv;
    this.carsFab = carsFab;
    this.categoryBackBtn = categoryBackBtn;
    this.searchAcPb = searchAcPb;
    this.searchHeaderEt = searchHeaderEt;
  }

  @NonNull
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarsBinding>inflateInternal(inflater, R.layout.fragment_cars, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentCarsBinding>inflateInternal(inflater, R.layout.fragment_cars, null, false, component);
  }

  public static FragmentCarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view whose tag does not match fragment_cars, the mapper throws
    // IllegalArgumentException rather than returning null.
    return (FragmentCarsBinding)bind(component, view, R.layout.fragment_cars);
  }
}
