/*
 * Connects the cars layout to its typed binding. The constructor finds each view that has an id,
 * casts it to the type the base class expects and hands it over, then marks the binding dirty so
 * that a pass is scheduled. The layout binds no expressions, so that pass only clears the dirty
 * flag. hasPendingBindings reports true until the pass has run.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentCarsBindingImpl extends FragmentCarsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number stored for each id is that view's slot in the bindings array; slot 0 belongs
        // to the root, so the six ids take slots 1 to 6.
        sViewsWithIds.put(R.id.search_header_et, 1);
        sViewsWithIds.put(R.id.search_ac_pb, 2);
        sViewsWithIds.put(R.id.category_back_btn, 3);
        sViewsWithIds.put(R.id.car_cat_slide_up_iv, 4);
        sViewsWithIds.put(R.id.cars_fab, 5);
        sViewsWithIds.put(R.id.car_cat_rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped ids; sIncludes is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are watched. The views follow the base constructor's
        // parameter order, not slot order, so slot 6 (the RecyclerView) goes first and slot 1 (the
        // EditText) goes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock, the flag is set to 1; any nonzero value counts as pending, and
                // before this first call the field holds all ones.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
