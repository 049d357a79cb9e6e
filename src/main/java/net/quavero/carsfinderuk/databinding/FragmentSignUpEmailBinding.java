/*
 * Typed binding for the email sign-up layout, keeping eight of its views as public final fields
 * that the constructor assigns once. Static factories create an instance either by inflating
 * R.layout.fragment_sign_up_email or by binding a view that already holds it. The overloads
 * without a component pass DataBindingUtil's default to the deprecated ones that take it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signUpBack;

  @NonNull
  public final TextView signUpEtTitle;

  @NonNull
  public final ConstraintLayout signUpFooterLoginCl;

  @NonNull
  public final TextView signUpForget;

  @NonNull
  public final TextView signUpMsg;

  @NonNull
  public final TextInputEditText signUpPasswordEt;

  @NonNull
  public final TextInputLayout signUpPasswordTil;

  @NonNull
  public final AppCompatButton signUpRegister;

  /**
   * Views are assigned by position, so a subclass must keep this order. signUpEtTitle,
   * signUpForget and signUpMsg are all TextViews, so passing them in the wrong order would still
   * type-check.
   */
  protected FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signUpBack, TextView signUpEtTitle, ConstraintLayout signUpFooterLoginCl,
      TextView signUpForget, TextView signUpMsg, TextInputEditText signUpPasswordEt,
      TextInputLayout signUpPasswordTil, AppCompatButton signUpRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpBack = signUpBack;
    this.signUpEtTitle = signUpEtTitle;
    this.signUpFooterLoginCl = signUpFooterLoginCl;
    this.signUpForget = signUpForget;
    this.signUpMsg = signUpMsg;
    this.signUpPasswordEt = signUpPasswordEt;
    this.signUpPasswordTil = signUpPasswordTil;
    this.signUpRegister = signUpRegister;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is built for R.layout.fragment_sign_up_email inflated under root, and the layout
    // is added to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached.
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of this layout on view and casts it to this type.
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}
