/*
 * Binds a user-screen layout of 65 views: the root ConstraintLayout plus 64 child views that are
 * found by resource id and passed once, in a fixed order, to the FragmentUserBinding superclass.
 * The layout has no binding variables and no observed fields, so the rebind cycle only tracks a
 * dirty-flag word. The constructor calls invalidateAll, which sets the flag and asks the framework
 * to rebind, and executeBindings later clears it. mDirtyFlags is only read or written while
 * holding the instance lock, because requestRebind may run executeBindings after the call that set
 * the flag has returned.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

/**
 * Holds only the root view itself; every other view reference lives in the superclass fields that
 * the constructor's super call fills.
 */
public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * Null, because the layout includes no other binding layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child's resource id to its slot in the array that mapBindings fills. Slot 0 is
     * left out because it holds the root, and indices must stay unique and below the 65 slots
     * requested in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.user_email maps to 3, so after mapBindings the TextView with that id sits
        // in bindings[3] and is handed to the superclass from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_sync_cl, 1);
        sViewsWithIds.put(R.id.subs_pro_title2, 2);
        sViewsWithIds.put(R.id.user_email, 3);
        sViewsWithIds.put(R.id.user_sync_desc, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.user_back, 6);
        sViewsWithIds.put(R.id.user_sign_out, 7);
        sViewsWithIds.put(R.id.user_remove_account, 8);
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.user_icons, 10);
        sViewsWithIds.put(R.id.user_cloud_icon, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.user_device_icon, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.user_boxes_cl, 15);
        sViewsWithIds.put(R.id.user_history_cl, 16);
        sViewsWithIds.put(R.id.user_history_oval_bottom, 17);
        sViewsWithIds.put(R.id.user_history_inner_cl, 18);
        sViewsWithIds.put(R.id.user_history_title, 19);
        sViewsWithIds.put(R.id.user_history_pb, 20);
        sViewsWithIds.put(R.id.user_history_count_cl, 21);
        sViewsWithIds.put(R.id.user_history_count_cloud, 22);
        sViewsWithIds.put(R.id.user_history_count_local, 23);
        sViewsWithIds.put(R.id.user_history_cloud_icon, 24);
        sViewsWithIds.put(R.id.user_history_device_icon, 25);
        sViewsWithIds.put(R.id.user_favorite_cl, 26);
        sViewsWithIds.put(R.id.user_favorite_oval_bottom, 27);
        sViewsWithIds.put(R.id.user_favorite_inner_cl, 28);
        sViewsWithIds.put(R.id.user_fav_title, 29);
        sViewsWithIds.put(R.id.user_fav_pb, 30);
        sViewsWithIds.put(R.id.user_fav_count_cl, 31);
        sViewsWithIds.put(R.id.user_fav_count_cloud, 32);
        sViewsWithIds.put(R.id.user_fav_count_local, 33);
        sViewsWithIds.put(R.id.user_fav_cloud_icon, 34);
        sViewsWithIds.put(R.id.user_fav_device_icon, 35);
        sViewsWithIds.put(R.id.user_saved_cl, 36);
        sViewsWithIds.put(R.id.user_saved_oval_bottom, 37);
        sViewsWithIds.put(R.id.user_saved_inner_cl, 38);
        sViewsWithIds.put(R.id.user_saved_title, 39);
        sViewsWithIds.put(R.id.user_saved_pb, 40);
        sViewsWithIds.put(R.id.user_saved_count_cl, 41);
        sViewsWithIds.put(R.id.user_saved_count_cloud, 42);
        sViewsWithIds.put(R.id.user_saved_count_local, 43);
        sViewsWithIds.put(R.id.user_saved_cloud_icon, 44);
        sViewsWithIds.put(R.id.user_saved_device_icon, 45);
        sViewsWithIds.put(R.id.user_last_cl, 46);
        sViewsWithIds.put(R.id.user_last_oval_bottom, 47);
        sViewsWithIds.put(R.id.user_last_inner_cl, 48);
        sViewsWithIds.put(R.id.user_last_title, 49);
        sViewsWithIds.put(R.id.user_last_pb, 50);
        sViewsWithIds.put(R.id.user_last_count_cl, 51);
        sViewsWithIds.put(R.id.user_last_count_cloud, 52);
        sViewsWithIds.put(R.id.user_last_count_local, 53);
        sViewsWithIds.put(R.id.user_last_cloud_icon, 54);
        sViewsWithIds.put(R.id.user_last_device_icon, 55);
        sViewsWithIds.put(R.id.user_verify_outer_cl, 56);
        sViewsWithIds.put(R.id.user_verify_cl, 57);
        sViewsWithIds.put(R.id.user_verify_title, 58);
        sViewsWithIds.put(R.id.user_verify_msg, 59);
        sViewsWithIds.put(R.id.user_verify_send_again, 60);
        sViewsWithIds.put(R.id.user_check_verify, 61);
        sViewsWithIds.put(R.id.user_verify_back, 62);
        sViewsWithIds.put(R.id.user_verify_logout, 63);
        sViewsWithIds.put(R.id.user_verify_pb, 64);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree once via mapBindings and hands the resulting array to the private
     * constructor.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 is the array size: the root at index 0 plus the 64 ids registered above, which run
        // from 1 to 64.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Each element is cast to the type the superclass expects, so a layout change that gives an id
     * a different view class shows up here as a ClassCastException.
     */
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, matching onFieldChange. The views follow the
        // superclass parameter order, not slot order: bindings[9] (R.id.imageView2) comes first
        // and bindings[5] (R.id.imageView3) second. Swapping two arguments of the same type would
        // compile and assign views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ImageView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ProgressBar) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.Button) bindings[63]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.widget.ProgressBar) bindings[64]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[58]
            );
        // Slot 0 is the layout root, the only view this class keeps.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, leaving the tag empty.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance instead of binding again.
        setRootTag(root);
        // Runs last, so the first rebind request sees a fully built object.
        invalidateAll();
    }

    /**
     * Replaces any flag value, including the all-ones starting value of mDirtyFlags, with the
     * single bit 0x1, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock orders this write against the read in hasPendingBindings and the clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has run and zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Takes no variables: any id and value are reported as set, but nothing is stored and no
     * rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * No fields are observed, so no change notification ever marks the binding dirty; only
     * invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the dirty flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
