/*
 * Gives typed access to the thirteen views with ids in fragment_sign_in_email. These include the
 * email and password inputs, the sign-in button, an error message view and a register footer.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind, each with that layout id, and the result is cast to this type. The
 * constructor passes the component, root and local field count to ViewDataBinding, then fills each
 * final field once.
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
import net.quavero.carsfinderuk.controls.TVAutoInvisible;

/**
 * Instances come from inflate or bind; the constructor is protected and is meant for a subclass
 * that supplies the views.
 */
public abstract class FragmentSignInEmailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView signInBack;
    @NonNull
    public final AppCompatButton signInBtn;
    /**
     * Email and password each have two fields: a TextInputEditText ending in Et and a
     * TextInputLayout ending in Til.
     */
    @NonNull
    public final TextInputEditText signInEmailEt;
    @NonNull
    public final TextInputLayout signInEmailTil;
    /**
     * This field is typed as TVAutoInvisible, so the view with this id in the layout must be of
     * that class.
     */
    @NonNull
    public final TVAutoInvisible signInErrorMsg;
    @NonNull
    public final ConstraintLayout signInFooterRegisterCl;
    @NonNull
    public final TextView signInFooterRegisterDesc;
    /**
     * The register link and signInForgot are TextViews, so any click handling on them is set by
     * the code that uses the binding.
     */
    @NonNull
    public final TextView signInFooterRegisterLink;
    @NonNull
    public final TextView signInForgot;
    @NonNull
    public final TextInputEditText signInPasswordEt;
    @NonNull
    public final TextInputLayout signInPasswordTil;
    @NonNull
    public final TextView signInTitle;
    @NonNull
    public final ConstraintLayout signInView;

    /**
     * The parameter order must match the order in which the subclass passes its views. Several
     * parameters share a type, such as the two TextInputEditTexts, so a swap would still compile
     * but would bind the wrong view.
     */
    protected FragmentSignInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView signInBack, AppCompatButton signInBtn,
                                         TextInputEditText signInEmailEt, TextInputLayout signInEmailTil,
                                         TVAutoInvisible signInErrorMsg, ConstraintLayout signInFooterRegisterCl,
                                         TextView signInFooterRegisterDesc, TextView signInFooterRegisterLink,
                                         TextView signInForgot, TextInputEditText signInPasswordEt,
                                         TextInputLayout signInPasswordTil, TextView signInTitle,
                                         ConstraintLayout signInView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signInBack = signInBack;
        this.signInBtn = signInBtn;
        this.signInEmailEt = signInEmailEt;
        this.signInEmailTil = signInEmailTil;
        this.signInErrorMsg = signInErrorMsg;
        this.signInFooterRegisterCl = signInFooterRegisterCl;
        this.signInFooterRegisterDesc = signInFooterRegisterDesc;
        this.signInFooterRegisterLink = signInFooterRegisterLink;
        this.signInForgot = signInForgot;
        this.signInPasswordEt = signInPasswordEt;
        this.signInPasswordTil = signInPasswordTil;
        this.signInTitle = signInTitle;
        this.signInView = signInView;
    }

    /**
     * With attachToRoot false, root supplies only layout params, which fits a fragment's
     * onCreateView.
     */
    @NonNull
    public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to fragment_sign_in_email here, and the component may be null.
        return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout params from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, null, false, component);
    }

    /**
     * Expects the root view of a fragment_sign_in_email layout.
     */
    public static FragmentSignInEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignInEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind returns a binding looked up for this layout id, so the cast relies
        // on that layout mapping to this class.
        return (FragmentSignInEmailBinding)bind(component, view, R.layout.fragment_sign_in_email);
    }
}
