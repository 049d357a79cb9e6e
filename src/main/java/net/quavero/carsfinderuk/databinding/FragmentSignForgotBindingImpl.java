/*
 * Concrete binding for fragment_sign_forgot. A static table gives its eight view ids slots 1 to 8,
 * and mapBindings fills a 9-slot array with the root in slot 0. The private constructor casts each
 * slot into the matching FragmentSignForgotBinding field. The dirty flag is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings, which binds no expressions.
 */
package net.quavero.carsfinderuk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import net.quavero.carsfinderuk.R;

public class FragmentSignForgotBindingImpl extends FragmentSignForgotBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are indices into the bindings array used below. For example,
        // forgot_email_til gets slot 6, and bindings[6] is cast to TextInputLayout.
        sViewsWithIds.put(R.id.forgot_back, 1);
        sViewsWithIds.put(R.id.forgot_title, 2);
        sViewsWithIds.put(R.id.forgot_logout, 3);
        sViewsWithIds.put(R.id.forgot_desc, 4);
        sViewsWithIds.put(R.id.forgot_msg, 5);
        sViewsWithIds.put(R.id.forgot_email_til, 6);
        sViewsWithIds.put(R.id.forgot_in_email_et, 7);
        sViewsWithIds.put(R.id.forgot_reset_btn, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSignForgotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignForgotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. For example,
        // forgot_desc comes from slot 4 but is the second view passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; any nonzero value means a rebind
                // is pending.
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

    /**
     * Accepts any id without storing the value, and returns true.
     */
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
            // Only clears the flag; the views are left unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
