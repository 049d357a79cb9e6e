/*
 * Gives typed access to the sixteen child views of the dialog_fav_search layout plus its
 * ConstraintLayout root. The children are cancel and save buttons, two ConstraintLayout groups
 * (dialogSsCloud and dialogSsDevice), each with a count text, an icon and a line view, a title
 * edit text with its label, a progress bar, a RecyclerView, a title text and view7. inflate turns
 * the layout resource into a view tree and forwards the root to bind. bind resolves each id in
 * declaration order and either builds the binding with all sixteen views or throws a
 * NullPointerException naming the first id that did not resolve.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * Every public field is final and set only by the constructor, so a view re-created after binding
 * is not picked up; a fresh binding must be made from the new root.
 */
public final class DialogFavSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button dialogSsCancelBtn;

    @NonNull
    public final ConstraintLayout dialogSsCloud;

    @NonNull
    public final TextView dialogSsCloudCount;

    @NonNull
    public final ImageView dialogSsCloudIc;

    /**
     * Declared as plain View, so only View members are reachable without a cast; the same holds
     * for dialogSsDeviceLine and view7.
     */
    @NonNull
    public final View dialogSsCloudLine;

    @NonNull
    public final ConstraintLayout dialogSsDevice;

    @NonNull
    public final TextView dialogSsDeviceCount;

    @NonNull
    public final ImageView dialogSsDeviceIc;

    @NonNull
    public final View dialogSsDeviceLine;

    @NonNull
    public final EditText dialogSsNewTitleEt;

    @NonNull
    public final TextView dialogSsNewTitleTv;

    @NonNull
    public final ProgressBar dialogSsPb;

    /**
     * bind only finds this RecyclerView; nothing here sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView dialogSsRv;

    @NonNull
    public final Button dialogSsSaveBtn;

    @NonNull
    public final TextView dialogSsTitle;

    /**
     * view7 is bound by its raw id like every other child, and its absence fails bind just the
     * same.
     */
    @NonNull
    public final View view7;

    /**
     * Arguments are positional and several share a type (five TextViews, two ConstraintLayouts,
     * two ImageViews, three Views, two Buttons). A reordering that swaps two of the same type
     * still compiles but puts views in the wrong fields, so this order must match the call in
     * bind.
     */
    private DialogFavSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button dialogSsCancelBtn,
            @NonNull ConstraintLayout dialogSsCloud, @NonNull TextView dialogSsCloudCount,
            @NonNull ImageView dialogSsCloudIc, @NonNull View dialogSsCloudLine,
            @NonNull ConstraintLayout dialogSsDevice, @NonNull TextView dialogSsDeviceCount,
            @NonNull ImageView dialogSsDeviceIc, @NonNull View dialogSsDeviceLine,
            @NonNull EditText dialogSsNewTitleEt, @NonNull TextView dialogSsNewTitleTv,
            @NonNull ProgressBar dialogSsPb, @NonNull RecyclerView dialogSsRv, @NonNull Button dialogSsSaveBtn,
            @NonNull TextView dialogSsTitle, @NonNull View view7) {
        this.rootView = rootView;
        this.dialogSsCancelBtn = dialogSsCancelBtn;
        this.dialogSsCloud = dialogSsCloud;
        this.dialogSsCloudCount = dialogSsCloudCount;
        this.dialogSsCloudIc = dialogSsCloudIc;
        this.dialogSsCloudLine = dialogSsCloudLine;
        this.dialogSsDevice = dialogSsDevice;
        this.dialogSsDeviceCount = dialogSsDeviceCount;
        this.dialogSsDeviceIc = dialogSsDeviceIc;
        this.dialogSsDeviceLine = dialogSsDeviceLine;
        this.dialogSsNewTitleEt = dialogSsNewTitleEt;
        this.dialogSsNewTitleTv = dialogSsNewTitleTv;
        this.dialogSsPb = dialogSsPb;
        this.dialogSsRv = dialogSsRv;
        this.dialogSsSaveBtn = dialogSsSaveBtn;
        this.dialogSsTitle = dialogSsTitle;
        this.view7 = view7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFavSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false; the caller places the returned root
        // itself, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFavSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while keeping attach false gives the root the parent's layout params
        // and still returns the layout root for bind. addView below is the only attach step and
        // throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.dialog_fav_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFavSearchBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        // Lookups run top to bottom and stop at the first null, which exits this block and skips
        // the return. id then still names that view, so at most one missing id is reported even
        // when several are absent.
        missingId: {
            id = R.id.dialog_ss_cancel_btn;
            Button dialogSsCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsCancelBtn == null) {
                break missingId;
            }

            id = R.id.dialog_ss_cloud;
            ConstraintLayout dialogSsCloud = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsCloud == null) {
                break missingId;
            }

            id = R.id.dialog_ss_cloud_count;
            TextView dialogSsCloudCount = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsCloudCount == null) {
                break missingId;
            }

            id = R.id.dialog_ss_cloud_ic;
            ImageView dialogSsCloudIc = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsCloudIc == null) {
                break missingId;
            }

            id = R.id.dialog_ss_cloud_line;
            View dialogSsCloudLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsCloudLine == null) {
                break missingId;
            }

            id = R.id.dialog_ss_device;
            ConstraintLayout dialogSsDevice = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsDevice == null) {
                break missingId;
            }

            id = R.id.dialog_ss_device_count;
            TextView dialogSsDeviceCount = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsDeviceCount == null) {
                break missingId;
            }

            id = R.id.dialog_ss_device_ic;
            ImageView dialogSsDeviceIc = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsDeviceIc == null) {
                break missingId;
            }

            id = R.id.dialog_ss_device_line;
            View dialogSsDeviceLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsDeviceLine == null) {
                break missingId;
            }

            id = R.id.dialog_ss_new_title_et;
            EditText dialogSsNewTitleEt = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsNewTitleEt == null) {
                break missingId;
            }

            id = R.id.dialog_ss_new_title_tv;
            TextView dialogSsNewTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsNewTitleTv == null) {
                break missingId;
            }

            id = R.id.dialog_ss_pb;
            ProgressBar dialogSsPb = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsPb == null) {
                break missingId;
            }

            id = R.id.dialog_ss_rv;
            RecyclerView dialogSsRv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsRv == null) {
                break missingId;
            }

            id = R.id.dialog_ss_save_btn;
            Button dialogSsSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsSaveBtn == null) {
                break missingId;
            }

            id = R.id.dialog_ss_title;
            TextView dialogSsTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogSsTitle == null) {
                break missingId;
            }

            // view7 is looked up last, so if it is the only absent view, all fifteen earlier
            // lookups succeed before the throw.
            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here even though every child lookup succeeded.
            return new DialogFavSearchBinding((ConstraintLayout) rootView, dialogSsCancelBtn, dialogSsCloud,
                    dialogSsCloudCount, dialogSsCloudIc, dialogSsCloudLine, dialogSsDevice, dialogSsDeviceCount,
                    dialogSsDeviceIc, dialogSsDeviceLine, dialogSsNewTitleEt, dialogSsNewTitleTv, dialogSsPb,
                    dialogSsRv, dialogSsSaveBtn, dialogSsTitle, view7);
        }
        // getResourceName turns the numeric id into its package:type/entry form, e.g.
        // <package>:id/dialog_ss_rv, so the message shows the readable id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
