/*
 * Turns the dialog_body layout into one object that holds a typed reference to each of its 32
 * required views plus the root ConstraintLayout. The two inflate methods build the view tree from
 * R.layout.dialog_body and pass it to bind. bind looks up every ID under the root in a fixed order
 * and constructs the binding only once all of them are found. The views are seven shared ones
 * (details, footer and outer containers, a list, two buttons and a title) plus five groups that
 * each repeat the same arrow, box, clear, selected and title set under a different prefix. Callers
 * read the public final fields and getRoot, and nothing is reassigned after construction.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * Instances come only from bind, so a caller holding one can rely on every field being a non-null
 * view from the same inflated tree.
 */
public final class DialogBodyBinding implements ViewBinding {
    /**
     * The view passed to bind, already cast to ConstraintLayout; if the layout's root is some
     * other type, bind throws ClassCastException instead of building a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of five five-view groups: an arrow and a clear ImageView, a box ConstraintLayout, and
     * selected and title TextViews, with the same shape recurring under each of the other four
     * prefixes below.
     */
    @NonNull
    public final ImageView dialogAutoBodyArrow;

    @NonNull
    public final ConstraintLayout dialogAutoBodyBoxCl;

    @NonNull
    public final ImageView dialogAutoBodyClear;

    @NonNull
    public final TextView dialogAutoBodySelected;

    @NonNull
    public final TextView dialogAutoBodyTitle;

    /**
     * First of the seven views shared by the whole dialog rather than one prefixed group; adding a
     * view means adding a field, a constructor parameter, an assignment and a lookup in bind, all
     * kept in matching order.
     */
    @NonNull
    public final ConstraintLayout dialogBodyDetailsCl;

    @NonNull
    public final Button dialogBodyDoneBtn;

    @NonNull
    public final ConstraintLayout dialogBodyFooterCl;

    /**
     * Exposed as-is; nothing in this class sets an adapter or items on the list, so that is left
     * to the caller.
     */
    @NonNull
    public final ListView dialogBodyLv;

    @NonNull
    public final Button dialogBodyMoreBtn;

    @NonNull
    public final ConstraintLayout dialogBodyOuterCl;

    @NonNull
    public final TextView dialogBodyTitle;

    @NonNull
    public final ImageView dialogEbayBodyArrow;

    @NonNull
    public final ConstraintLayout dialogEbayBodyBoxCl;

    @NonNull
    public final ImageView dialogEbayBodyClear;

    @NonNull
    public final TextView dialogEbayBodySelected;

    @NonNull
    public final TextView dialogEbayBodyTitle;

    @NonNull
    public final ImageView dialogGumtBodyArrow;

    @NonNull
    public final ConstraintLayout dialogGumtBodyBoxCl;

    @NonNull
    public final ImageView dialogGumtBodyClear;

    @NonNull
    public final TextView dialogGumtBodySelected;

    @NonNull
    public final TextView dialogGumtBodyTitle;

    @NonNull
    public final ImageView dialogMotoBodyArrow;

    @NonNull
    public final ConstraintLayout dialogMotoBodyBoxCl;

    @NonNull
    public final ImageView dialogMotoBodyClear;

    @NonNull
    public final TextView dialogMotoBodySelected;

    @NonNull
    public final TextView dialogMotoBodyTitle;

    @NonNull
    public final ImageView dialogParkBodyArrow;

    @NonNull
    public final ConstraintLayout dialogParkBodyBoxCl;

    @NonNull
    public final ImageView dialogParkBodyClear;

    @NonNull
    public final TextView dialogParkBodySelected;

    @NonNull
    public final TextView dialogParkBodyTitle;

