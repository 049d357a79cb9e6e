/*
 * Builds the concrete binding for fragment_subs. A static table maps each view id to a slot,
 * mapBindings walks the inflated tree into a 41-slot array, and the private constructor casts each
 * slot to the type its base field expects. The layout has no variables or expressions, so the
 * rebind cycle only handles a dirty flag: the constructor calls invalidateAll, which sets the flag
 * and schedules a rebind. executeBindings later clears that flag without touching any view.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentSubsBindingImpl extends FragmentSubsBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes 1 to 40. Slot 0 is absent here and holds
        // the root layout, which the constructor reads as mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subs_sv, 1);
        sViewsWithIds.put(R.id.subs_sync_cl, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.subs_back, 4);
        sViewsWithIds.put(R.id.subs_header, 5);
        sViewsWithIds.put(R.id.subs_title, 6);
        sViewsWithIds.put(R.id.subs_subtitle, 7);
        sViewsWithIds.put(R.id.subs_create_account, 8);
        // Slot numbers need not follow field order. For example, R.id.imageView2 maps to 9, so
        // bindings[9] becomes the first base-constructor argument and ends up in the imageView2
        // field.
        sViewsWithIds.put(R.id.imageView2, 9);
        sViewsWithIds.put(R.id.subs_boxes_cl, 10);
        sViewsWithIds.put(R.id.subs_history_cl, 11);
        sViewsWithIds.put(R.id.subs_history_oval_bottom, 12);
        sViewsWithIds.put(R.id.subs_history_inner_cl, 13);
        sViewsWithIds.put(R.id.subs_history_title, 14);
        sViewsWithIds.put(R.id.subs_history_pro_prefix, 15);
        sViewsWithIds.put(R.id.subs_history_subtitle, 16);
        sViewsWithIds.put(R.id.subs_history_basic_prefix, 17);
        sViewsWithIds.put(R.id.subs_history_basic_subtitle, 18);
        sViewsWithIds.put(R.id.subs_last_cl, 19);
        sViewsWithIds.put(R.id.subs_last_oval_bottom, 20);
        sViewsWithIds.put(R.id.subs_last_inner_cl, 21);
        sViewsWithIds.put(R.id.subs_last_title, 22);
        sViewsWithIds.put(R.id.subs_last_pro_prefix, 23);
        sViewsWithIds.put(R.id.subs_last_subtitle, 24);
        sViewsWithIds.put(R.id.subs_last_basic_prefix, 25);
        sViewsWithIds.put(R.id.subs_last_basic_subtitle, 26);
        sViewsWithIds.put(R.id.subs_saved_cl, 27);
        sViewsWithIds.put(R.id.subs_saved_oval_bottom, 28);
        sViewsWithIds.put(R.id.subs_saved_inner_cl, 29);
        sViewsWithIds.put(R.id.subs_saved_title, 30);
        sViewsWithIds.put(R.id.subs_saved_pro_prefix, 31);
        sViewsWithIds.put(R.id.subs_saved_subtitle, 32);
        sViewsWithIds.put(R.id.subs_saved_basic_prefix, 33);
        sViewsWithIds.put(R.id.subs_saved_basic_subtitle, 34);
        sViewsWithIds.put(R.id.subs_cloud_cl, 35);
        sViewsWithIds.put(R.id.subs_cloud_oval_bottom, 36);
        sViewsWithIds.put(R.id.subs_cloud_inner_cl, 37);
        sViewsWithIds.put(R.id.subs_cloud_title, 38);
        sViewsWithIds.put(R.id.subs_cloud_pro_prefix, 39);
        sViewsWithIds.put(R.id.subs_cloud_subtitle, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count: the 40 table entries plus slot 0 for the root. Any new slot index
        // must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the bindings array only ever comes from the mapBindings call in the public
     * constructor.
     */
    private FragmentSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0. The casts follow the base constructor's parameter
        // order, not slot order: imageView2 takes slot 9, imageView3 slot 3 and subsBack slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (ImageView) bindings[36]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (ImageView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (ImageView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (ImageView) bindings[28]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[7]
            , (ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout; it is kept here because the base class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view now that its slot has been read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // find this instance.
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit this class ever sets, since there are no variables to mark.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the rebind, so executeBindings runs later rather than inside
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use. Any
            // nonzero value counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and stores nothing; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, and returning false requests
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step: there are no expressions to evaluate,
            // so the views keep whatever the layout or other code has set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
