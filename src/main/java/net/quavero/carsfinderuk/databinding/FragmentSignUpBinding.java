/*
 * Typed binding for the sign-up layout, holding six of its views as public final fields set once
 * in the constructor. Static inflate overloads create it from R.layout.fragment_sign_up, with or
 * without a parent, and bind attaches it to an existing view. Overloads without a component fetch
 * DataBindingUtil's default and delegate to the deprecated ones that accept it.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signBack;

  @NonNull
  public final ConstraintLayout signFooterLoginCl;

  @NonNull
  public final AppCompatButton signInWithGoogle;

  @NonNull
  public final AppCompatButton signRegisterBtn;

  @NonNull
  public final TextInputEditText signUpEmailEt;

  @NonNull
  public final TextInputLayout signUpEmailTil;

  /**
   * Each field receives the view in its parameter position, so a subclass must keep this order.
   * signInWithGoogle is the third view and signRegisterBtn the fourth, and both are
   * AppCompatButtons.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signBack, ConstraintLayout signFooterLoginCl, AppCompatButton signInWithGoogle,
      AppCompatButton signRegisterBtn, TextInputEditText signUpEmailEt,
      TextInputLayout signUpEmailTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBack = signBack;
    this.signFooterLoginCl = signFooterLoginCl;
    this.signInWithGoogle = signInWithGoogle;
    this.signRegisterBtn = signRegisterBtn;
    this.signUpEmailEt = signUpEmailEt;
    this.signUpEmailTil = signUpEmailTil;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout's id and casts the result to this type.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