    /**
     * Private so that bind is the only way in. It takes all 33 views positionally, and since
     * eleven are TextViews, ten ImageViews and nine ConstraintLayouts (counting the root), swapped
     * arguments would still compile and silently mix up fields.
     */
    private DialogBodyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dialogAutoBodyArrow,
            @NonNull ConstraintLayout dialogAutoBodyBoxCl, @NonNull ImageView dialogAutoBodyClear,
            @NonNull TextView dialogAutoBodySelected, @NonNull TextView dialogAutoBodyTitle,
            @NonNull ConstraintLayout dialogBodyDetailsCl, @NonNull Button dialogBodyDoneBtn,
            @NonNull ConstraintLayout dialogBodyFooterCl, @NonNull ListView dialogBodyLv,
            @NonNull Button dialogBodyMoreBtn, @NonNull ConstraintLayout dialogBodyOuterCl,
            @NonNull TextView dialogBodyTitle, @NonNull ImageView dialogEbayBodyArrow,
            @NonNull ConstraintLayout dialogEbayBodyBoxCl, @NonNull ImageView dialogEbayBodyClear,
            @NonNull TextView dialogEbayBodySelected, @NonNull TextView dialogEbayBodyTitle,
            @NonNull ImageView dialogGumtBodyArrow, @NonNull ConstraintLayout dialogGumtBodyBoxCl,
            @NonNull ImageView dialogGumtBodyClear, @NonNull TextView dialogGumtBodySelected,
            @NonNull TextView dialogGumtBodyTitle, @NonNull ImageView dialogMotoBodyArrow,
            @NonNull ConstraintLayout dialogMotoBodyBoxCl, @NonNull ImageView dialogMotoBodyClear,
            @NonNull TextView dialogMotoBodySelected, @NonNull TextView dialogMotoBodyTitle,
            @NonNull ImageView dialogParkBodyArrow, @NonNull ConstraintLayout dialogParkBodyBoxCl,
            @NonNull ImageView dialogParkBodyClear, @NonNull TextView dialogParkBodySelected,
            @NonNull TextView dialogParkBodyTitle) {
        // Plain field copies; no view is read or changed, so constructing the binding has no
        // effect on the layout.
        this.rootView = rootView;
        this.dialogAutoBodyArrow = dialogAutoBodyArrow;
        this.dialogAutoBodyBoxCl = dialogAutoBodyBoxCl;
        this.dialogAutoBodyClear = dialogAutoBodyClear;
        this.dialogAutoBodySelected = dialogAutoBodySelected;
        this.dialogAutoBodyTitle = dialogAutoBodyTitle;
        this.dialogBodyDetailsCl = dialogBodyDetailsCl;
        this.dialogBodyDoneBtn = dialogBodyDoneBtn;
        this.dialogBodyFooterCl = dialogBodyFooterCl;
        this.dialogBodyLv = dialogBodyLv;
        this.dialogBodyMoreBtn = dialogBodyMoreBtn;
        this.dialogBodyOuterCl = dialogBodyOuterCl;
        this.dialogBodyTitle = dialogBodyTitle;
        this.dialogEbayBodyArrow = dialogEbayBodyArrow;
        this.dialogEbayBodyBoxCl = dialogEbayBodyBoxCl;
        this.dialogEbayBodyClear = dialogEbayBodyClear;
        this.dialogEbayBodySelected = dialogEbayBodySelected;
        this.dialogEbayBodyTitle = dialogEbayBodyTitle;
        this.dialogGumtBodyArrow = dialogGumtBodyArrow;
        this.dialogGumtBodyBoxCl = dialogGumtBodyBoxCl;
        this.dialogGumtBodyClear = dialogGumtBodyClear;
        this.dialogGumtBodySelected = dialogGumtBodySelected;
        this.dialogGumtBodyTitle = dialogGumtBodyTitle;
        this.dialogMotoBodyArrow = dialogMotoBodyArrow;
        this.dialogMotoBodyBoxCl = dialogMotoBodyBoxCl;
        this.dialogMotoBodyClear = dialogMotoBodyClear;
        this.dialogMotoBodySelected = dialogMotoBodySelected;
        this.dialogMotoBodyTitle = dialogMotoBodyTitle;
        this.dialogParkBodyArrow = dialogParkBodyArrow;
        this.dialogParkBodyBoxCl = dialogParkBodyBoxCl;
        this.dialogParkBodyClear = dialogParkBodyClear;
        this.dialogParkBodySelected = dialogParkBodySelected;
        this.dialogParkBodyTitle = dialogParkBodyTitle;
    }

    /**
     * Returns the same root on every call, the top of the tree that inflate or the caller of bind
     * supplied.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the tree with no parent, so no parent layout params are applied and nothing is
     * attached; the caller must place getRoot itself.
     */
    @NonNull
    public static DialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
     * called on it directly.
     */
    @NonNull
    public static DialogBodyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // for the root without adding it; whether to add is then decided by attachToParent alone
        // on the next line.
        View root = inflater.inflate(R.layout.dialog_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing, bind throws while the root may
        // already sit inside parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only ones from inflate, as long as its root is a
     * ConstraintLayout and every required ID exists below it.
     */
    @NonNull
    public static DialogBodyBinding bind(@NonNull View rootView) {
        // Every view is required; the first one not found ends the block and is reported by ID.
        int id;
        // Each step stores the ID before its lookup, so after a break id still names the view that
        // failed. Reordering the steps changes only which missing ID is reported: with both
        // dialog_body_lv and dialog_park_body_title absent, dialog_body_lv is reported because it
        // is checked earlier.
        missingId: {
            id = R.id.dialog_auto_body_arrow;
            // findChildViewById returns null when the ID is absent below rootView. Its generic
            // result is cast to the declared local type, so a view of the wrong class under this
            // ID fails with ClassCastException, not the missing-view message.
            ImageView dialogAutoBodyArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutoBodyArrow == null) {
                break missingId;
            }

            id = R.id.dialog_auto_body_box_cl;
            ConstraintLayout dialogAutoBodyBoxCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutoBodyBoxCl == null) {
                break missingId;
            }

            id = R.id.dialog_auto_body_clear;
            ImageView dialogAutoBodyClear = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutoBodyClear == null) {
                break missingId;
            }

            id = R.id.dialog_auto_body_selected;
            TextView dialogAutoBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutoBodySelected == null) {
                break missingId;
            }

            id = R.id.dialog_auto_body_title;
            TextView dialogAutoBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogAutoBodyTitle == null) {
                break missingId;
            }

            // From here the seven shared views are checked, then the remaining four prefixed
            // groups in the same arrow, box, clear, selected, title order.
            id = R.id.dialog_body_details_cl;
            ConstraintLayout dialogBodyDetailsCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyDetailsCl == null) {
                break missingId;
            }

            id = R.id.dialog_body_done_btn;
            Button dialogBodyDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyDoneBtn == null) {
                break missingId;
            }

            id = R.id.dialog_body_footer_cl;
            ConstraintLayout dialogBodyFooterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyFooterCl == null) {
                break missingId;
            }

            id = R.id.dialog_body_lv;
            ListView dialogBodyLv = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyLv == null) {
                break missingId;
            }

            id = R.id.dialog_body_more_btn;
            Button dialogBodyMoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyMoreBtn == null) {
                break missingId;
            }

            id = R.id.dialog_body_outer_cl;
            ConstraintLayout dialogBodyOuterCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyOuterCl == null) {
                break missingId;
            }

            id = R.id.dialog_body_title;
            TextView dialogBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogBodyTitle == null) {
                break missingId;
            }

            id = R.id.dialog_ebay_body_arrow;
            ImageView dialogEbayBodyArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogEbayBodyArrow == null) {
                break missingId;
            }

            id = R.id.dialog_ebay_body_box_cl;
            ConstraintLayout dialogEbayBodyBoxCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogEbayBodyBoxCl == null) {
                break missingId;
            }

            id = R.id.dialog_ebay_body_clear;
            ImageView dialogEbayBodyClear = ViewBindings.findChildViewById(rootView, id);
            if (dialogEbayBodyClear == null) {
                break missingId;
            }

            id = R.id.dialog_ebay_body_selected;
            TextView dialogEbayBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (dialogEbayBodySelected == null) {
                break missingId;
            }

            id = R.id.dialog_ebay_body_title;
            TextView dialogEbayBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogEbayBodyTitle == null) {
                break missingId;
            }

            id = R.id.dialog_gumt_body_arrow;
            ImageView dialogGumtBodyArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogGumtBodyArrow == null) {
                break missingId;
            }

            id = R.id.dialog_gumt_body_box_cl;
            ConstraintLayout dialogGumtBodyBoxCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogGumtBodyBoxCl == null) {
                break missingId;
            }

            id = R.id.dialog_gumt_body_clear;
            ImageView dialogGumtBodyClear = ViewBindings.findChildViewById(rootView, id);
            if (dialogGumtBodyClear == null) {
                break missingId;
            }

            id = R.id.dialog_gumt_body_selected;
            TextView dialogGumtBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (dialogGumtBodySelected == null) {
                break missingId;
            }

            id = R.id.dialog_gumt_body_title;
            TextView dialogGumtBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogGumtBodyTitle == null) {
                break missingId;
            }

            id = R.id.dialog_moto_body_arrow;
            ImageView dialogMotoBodyArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogMotoBodyArrow == null) {
                break missingId;
            }

            id = R.id.dialog_moto_body_box_cl;
            ConstraintLayout dialogMotoBodyBoxCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogMotoBodyBoxCl == null) {
                break missingId;
            }

            id = R.id.dialog_moto_body_clear;
            ImageView dialogMotoBodyClear = ViewBindings.findChildViewById(rootView, id);
            if (dialogMotoBodyClear == null) {
                break missingId;
            }

            id = R.id.dialog_moto_body_selected;
            TextView dialogMotoBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (dialogMotoBodySelected == null) {
                break missingId;
            }

            id = R.id.dialog_moto_body_title;
            TextView dialogMotoBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogMotoBodyTitle == null) {
                break missingId;
            }

            id = R.id.dialog_park_body_arrow;
            ImageView dialogParkBodyArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogParkBodyArrow == null) {
                break missingId;
            }

            id = R.id.dialog_park_body_box_cl;
            ConstraintLayout dialogParkBodyBoxCl = ViewBindings.findChildViewById(rootView, id);
            if (dialogParkBodyBoxCl == null) {
                break missingId;
            }

            id = R.id.dialog_park_body_clear;
            ImageView dialogParkBodyClear = ViewBindings.findChildViewById(rootView, id);
            if (dialogParkBodyClear == null) {
                break missingId;
            }

            id = R.id.dialog_park_body_selected;
            TextView dialogParkBodySelected = ViewBindings.findChildViewById(rootView, id);
            if (dialogParkBodySelected == null) {
                break missingId;
            }

            // Last required lookup; getting past it is the only path that leads to a constructed
            // binding.
            id = R.id.dialog_park_body_title;
            TextView dialogParkBodyTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogParkBodyTitle == null) {
                break missingId;
            }

            // Only reached when all 32 lookups succeeded; this cast is the one that requires the
            // layout root itself to be a ConstraintLayout.
            return new DialogBodyBinding((ConstraintLayout) rootView, dialogAutoBodyArrow,
                    dialogAutoBodyBoxCl, dialogAutoBodyClear, dialogAutoBodySelected,
                    dialogAutoBodyTitle, dialogBodyDetailsCl, dialogBodyDoneBtn, dialogBodyFooterCl,
                    dialogBodyLv, dialogBodyMoreBtn, dialogBodyOuterCl, dialogBodyTitle,
                    dialogEbayBodyArrow, dialogEbayBodyBoxCl, dialogEbayBodyClear,
                    dialogEbayBodySelected, dialogEbayBodyTitle, dialogGumtBodyArrow,
                    dialogGumtBodyBoxCl, dialogGumtBodyClear, dialogGumtBodySelected,
                    dialogGumtBodyTitle, dialogMotoBodyArrow, dialogMotoBodyBoxCl,
                    dialogMotoBodyClear, dialogMotoBodySelected, dialogMotoBodyTitle,
                    dialogParkBodyArrow, dialogParkBodyBoxCl, dialogParkBodyClear,
                    dialogParkBodySelected, dialogParkBodyTitle);
        }
        // Reached only through a break, with id holding the failed lookup's resource ID;
        // getResourceName gives the full package:type/entry form, e.g.
        // net.quavero.carsfinderuk:id/dialog_body_lv.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that resource name, so no
        // partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
