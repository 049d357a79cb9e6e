/*
 * Maps the dialog_featured layout onto a binding object with a field for each of its seven named
 * children: cancel and done buttons, description and header texts, footer and outer
 * ConstraintLayouts, and view3. inflate creates the layout and passes its root to bind. bind fills
 * the fields only when all seven ids resolve under that root, otherwise it throws naming the first
 * id that failed. The root itself is kept privately and read back through getRoot.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * The two AppCompatButton fields and the two ConstraintLayout fields share types, so they are told
 * apart only by the id each was found under in bind.
 */
public final class DialogFeaturedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton dialogFeaturedCancelBtn;

    @NonNull
    public final TextView dialogFeaturedDesc;

    @NonNull
    public final AppCompatButton dialogFeaturedDoneBtn;

    @NonNull
    public final ConstraintLayout dialogFeaturedFooterCl;

    @NonNull
    public final TextView dialogFeaturedHeader;

    @NonNull
    public final ConstraintLayout dialogFeaturedOuterCl;

    /**
     * Typed as plain View, so callers must cast to use anything narrower.
     */
    @NonNull
    public final View view3;

    private DialogFeaturedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton dialogFeaturedCancelBtn, @NonNull TextView dialogFeaturedDesc,
            @NonNull AppCompatButton dialogFeaturedDoneBtn, @NonNull ConstraintLayout dialogFeaturedFooterCl,
            @NonNull TextView dialogFeaturedHeader, @NonNull ConstraintLayout dialogFeaturedOuterCl,
            @NonNull View view3) {
        this.rootView = rootView;
        this.dialogFeaturedCancelBtn = dialogFeaturedCancelBtn;
        this.dialogFeaturedDesc = dialogFeaturedDesc;
        this.dialogFeaturedDoneBtn = dialogFeaturedDoneBtn;
        this.dialogFeaturedFooterCl = dialogFeaturedFooterCl;
        this.dialogFeaturedHeader = dialogFeaturedHeader;
        this.dialogFeaturedOuterCl = dialogFeaturedOuterCl;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent; the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call so the inflater returns the dialog_featured root
        // rather than the parent, which keeps bind working on the right tree. An attachToParent of
        // true then needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_featured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeaturedBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips construction and leaves id at the lookup that failed.
        // If dialog_featured_header is missing, the cancel button, description, done button and
        // footer are found first, and the message names dialog_featured_header.
        missingId: {
            id = R.id.dialog_featured_cancel_btn;
            AppCompatButton dialogFeaturedCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedCancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_featured_desc;
            TextView dialogFeaturedDesc = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedDesc == null) {
                break missingId;
            }

            id = R.id.dialog_featured_done_btn;
            AppCompatButton dialogFeaturedDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedDoneBtn == null) {
                break missingId;
            }

            id = R.id.dialog_featured_footer_cl;
            ConstraintLayout dialogFeaturedFooterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedFooterCl == null) {
                break missingId;
            }

            id = R.id.dialog_featured_header;
            TextView dialogFeaturedHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedHeader == null) {
                break missingId;
            }

            id = R.id.dialog_featured_outer_cl;
            ConstraintLayout dialogFeaturedOuterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogFeaturedOuterCl == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast ties the binding to a layout whose root is a ConstraintLayout; a different
            // root type throws ClassCastException here.
            return new DialogFeaturedBinding((ConstraintLayout) rootView, dialogFeaturedCancelBtn, dialogFeaturedDesc,
                    dialogFeaturedDoneBtn, dialogFeaturedFooterCl, dialogFeaturedHeader, dialogFeaturedOuterCl, view3);
        }
        // The numeric id is resolved to its resource name so the exception message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
