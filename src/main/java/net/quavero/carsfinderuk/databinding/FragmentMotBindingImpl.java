/*
 * Fills the nine fields of FragmentMotBinding from one pass over an inflated fragment_mot view
 * tree. Its static table maps ids to slots, and mapBindings returns ten slots with the root in
 * slot 0. The private constructor casts and reorders those slots into the superclass parameter
 * list. There are no variables or observed fields, so binding passes only reset a single dirty
 * bit.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentMotBindingImpl extends FragmentMotBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order: loader views use slots 1 to 3, the error panel uses 4 to 8,
        // and the list uses 9.
        sViewsWithIds.put(R.id.mot_loader, 1);
        sViewsWithIds.put(R.id.mot_loader_title, 2);
        sViewsWithIds.put(R.id.mot_loader_pb, 3);
        sViewsWithIds.put(R.id.mot_loader_error, 4);
        sViewsWithIds.put(R.id.mot_loader_error_title, 5);
        sViewsWithIds.put(R.id.mot_loader_error_desc, 6);
        sViewsWithIds.put(R.id.mot_loader_error_reg_no, 7);
        sViewsWithIds.put(R.id.mot_loader_error_back, 8);
        // Slot 9 is the highest in use, so mapBindings is asked for ten slots.
        sViewsWithIds.put(R.id.mot_tests_rv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is slot 0 for the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering example: mot_loader_error_back sits in slot 8 but is the third argument,
        // because parameters follow field-name order. A wrong type at any slot fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The root stays private; its plain tag is cleared after mapping, and this binding is
        // stored on it before the first rebind is scheduled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough since nothing is tracked separately; it replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id while storing nothing, as the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so a pass only clears the flags under the shared
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
