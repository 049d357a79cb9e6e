/*
 * Concrete binding for fragment_settings that finds every view with an id in one pass and hands
 * the views to FragmentSettingsBinding. A static table gives each view id a slot number, and
 * mapBindings fills an array of 43 slots from the view tree. The private constructor then casts
 * each slot to its field type. A dirty flag drives the ViewDataBinding rebind cycle: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. No layout variables or
 * observed fields are bound, so a rebind only resets the flag.
 */
package net.quavero.carsfinderuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.quavero.carsfinderuk.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Slot 0 is kept for the root and the
     * ids take slots 1 through 42, which gives 43 slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number here is used as a bindings index in the constructor below. For example,
        // settings_back gets slot 1, which is cast to ImageView for settingsBack, so renumbering
        // an id here needs the same change there.
        sViewsWithIds.put(R.id.settings_back, 1);
        sViewsWithIds.put(R.id.settings_notification, 2);
        sViewsWithIds.put(R.id.pref_title_1, 3);
        sViewsWithIds.put(R.id.pref_favorites_switch, 4);
        sViewsWithIds.put(R.id.pref_favorites_switch_title, 5);
        sViewsWithIds.put(R.id.pref_ss_switch, 6);
        sViewsWithIds.put(R.id.pref_ss_switch_title, 7);
        sViewsWithIds.put(R.id.pref_check_bg_subtitle, 8);
        sViewsWithIds.put(R.id.pref_freq_spinner, 9);
        sViewsWithIds.put(R.id.settings_swipe_option, 10);
        sViewsWithIds.put(R.id.pref_swipe_title, 11);
        sViewsWithIds.put(R.id.pref_swipe_info, 12);
        sViewsWithIds.put(R.id.pref_swipe_switch, 13);
        sViewsWithIds.put(R.id.settings_fb_cl, 14);
        sViewsWithIds.put(R.id.settings_fb_icon, 15);
        sViewsWithIds.put(R.id.settings_fb_inner_cl, 16);
        sViewsWithIds.put(R.id.settings_fb_title_tv, 17);
        sViewsWithIds.put(R.id.settings_fb_info_tv, 18);
        sViewsWithIds.put(R.id.settings_fb_goto, 19);
        sViewsWithIds.put(R.id.about_cl, 20);
        sViewsWithIds.put(R.id.about_title_tv, 21);
        sViewsWithIds.put(R.id.about_info_tv, 22);
        sViewsWithIds.put(R.id.about_google_play_cl, 23);
        sViewsWithIds.put(R.id.about_google_play_title_tv, 24);
        sViewsWithIds.put(R.id.about_review_ic, 25);
        sViewsWithIds.put(R.id.about_email_cl, 26);
        sViewsWithIds.put(R.id.about_email_title_tv, 27);
        sViewsWithIds.put(R.id.about_mailbox_ic, 28);
        sViewsWithIds.put(R.id.settings_gfx_info_cl, 29);
        sViewsWithIds.put(R.id.settings_gfx_title_tv, 30);
        sViewsWithIds.put(R.id.settings_gfx_info_tv, 31);
        sViewsWithIds.put(R.id.freepik_logo_iv, 32);
        sViewsWithIds.put(R.id.pexels_logo_iv, 33);
        sViewsWithIds.put(R.id.settings_terms_cl, 34);
        sViewsWithIds.put(R.id.settings_terms_title_tv, 35);
        sViewsWithIds.put(R.id.settings_terms_info_tv, 36);
        sViewsWithIds.put(R.id.settings_terms_title_2, 37);
        sViewsWithIds.put(R.id.settings_terms_info_2, 38);
        sViewsWithIds.put(R.id.settings_terms_title_3, 39);
        sViewsWithIds.put(R.id.settings_terms_info_3, 40);
        sViewsWithIds.put(R.id.settings_terms_title_4, 41);
        sViewsWithIds.put(R.id.settings_terms_info_4, 42);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Fills the slot array from the inflated tree in one traversal and then passes it on. The
     * count of 43 must be the highest slot number plus one.
     */
    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot that the table gave to that id. For example, about_email_cl is put
     * in slot 26, so bindings[26] becomes aboutEmailCl. If a view's real type differs from its
     * cast, a ClassCastException is thrown here.
     */
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which is kept for this class alone and
        // not exposed as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by the layout, so that setRootTag can attach this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so executeBindings runs once before the views are first
        // shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and the reset
        // in executeBindings when they run on different threads.
        synchronized(this) {
                // One bit is enough because there are no variables that need their own bits; any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first invalidateAll the flag holds all bits set, and that also counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value without storing either, and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the local field count passed to the
        // superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No expressions are evaluated, so a rebind leaves the views as
            // they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
