/*
 * Holds typed references to the eight views with ids in fragment_sign_forgot, so a caller can
 * reach the email field, the reset button and the message texts directly. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind,
 * each with that layout id. The result is cast to this type. The constructor passes the component,
 * root and local field count to ViewDataBinding, then stores each view once in a final field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

public abstract class FragmentSignForgotBinding extends ViewDataBinding {
    @NonNull
    public final ImageView forgotBack;
    @NonNull
    public final TextView forgotDesc;
    /**
     * forgotEmailTil and forgotInEmailEt are two separate views: a TextInputLayout and a
     * TextInputEditText, and the entered text belongs to the edit text.
     */
    @NonNull
    public final TextInputLayout forgotEmailTil;
    @NonNull
    public final TextInputEditText forgotInEmailEt;
    @NonNull
    public final TextView forgotLogout;
    @NonNull
    public final TextView forgotMsg;
    /**
     * The reset control is an AppCompatButton, while forgotLogout is a plain TextView.
     */
    @NonNull
    public final AppCompatButton forgotResetBtn;
    @NonNull
    public final TextView forgotTitle;

    /**
     * The argument order must match the casts in the subclass. Most of the arguments are
     * TextViews, so a swap would still compile but would bind the wrong view.
     */
    protected FragmentSignForgotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView forgotBack, TextView forgotDesc, TextInputLayout forgotEmailTil,
                                        TextInputEditText forgotInEmailEt, TextView forgotLogout, TextView forgotMsg,
                                        AppCompatButton forgotResetBtn, TextView forgotTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotBack = forgotBack;
        this.forgotDesc = forgotDesc;
        this.forgotEmailTil = forgotEmailTil;
        this.forgotInEmailEt = forgotInEmailEt;
        this.forgotLogout = forgotLogout;
        this.forgotMsg = forgotMsg;
        this.forgotResetBtn = forgotResetBtn;
        this.forgotTitle = forgotTitle;
    }

    /**
     * With attachToRoot false, the inflater only borrows root's layout params and does not add the
     * view to root.
     */
    @NonNull
    public static FragmentSignForgotBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignForgotBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is fixed to fragment_sign_forgot here, and the component may be null.
        return ViewDataBinding.<FragmentSignForgotBinding>inflateInternal(inflater, R.layout.fragment_sign_forgot, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignForgotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view gets no layout params from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignForgotBinding>inflateInternal(inflater, R.layout.fragment_sign_forgot, null, false, component);
    }

    /**
     * Expects the root view of a fragment_sign_forgot layout and uses the default component.
     */
    public static FragmentSignForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignForgotBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignForgotBinding)bind(component, view, R.layout.fragment_sign_forgot);
    }
}
