/*
 * Wraps the dialog_fav_box layout, whose ConstraintLayout root holds an image view, a nested
 * ConstraintLayout, three text views and a progress bar, in an object with one typed field per
 * view. inflate builds the layout from the resource and passes its root to bind, and callers that
 * already have the view tree call bind directly. bind checks the six ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding never
 * has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * getRoot returns the same ConstraintLayout that was passed to bind, not a copy.
 */
public final class DialogFavBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dialogFavBoxDone;

    @NonNull
    public final ConstraintLayout dialogFavBoxIconCl;

    @NonNull
    public final TextView dialogFavBoxLink;

    @NonNull
    public final ProgressBar dialogFavBoxPb;

    @NonNull
    public final TextView dialogFavBoxSubtitle;

    @NonNull
    public final TextView dialogFavBoxTitle;

    private DialogFavBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogFavBoxDone,
            @NonNull ConstraintLayout dialogFavBoxIconCl, @NonNull TextView dialogFavBoxLink,
            @NonNull ProgressBar dialogFavBoxPb, @NonNull TextView dialogFavBoxSubtitle,
            @NonNull TextView dialogFavBoxTitle) {
        this.rootView = rootView;
        this.dialogFavBoxDone = dialogFavBoxDone;
        this.dialogFavBoxIconCl = dialogFavBoxIconCl;
        this.dialogFavBoxLink = dialogFavBoxLink;
        this.dialogFavBoxPb = dialogFavBoxPb;
        this.dialogFavBoxSubtitle = dialogFavBoxSubtitle;
        this.dialogFavBoxTitle = dialogFavBoxTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFavBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, giving a
        // detached root with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the dialog_fav_box root itself; with true
        // it would return the parent and bind would search the wrong tree. The layout is then
        // added by hand, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fav_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFavBoxBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Each null check leaves this block before the constructor call, so id holds the failed
        // lookup when the throw runs. For example, with dialog_fav_box_link absent, the done image
        // and icon layout are found, the link lookup fails, and the subtitle and title are never
        // looked up.
        missingId: {
            id = R.id.dialog_fav_box_done;
            ImageView dialogFavBoxDone = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxDone == null) {
                break missingId;
            }

            id = R.id.dialog_fav_box_icon_cl;
            ConstraintLayout dialogFavBoxIconCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxIconCl == null) {
                break missingId;
            }

            id = R.id.dialog_fav_box_link;
            TextView dialogFavBoxLink = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxLink == null) {
                break missingId;
            }

            id = R.id.dialog_fav_box_pb;
            ProgressBar dialogFavBoxPb = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxPb == null) {
                break missingId;
            }

            id = R.id.dialog_fav_box_subtitle;
            TextView dialogFavBoxSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxSubtitle == null) {
                break missingId;
            }

            id = R.id.dialog_fav_box_title;
            TextView dialogFavBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavBoxTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose top element is another type
            // fails here with ClassCastException after all six lookups have passed.
            return new DialogFavBoxBinding((ConstraintLayout) rootView, dialogFavBoxDone, dialogFavBoxIconCl,
                    dialogFavBoxLink, dialogFavBoxPb, dialogFavBoxSubtitle, dialogFavBoxTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
