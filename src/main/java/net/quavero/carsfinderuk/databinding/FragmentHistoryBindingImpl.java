/*
 * Connects the history layout's views to the fields of FragmentHistoryBinding. Three ids map to
 * slots 1 to 3, and mapBindings fills a four-entry array with the SwipeRefreshLayout root in slot
 * 0. The constructor casts those entries and passes them up. No variables are bound, so the dirty
 * flag only records that a rebind is pending between invalidateAll and executeBindings.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three ids are listed because the root lands in slot 0 without a table entry; the
        // constructor casts it to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.history_info_msg, 1);
        sViewsWithIds.put(R.id.history_pb, 2);
        sViewsWithIds.put(R.id.history_rv, 3);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        // The root here is also a public field, so its tag is cleared through historySrl rather
        // than through a separate field.
        this.historySrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id and keeps nothing, since there are no variable fields to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is all that marks the
            // rebind as done.
            mDirtyFlags = 0;
        }
    }
}
