/*
 * Builds the view holder for the listing screen by walking an already inflated view tree once and
 * handing each found view to the FragmentListingBinding constructor. A static table maps each view
 * id to a slot in the array that mapBindings returns. The private constructor casts each slot to
 * its view type. The layout declares no variables, observed fields or included layouts, so the
 * dirty-flag cycle only marks the binding pending and clears it again.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

/**
 * Holds 88 id-mapped views plus the root, with no expressions to evaluate.
 */
public class FragmentListingBindingImpl extends FragmentListingBinding {

    /**
     * Null tells mapBindings that the layout includes no nested layouts, so no slot in the array
     * holds a child binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view id and each value is that view's slot in the bindings array; slot 0 is
     * reserved for the root and appears in no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, listing_header_cl lands in slot 1, which the private constructor reads back
        // as bindings[1] and casts to ConstraintLayout.
        sViewsWithIds.put(R.id.listing_header_cl, 1);
        sViewsWithIds.put(R.id.offers_prev_header_btn, 2);
        sViewsWithIds.put(R.id.offers_go_to_btn, 3);
        sViewsWithIds.put(R.id.offers_next_header_btn, 4);
        sViewsWithIds.put(R.id.offers_page_header, 5);
        sViewsWithIds.put(R.id.listing_srl, 6);
        sViewsWithIds.put(R.id.listing_webview, 7);
        sViewsWithIds.put(R.id.offers_rv, 8);
        sViewsWithIds.put(R.id.offers_slide_up_iv, 9);
        sViewsWithIds.put(R.id.no_results_sv, 10);
        sViewsWithIds.put(R.id.no_results_outer_cl, 11);
        sViewsWithIds.put(R.id.no_results_title, 12);
        sViewsWithIds.put(R.id.no_results_subtitle, 13);
        sViewsWithIds.put(R.id.no_results_reload, 14);
        sViewsWithIds.put(R.id.no_results_filters_cl, 15);
        sViewsWithIds.put(R.id.no_results_car_label, 16);
        sViewsWithIds.put(R.id.no_results_car_value, 17);
        sViewsWithIds.put(R.id.no_results_location_label, 18);
        sViewsWithIds.put(R.id.no_results_location_value, 19);
        sViewsWithIds.put(R.id.no_results_price_label, 20);
        sViewsWithIds.put(R.id.no_results_price_value, 21);
        sViewsWithIds.put(R.id.no_results_year_label, 22);
        sViewsWithIds.put(R.id.no_results_year_value, 23);
        sViewsWithIds.put(R.id.no_results_mileage_label, 24);
        sViewsWithIds.put(R.id.no_results_mileage_value, 25);
        sViewsWithIds.put(R.id.no_results_body_label, 26);
        sViewsWithIds.put(R.id.no_results_body_value, 27);
        sViewsWithIds.put(R.id.no_results_fuel_label, 28);
        sViewsWithIds.put(R.id.no_results_fuel_value, 29);
        sViewsWithIds.put(R.id.no_results_engine_label, 30);
        sViewsWithIds.put(R.id.no_results_engine_value, 31);
        sViewsWithIds.put(R.id.no_results_seats_label, 32);
        sViewsWithIds.put(R.id.no_results_seats_value, 33);
        sViewsWithIds.put(R.id.no_results_doors_label, 34);
        sViewsWithIds.put(R.id.no_results_doors_value, 35);
        sViewsWithIds.put(R.id.no_results_transmission_label, 36);
        sViewsWithIds.put(R.id.no_results_transmission_value, 37);
        sViewsWithIds.put(R.id.no_results_color_label, 38);
        sViewsWithIds.put(R.id.no_results_color_value, 39);
        // The loader panel and the groups under it use slots 40 to 75, and the constructor reads
        // them back from those same indices.
        sViewsWithIds.put(R.id.listing_loader, 40);
        sViewsWithIds.put(R.id.constraintLayout2, 41);
        sViewsWithIds.put(R.id.constraintLayout3, 42);
        sViewsWithIds.put(R.id.loader_title, 43);
        sViewsWithIds.put(R.id.loader_subtitle, 44);
        sViewsWithIds.put(R.id.auto_loader, 45);
        sViewsWithIds.put(R.id.auto_done_ic, 46);
        sViewsWithIds.put(R.id.auto_loader_pb, 47);
        sViewsWithIds.put(R.id.auto_loader_title, 48);
        sViewsWithIds.put(R.id.auto_loader_subtitle, 49);
        sViewsWithIds.put(R.id.auto_loader_warn, 50);
        sViewsWithIds.put(R.id.moto_loader, 51);
        sViewsWithIds.put(R.id.moto_done_ic, 52);
        sViewsWithIds.put(R.id.moto_loader_pb, 53);
        sViewsWithIds.put(R.id.moto_loader_title, 54);
        sViewsWithIds.put(R.id.moto_loader_subtitle, 55);
        sViewsWithIds.put(R.id.moto_loader_warn, 56);
        sViewsWithIds.put(R.id.park_loader, 57);
        sViewsWithIds.put(R.id.park_done_ic, 58);
        sViewsWithIds.put(R.id.park_loader_pb, 59);
        sViewsWithIds.put(R.id.park_loader_title, 60);
        sViewsWithIds.put(R.id.park_loader_subtitle, 61);
        sViewsWithIds.put(R.id.park_loader_warn, 62);
        sViewsWithIds.put(R.id.gumt_loader, 63);
        sViewsWithIds.put(R.id.gumt_done_ic, 64);
        sViewsWithIds.put(R.id.gumt_loader_pb, 65);
        sViewsWithIds.put(R.id.gumt_loader_title, 66);
        sViewsWithIds.put(R.id.gumt_loader_subtitle, 67);
        sViewsWithIds.put(R.id.gumt_loader_warn, 68);
        sViewsWithIds.put(R.id.ebay_loader, 69);
        sViewsWithIds.put(R.id.ebay_done_ic, 70);
        sViewsWithIds.put(R.id.ebay_loader_pb, 71);
        sViewsWithIds.put(R.id.ebay_loader_title, 72);
        sViewsWithIds.put(R.id.ebay_loader_subtitle, 73);
        sViewsWithIds.put(R.id.ebay_loader_warn, 74);
        sViewsWithIds.put(R.id.listing_loader_footer_status, 75);
        sViewsWithIds.put(R.id.rate_dialog, 76);
        sViewsWithIds.put(R.id.rate_dialog_inner, 77);
        sViewsWithIds.put(R.id.rate_dialog_title, 78);
        sViewsWithIds.put(R.id.rate_dialog_close, 79);
        sViewsWithIds.put(R.id.rate_dialog_msg, 80);
        sViewsWithIds.put(R.id.rate_dialog_positive_cl, 81);
        sViewsWithIds.put(R.id.rate_dialog_positive_ic, 82);
        sViewsWithIds.put(R.id.rate_dialog_positive_title, 83);
        sViewsWithIds.put(R.id.rate_dialog_neutral_cl, 84);
        sViewsWithIds.put(R.id.rate_dialog_neutral_ic, 85);
        sViewsWithIds.put(R.id.rate_dialog_neutral_title, 86);
        // view9 in slot 87 is cast only to plain View, so a widget of any type can be used for it.
        sViewsWithIds.put(R.id.view9, 87);
        // Slot 88 is the highest slot in use, which is why the public constructor asks mapBindings
        // for 89 slots.
        sViewsWithIds.put(R.id.rate_dialog_dont_ask, 88);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Entry point used with a root view that is already inflated: it maps the whole tree into an
     * array, then delegates to the private constructor.
     */
    public FragmentListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 89 is slot 0 for the root plus the 88 id slots; if a mapped id gets a value of 89 or
        // more, this count has to rise with it or that slot index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; its only job is to spread the slots into the superclass
     * fields.
     */
    private FragmentListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning nothing is observed. Each cast must match the
        // class of the view found at that slot, or construction fails with a ClassCastException.
        // The argument order follows the superclass parameters, not slot numbers, so bindings[46]
        // comes first and bindings[1] only later.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
            , (android.widget.ProgressBar) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.ProgressBar) bindings[65]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[75]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.ProgressBar) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[26]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[27]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[16]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[17]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[38]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[39]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[34]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[35]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[30]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[28]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[29]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[18]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[19]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[24]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[20]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[21]
            , (android.widget.Button) bindings[14]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[32]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[36]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[37]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[22]
            , (net.quavero.carsfinderuk.controls.TVAutoInvisible) bindings[23]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.Button) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (android.widget.TextView) bindings[80]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[78]
            , (android.view.View) bindings[87]
            );
        // Slot 0 is always the layout root, so it is kept here instead of in a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag was only needed by mapBindings to find its slot, so it is cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can look it up from the view later.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a pass of executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings resets under the same monitor.
        synchronized(this) {
                // Only bit 0 is used because there is no variable or field to track separately;
                // this also overwrites the all-ones initial value that the field gets once the
                // superclass constructor returns.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so scheduling does not run while the monitor is held.
        requestRebind();
    }

    /**
     * Reports pending work from the dirty bits alone, since there are no child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the answer stays true from construction or invalidateAll
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, because the layout has no variables to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, including ids that belong to no layout variable.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, no change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means the change is not taken as a reason to rebind.
        return false;
    }

    /**
     * No binding expressions exist, so a rebind pass only resets the dirty state.
     */
    @Override
    protected void executeBindings() {
        // Reset under the same lock used by invalidateAll and hasPendingBindings, so a concurrent
        // invalidate cannot be partly lost.
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
