/*
 * Binds the email sign-in layout. Twelve id-bearing views and the root are collected into a
 * thirteen-slot array, and each is cast to the type its base constructor parameter expects. The
 * root is not kept in a private field; it goes to the base class, and the constructor then reaches
 * it through signInView to clear its tag. Dirty tracking is a single flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentSignInEmailBindingImpl extends FragmentSignInEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are array slots 1 to 12; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.sign_in_back, 1);
        sViewsWithIds.put(R.id.sign_in_title, 2);
        sViewsWithIds.put(R.id.sign_in_email_til, 3);
        sViewsWithIds.put(R.id.sign_in_email_et, 4);
        sViewsWithIds.put(R.id.sign_in_password_til, 5);
        sViewsWithIds.put(R.id.sign_in_password_et, 6);
        sViewsWithIds.put(R.id.sign_in_error_msg, 7);
        sViewsWithIds.put(R.id.sign_in_forgot, 8);
        sViewsWithIds.put(R.id.sign_in_btn, 9);
        sViewsWithIds.put(R.id.sign_in_footer_register_cl, 10);
        sViewsWithIds.put(R.id.sign_in_footer_register_desc, 11);
        sViewsWithIds.put(R.id.sign_in_footer_register_link, 12);
    }

    public FragmentSignInEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve ids; sIncludes is null since no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignInEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is the last argument. The others follow the base
        // constructor's order, so slot 9 (the AppCompatButton for sign_in_btn) comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // signInView refers to the root passed as the last argument, so its tag is cleared before
        // the binding is recorded on the root.
        this.signInView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a pass as pending, and requestRebind below asks for executeBindings to
                // run.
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
        // The lock keeps this reset from interleaving with the write in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
