/*
 * Typed binding for the fragment_sign_verify layout, exposing four views as public final fields
 * set once in the constructor. Instances come from the static inflate overloads, which build
 * R.layout.fragment_sign_verify, or from bind, which wraps an existing view of that layout.
 * Overloads without a component use DataBindingUtil's default.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.R;

public abstract class FragmentSignVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signVerifyBack;

  @NonNull
  public final AppCompatButton signVerifyBtn;

  @NonNull
  public final TextView signVerifyMsg;

  @NonNull
  public final TextView signVerifyResend;

  /**
   * Assignment is by position: signVerifyMsg and signVerifyResend are both TextViews, so callers
   * must pass them in this order.
   */
  protected FragmentSignVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signVerifyBack, AppCompatButton signVerifyBtn, TextView signVerifyMsg,
      TextView signVerifyResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signVerifyBack = signVerifyBack;
    this.signVerifyBtn = signVerifyBtn;
    this.signVerifyMsg = signVerifyMsg;
    this.signVerifyResend = signVerifyResend;
  }

  @NonNull
  public static FragmentSignVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot controls whether the new layout is added to it.
    return ViewDataBinding.<FragmentSignVerifyBinding>inflateInternal(inflater, R.layout.fragment_sign_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentSignVerifyBinding>inflateInternal(inflater, R.layout.fragment_sign_verify, null, false, component);
  }

  public static FragmentSignVerifyBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout id and casts the binding it returns.
    return (FragmentSignVerifyBinding)bind(component, view, R.layout.fragment_sign_verify);
  }
}
