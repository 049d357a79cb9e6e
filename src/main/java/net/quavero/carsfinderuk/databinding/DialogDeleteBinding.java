/*
 * Wraps the dialog_delete layout in an object holding typed references to its 13 required views
 * and its ConstraintLayout root. It follows the same inflate-then-bind path: inflate builds the
 * tree from R.layout.dialog_delete, and bind looks up each ID in order and constructs the binding
 * only when all are found. Besides buttons, text and image views, it exposes a ProgressBar, a
 * TextInputEditText and TextInputLayout pair, and a TVAutoInvisible from the app's controls
 * package. Fields are public final and fixed at construction.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.TVAutoInvisible;

/**
 * Reachable only through bind via the private constructor, so every instance has all fields
 * non-null and taken from one tree.
 */
public final class DialogDeleteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton dialogDeleteCancel;

    @NonNull
    public final AppCompatButton dialogDeleteConfirm;

    @NonNull
    public final ImageView dialogDeleteIcon;

    @NonNull
    public final TextView dialogDeleteMainMsg;

    @NonNull
    public final TextView dialogDeleteMainWarn;

    @NonNull
    public final ProgressBar dialogDeletePb;

    @NonNull
    public final TVAutoInvisible dialogDeleteWarn;

    @NonNull
    public final ConstraintLayout dialogRemoveAccountFooterCl;

    @NonNull
    public final ConstraintLayout dialogRemoveAccountOuterCl;

    @NonNull
    public final TextInputEditText dialogRemoveAccountPasswordEt;

    @NonNull
    public final TextInputLayout dialogRemoveAccountPasswordTil;

    @NonNull
    public final TextView dialogRemoveAccountTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View view2;

    /**
     * Parameters are positional, and same-typed ones such as the two AppCompatButtons or the three
     * TextViews would compile if swapped, so argument order must match the field each is meant
     * for.
     */
    private DialogDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton dialogDeleteCancel,
            @NonNull AppCompatButton dialogDeleteConfirm, @NonNull ImageView dialogDeleteIcon,
            @NonNull TextView dialogDeleteMainMsg, @NonNull TextView dialogDeleteMainWarn,
            @NonNull ProgressBar dialogDeletePb, @NonNull TVAutoInvisible dialogDeleteWarn,
            @NonNull ConstraintLayout dialogRemoveAccountFooterCl,
            @NonNull ConstraintLayout dialogRemoveAccountOuterCl,
            @NonNull TextInputEditText dialogRemoveAccountPasswordEt,
            @NonNull TextInputLayout dialogRemoveAccountPasswordTil,
            @NonNull TextView dialogRemoveAccountTitle, @NonNull View view2) {
        this.rootView = rootView;
        this.dialogDeleteCancel = dialogDeleteCancel;
        this.dialogDeleteConfirm = dialogDeleteConfirm;
        this.dialogDeleteIcon = dialogDeleteIcon;
        this.dialogDeleteMainMsg = dialogDeleteMainMsg;
        this.dialogDeleteMainWarn = dialogDeleteMainWarn;
        this.dialogDeletePb = dialogDeletePb;
        this.dialogDeleteWarn = dialogDeleteWarn;
        this.dialogRemoveAccountFooterCl = dialogRemoveAccountFooterCl;
        this.dialogRemoveAccountOuterCl = dialogRemoveAccountOuterCl;
        this.dialogRemoveAccountPasswordEt = dialogRemoveAccountPasswordEt;
        this.dialogRemoveAccountPasswordTil = dialogRemoveAccountPasswordTil;
        this.dialogRemoveAccountTitle = dialogRemoveAccountTitle;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it without
     * a check; otherwise the inflater only uses parent for the root's layout params.
     */
    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // An attached root stays in parent even if bind then throws for a missing view.
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast at construction throws ClassCastException; a
     * view found under an ID but of another class throws the same way at its own lookup.
     */
    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found ends the block and is reported by ID.
        int id;
        missingId: {
            id = R.id.dialog_delete_cancel;
            AppCompatButton dialogDeleteCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteCancel == null) {
                break missingId;
            }

            id = R.id.dialog_delete_confirm;
            AppCompatButton dialogDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteConfirm == null) {
                break missingId;
            }

            id = R.id.dialog_delete_icon;
            ImageView dialogDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteIcon == null) {
                break missingId;
            }

            id = R.id.dialog_delete_main_msg;
            TextView dialogDeleteMainMsg = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteMainMsg == null) {
                break missingId;
            }

            id = R.id.dialog_delete_main_warn;
            TextView dialogDeleteMainWarn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteMainWarn == null) {
                break missingId;
            }

            id = R.id.dialog_delete_pb;
            ProgressBar dialogDeletePb = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeletePb == null) {
                break missingId;
            }

            id = R.id.dialog_delete_warn;
            // The custom TVAutoInvisible is found like any other view; its class only has to match
            // what the layout declares for dialog_delete_warn.
            TVAutoInvisible dialogDeleteWarn = ViewBindings.findChildViewById(rootView, id);
            if (dialogDeleteWarn == null) {
                break missingId;
            }

            id = R.id.dialog_remove_account_footer_cl;
            ConstraintLayout dialogRemoveAccountFooterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveAccountFooterCl == null) {
                break missingId;
            }

            id = R.id.dialog_remove_account_outer_cl;
            ConstraintLayout dialogRemoveAccountOuterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveAccountOuterCl == null) {
                break missingId;
            }

            id = R.id.dialog_remove_account_password_et;
            TextInputEditText dialogRemoveAccountPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveAccountPasswordEt == null) {
                break missingId;
            }

            id = R.id.dialog_remove_account_password_til;
            TextInputLayout dialogRemoveAccountPasswordTil = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveAccountPasswordTil == null) {
                break missingId;
            }

            id = R.id.dialog_remove_account_title;
            TextView dialogRemoveAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogRemoveAccountTitle == null) {
                break missingId;
            }

            id = R.id.view2;
            // Required like the rest; being the last lookup, it is reported only when all twelve
            // earlier views are present.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Single success exit, reached only after all thirteen lookups returned a view.
            return new DialogDeleteBinding((ConstraintLayout) rootView, dialogDeleteCancel,
                    dialogDeleteConfirm, dialogDeleteIcon, dialogDeleteMainMsg, dialogDeleteMainWarn,
                    dialogDeletePb, dialogDeleteWarn, dialogRemoveAccountFooterCl,
                    dialogRemoveAccountOuterCl, dialogRemoveAccountPasswordEt,
                    dialogRemoveAccountPasswordTil, dialogRemoveAccountTitle, view2);
        }
        // For example, if dialog_delete_pb is the first view missing, the message ends with
        // net.quavero.carsfinderuk:id/dialog_delete_pb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
