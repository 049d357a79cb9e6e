/*
 * Connects the item_offer layout's views to typed fields. A static table maps each view id to a
 * slot in a 33-element array. The constructor fills that array from the inflated hierarchy and
 * passes the slots to the superclass in that class's parameter order. No variables or observable
 * fields are bound, so the rebind cycle tracks a single dirty flag. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it under the
 * same lock, so it reports true from construction until the first executeBindings run.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class ItemOfferBindingImpl extends ItemOfferBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and no slot holds a nested
     * binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot from 1 to 32. Slot 0 is left for the root view, so mapBindings
        // needs 33 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_offer, 1);
        sViewsWithIds.put(R.id.offer_new_price_border, 2);
        sViewsWithIds.put(R.id.offer_new_offer_info, 3);
        sViewsWithIds.put(R.id.offer_picture, 4);
        sViewsWithIds.put(R.id.offer_fullscreen, 5);
        sViewsWithIds.put(R.id.offer_prev_image_cl, 6);
        sViewsWithIds.put(R.id.offer_prev_image, 7);
        sViewsWithIds.put(R.id.offer_next_image_cl, 8);
        sViewsWithIds.put(R.id.offer_next_image, 9);
        sViewsWithIds.put(R.id.offer_img_count, 10);
        sViewsWithIds.put(R.id.offer_title, 11);
        sViewsWithIds.put(R.id.offer_desc, 12);
        sViewsWithIds.put(R.id.offer_favorite_btn, 13);
        sViewsWithIds.put(R.id.offer_favorite_icon, 14);
        sViewsWithIds.put(R.id.offer_mot_btn, 15);
        sViewsWithIds.put(R.id.offer_car_history_btn, 16);
        sViewsWithIds.put(R.id.offer_share_btn, 17);
        sViewsWithIds.put(R.id.offer_price_cl, 18);
        sViewsWithIds.put(R.id.offer_price, 19);
        sViewsWithIds.put(R.id.offer_finance_value, 20);
        sViewsWithIds.put(R.id.offer_finance_icon, 21);
        sViewsWithIds.put(R.id.offer_site, 22);
        sViewsWithIds.put(R.id.offer_img_pb, 23);
        sViewsWithIds.put(R.id.offer_reg_dialog_cl, 24);
        sViewsWithIds.put(R.id.offer_reg_dialog_header_title, 25);
        sViewsWithIds.put(R.id.offer_reg_dialog_inner_cl, 26);
        sViewsWithIds.put(R.id.offer_reg_dialog_close, 27);
        sViewsWithIds.put(R.id.offer_reg_dialog_title, 28);
        sViewsWithIds.put(R.id.offer_reg_dialog_et_layout, 29);
        sViewsWithIds.put(R.id.offer_reg_dialog_et, 30);
        sViewsWithIds.put(R.id.offer_reg_dialog_hint, 31);
        sViewsWithIds.put(R.id.offer_reg_dialog_fab, 32);
    }

    public ItemOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot in sViewsWithIds: R.id.offer_reg_dialog_fab sits at
        // 32, so index 32 must exist in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The first
        // view passed is slot 1 (item_offer), and the root, slot 0, comes third. The leading 0 is
        // the local field count, which matches the absence of observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ToggleButton) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings read from the root view, so that marker no longer sits
        // on the view.
        this.offerCl.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // This call must come after every field is assigned, because it schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value marks a pending
                // pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings instead of running it now.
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
        // Returns true for any id, and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass: no view is written, and
            // hasPendingBindings returns false afterwards until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
