/*
 * Holds typed references to the views of the dialog_fav layout: a LinearLayout root with two text
 * views, a done button, an inner LinearLayout and a progress bar. Callers get an instance from
 * inflate, which builds the layout and hands its root to bind, or from bind on a view tree that
 * already exists. bind looks up each child by id and throws as soon as one is absent, so every
 * field of a built instance is non-null.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * The fields are assigned once, in the private constructor, which only bind calls.
 */
public final class DialogFavBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogFavCheckedTv;

    @NonNull
    public final AppCompatButton dialogFavDone;

    @NonNull
    public final LinearLayout dialogFavLl;

    @NonNull
    public final ProgressBar dialogFavPb;

    @NonNull
    public final TextView dialogSubsInfoTitle;

    private DialogFavBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogFavCheckedTv,
            @NonNull AppCompatButton dialogFavDone, @NonNull LinearLayout dialogFavLl,
            @NonNull ProgressBar dialogFavPb, @NonNull TextView dialogSubsInfoTitle) {
        this.rootView = rootView;
        this.dialogFavCheckedTv = dialogFavCheckedTv;
        this.dialogFavDone = dialogFavDone;
        this.dialogFavLl = dialogFavLl;
        this.dialogFavPb = dialogFavPb;
        this.dialogSubsInfoTitle = dialogSubsInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. Attach
        // stays false so the call returns the layout root rather than the parent, which is what
        // bind needs. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFavBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks past the return, so the throw is reached with id still set to
        // that lookup. If dialog_fav_done is absent, the message ends in
        // <package>:id/dialog_fav_done and the later lookups never run.
        missingId: {
            id = R.id.dialog_fav_checked_tv;
            TextView dialogFavCheckedTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavCheckedTv == null) {
                break missingId;
            }

            id = R.id.dialog_fav_done;
            AppCompatButton dialogFavDone = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavDone == null) {
                break missingId;
            }

            id = R.id.dialog_fav_ll;
            LinearLayout dialogFavLl = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavLl == null) {
                break missingId;
            }

            id = R.id.dialog_fav_pb;
            ProgressBar dialogFavPb = ViewBindings.findChildViewById(rootView, id);
            if (dialogFavPb == null) {
                break missingId;
            }

            id = R.id.dialog_subs_info_title;
            TextView dialogSubsInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogSubsInfoTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogFavBinding((LinearLayout) rootView, dialogFavCheckedTv, dialogFavDone, dialogFavLl,
                    dialogFavPb, dialogSubsInfoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
