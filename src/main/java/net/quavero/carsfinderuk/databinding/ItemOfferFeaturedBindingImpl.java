/*
 * Connects the item_offer_featured layout's views to the fields declared in
 * ItemOfferFeaturedBinding. The constructor walks the inflated hierarchy into a 35-element array,
 * placing each view at the slot the static table assigns to its id, and passes the slots on in the
 * superclass's alphabetical parameter order. Nothing is bound to variables or observable fields. A
 * single dirty flag is set by invalidateAll, which runs last in the constructor and schedules a
 * rebind, and it is cleared by executeBindings. hasPendingBindings reports that same flag.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class ItemOfferFeaturedBindingImpl extends ItemOfferFeaturedBinding  {

    /**
     * There are no included layouts, so no slot in the array holds a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 (featured_blue_bg_cl) to 34 (offer_reg_dialog_fab). Slot 0 is reserved
        // for the root view, so each added id must take a slot that is not already used and must
        // raise the array size passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.featured_blue_bg_cl, 1);
        sViewsWithIds.put(R.id.item_offer, 2);
        sViewsWithIds.put(R.id.offer_new_price_border, 3);
        sViewsWithIds.put(R.id.offer_new_offer_info, 4);
        sViewsWithIds.put(R.id.offer_picture, 5);
        sViewsWithIds.put(R.id.offer_fullscreen, 6);
        sViewsWithIds.put(R.id.offer_prev_image_cl, 7);
        sViewsWithIds.put(R.id.offer_prev_image, 8);
        sViewsWithIds.put(R.id.offer_next_image_cl, 9);
        sViewsWithIds.put(R.id.offer_next_image, 10);
        sViewsWithIds.put(R.id.offer_img_count, 11);
        sViewsWithIds.put(R.id.offer_title, 12);
        sViewsWithIds.put(R.id.offer_desc_1, 13);
        sViewsWithIds.put(R.id.offer_desc_2, 14);
        sViewsWithIds.put(R.id.offer_price, 15);
        sViewsWithIds.put(R.id.offer_finance_value, 16);
        sViewsWithIds.put(R.id.offer_favorite_btn, 17);
        sViewsWithIds.put(R.id.offer_favorite_icon, 18);
        sViewsWithIds.put(R.id.offer_mot_btn, 19);
        sViewsWithIds.put(R.id.offer_car_history_btn, 20);
        sViewsWithIds.put(R.id.offer_share_btn, 21);
        sViewsWithIds.put(R.id.featured_company_name, 22);
        sViewsWithIds.put(R.id.featured_phone, 23);
        sViewsWithIds.put(R.id.offer_site, 24);
        sViewsWithIds.put(R.id.offer_img_pb, 25);
        sViewsWithIds.put(R.id.offer_reg_dialog_cl, 26);
        sViewsWithIds.put(R.id.offer_reg_dialog_header_title, 27);
        sViewsWithIds.put(R.id.offer_reg_dialog_inner_cl, 28);
        sViewsWithIds.put(R.id.offer_reg_dialog_close, 29);
        sViewsWithIds.put(R.id.offer_reg_dialog_title, 30);
        sViewsWithIds.put(R.id.offer_reg_dialog_et_layout, 31);
        sViewsWithIds.put(R.id.offer_reg_dialog_et, 32);
        sViewsWithIds.put(R.id.offer_reg_dialog_hint, 33);
        sViewsWithIds.put(R.id.offer_reg_dialog_fab, 34);
    }

    public ItemOfferFeaturedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slot 0 plus the 34 id slots; the highest slot, 34, needs an array of length
        // 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ItemOfferFeaturedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot that sViewsWithIds gives that view. For example,
        // featuredCompanyName comes second in parameter order but reads bindings[22], the slot of
        // R.id.featured_company_name. The root, bindings[0], goes to offerCl, the sixth parameter.
        // The 0 before the views is the local field count, meaning no observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            );
        // Removes the tag that mapBindings read from the root view before the binding is attached
        // to it.
        this.offerCl.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // This runs only after every field has been assigned, since it schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass that later calls executeBindings instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and true is returned; the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose change could ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does, since no expressions are bound; after this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
