/*
 * Binds the email sign-up layout. The constructor collects eight id-bearing views and the root
 * into a nine-slot array and casts each slot to the type the base constructor expects. It then
 * clears the root's tag, registers the binding on the root and marks it dirty. The single dirty
 * flag is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, which
 * does nothing more because no expressions are bound.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentSignUpEmailBindingImpl extends FragmentSignUpEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are array slots 1 to 8 in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.sign_up_back, 1);
        sViewsWithIds.put(R.id.sign_up_et_title, 2);
        sViewsWithIds.put(R.id.sign_up_password_til, 3);
        sViewsWithIds.put(R.id.sign_up_password_et, 4);
        sViewsWithIds.put(R.id.sign_up_msg, 5);
        sViewsWithIds.put(R.id.sign_up_register, 6);
        sViewsWithIds.put(R.id.sign_up_forget, 7);
        sViewsWithIds.put(R.id.sign_up_footer_login_cl, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to fit the base constructor: slot 7 (sign_up_forget) is
        // fourth and slot 5 (sign_up_msg) is fifth, and both are cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is due; the constructor leaves 1 here.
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
