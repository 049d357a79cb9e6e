/*
 * Builds the start screen binding by finding every view of the layout in one pass and handing them
 * to the superclass fields. A static table maps each view id to a slot number, mapBindings fills a
 * 25-slot array from the root, and the private constructor casts each slot into the matching
 * superclass parameter, with slot 0 as the root CoordinatorLayout. The layout binds no variables
 * or observed fields, so the rebind methods only set, report or clear mDirtyFlags, which each of
 * them touches inside synchronized(this).
 */
package net.quavero.carsfinderuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    /**
     * Null because the layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array; for example, R.id.start_vp2 maps to 7,
        // so bindings[7] is cast to ViewPager2 and becomes startVp2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_app_bar, 1);
        sViewsWithIds.put(R.id.app_bar_account, 2);
        sViewsWithIds.put(R.id.app_bar_settings, 3);
        sViewsWithIds.put(R.id.app_bar_list_type, 4);
        sViewsWithIds.put(R.id.app_bar_title, 5);
        sViewsWithIds.put(R.id.activity_layout, 6);
        sViewsWithIds.put(R.id.start_vp2, 7);
        sViewsWithIds.put(R.id.listing_frame_layout, 8);
        sViewsWithIds.put(R.id.filters_apply, 9);
        sViewsWithIds.put(R.id.sprite, 10);
        sViewsWithIds.put(R.id.start_toast_icons, 11);
        sViewsWithIds.put(R.id.sprite_pb, 12);
        sViewsWithIds.put(R.id.sprite_done, 13);
        sViewsWithIds.put(R.id.sprite_title, 14);
        sViewsWithIds.put(R.id.bttm_tabs, 15);
        sViewsWithIds.put(R.id.tab_car, 16);
        sViewsWithIds.put(R.id.tab_filters, 17);
        sViewsWithIds.put(R.id.tab_list, 18);
        sViewsWithIds.put(R.id.tab_history, 19);
        sViewsWithIds.put(R.id.tab_favorites, 20);
        sViewsWithIds.put(R.id.tab_saved, 21);
        sViewsWithIds.put(R.id.simple_loader_cl, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
        sViewsWithIds.put(R.id.simple_loader_msg_tv, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The count of 25 covers slot 0 for the root plus the 24 ids numbered 1 to 24 in
     * sViewsWithIds.
     */
    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order; for example,
        // appBarListType receives bindings[4] while appBarSettings receives bindings[3], so any
        // change to the table must keep both in step.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[16]
            , (com.google.android.material.tabs.TabItem) bindings[20]
            , (com.google.android.material.tabs.TabItem) bindings[17]
            , (com.google.android.material.tabs.TabItem) bindings[19]
            , (com.google.android.material.tabs.TabItem) bindings[18]
            , (com.google.android.material.tabs.TabItem) bindings[21]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that the root view carries from the layout; setRootTag then associates
        // this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside this lock in every method, which keeps
        // invalidateAll, hasPendingBindings and executeBindings consistent across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed, that is, between invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (the local field count is 0), so no change can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because no view values depend on bound expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
