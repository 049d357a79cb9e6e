/*
 * Binds the filters screen's views to typed fields. A static table gives 130 view ids a slot
 * number each. mapBindings walks the inflated view tree once and fills a 131-entry array by those
 * slots, with the root in slot 0. The private constructor casts each entry and passes it to the
 * superclass constructor. No variables or expressions are bound, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. The table's slot numbers, the array size and the bindings[] indices in the
 * constructor must stay in step.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.quavero.carsfinderuk.R;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    /**
     * Null because no included sub-layouts are bound, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to the slot it fills in the array mapBindings returns. These slot
     * numbers are the same ones the private constructor reads back as bindings[n], so changing one
     * side without the other hands a wrong or null view to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once when the class loads and only read after that, by mapBindings in each
        // instance's constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view. The constructor casts slot 1 to
        // ScrollView and slot 2 to ConstraintLayout.
        sViewsWithIds.put(R.id.filters_view_sv, 1);
        sViewsWithIds.put(R.id.filters_view_main_cl, 2);
        // Slots 3, 4 and 5 are each cast to AppCompatButton. The constructor passes them in the
        // order 5, 3, 4, because its arguments follow the superclass parameter order, not slot
        // order.
        sViewsWithIds.put(R.id.filters_load_last, 3);
        sViewsWithIds.put(R.id.filters_reset, 4);
        sViewsWithIds.put(R.id.filters_brands_btn, 5);
        sViewsWithIds.put(R.id.filters_sort_by_sp, 6);
        // Slot 7 is cast to ConstraintLayout and slot 8 to the Mobile Ads AdView, which is the
        // first view argument of the superclass constructor.
        sViewsWithIds.put(R.id.filters_ad_cl, 7);
        sViewsWithIds.put(R.id.filters_ad, 8);
        sViewsWithIds.put(R.id.filters_location_cl, 9);
        // Slot 10 is cast to Spinner. Slot 14 is cast to DelayAutoCompleteTextView, and slot 13
        // only to a plain View.
        sViewsWithIds.put(R.id.filters_distance_spinner, 10);
        sViewsWithIds.put(R.id.filters_distance_title, 11);
        sViewsWithIds.put(R.id.filters_postcode_title, 12);
        sViewsWithIds.put(R.id.filters_postcode_hr, 13);
        sViewsWithIds.put(R.id.filters_postcode_ac, 14);
        sViewsWithIds.put(R.id.filters_postcode_last_title, 15);
        sViewsWithIds.put(R.id.filters_price_cl, 16);
        sViewsWithIds.put(R.id.filters_price_from_title, 17);
        sViewsWithIds.put(R.id.filters_price_hr, 18);
        // Slots 19 and 20 are cast to ETPrice, so the layout must use that class for these ids or
        // construction fails with ClassCastException.
        sViewsWithIds.put(R.id.filters_price_from, 19);
        sViewsWithIds.put(R.id.filters_price_to, 20);
        sViewsWithIds.put(R.id.filters_year_cl, 21);
        // Slot 22 is cast to MaterialButton, and slots 28 and 29 further down to ETClearAble.
        sViewsWithIds.put(R.id.filters_year_gumt, 22);
        sViewsWithIds.put(R.id.filters_year_inner_cl, 23);
        sViewsWithIds.put(R.id.filters_year_from_title, 24);
        sViewsWithIds.put(R.id.filters_year_from_warning, 25);
        sViewsWithIds.put(R.id.filters_year_to_warning, 26);
        sViewsWithIds.put(R.id.filters_year_hr, 27);
        sViewsWithIds.put(R.id.filters_year_from, 28);
        sViewsWithIds.put(R.id.filters_year_to, 29);
        sViewsWithIds.put(R.id.filters_mileage_cl, 30);
        sViewsWithIds.put(R.id.filters_mileage_value, 31);
        sViewsWithIds.put(R.id.filters_mileage_clear, 32);
        // The eleven mileage toggles take slots 33 to 43 in id order. The constructor passes them
        // as 33, then 42 and 43, then 34 to 41. A new toggle therefore needs a slot here and also
        // an argument at the matching parameter position.
        sViewsWithIds.put(R.id.filters_mileage_10, 33);
        sViewsWithIds.put(R.id.filters_mileage_20, 34);
        sViewsWithIds.put(R.id.filters_mileage_30, 35);
        sViewsWithIds.put(R.id.filters_mileage_40, 36);
        sViewsWithIds.put(R.id.filters_mileage_50, 37);
        sViewsWithIds.put(R.id.filters_mileage_60, 38);
        sViewsWithIds.put(R.id.filters_mileage_70, 39);
        sViewsWithIds.put(R.id.filters_mileage_80, 40);
        sViewsWithIds.put(R.id.filters_mileage_90, 41);
        sViewsWithIds.put(R.id.filters_mileage_100, 42);
        sViewsWithIds.put(R.id.filters_mileage_110, 43);
        sViewsWithIds.put(R.id.filters_mileage_details, 44);
        sViewsWithIds.put(R.id.filters_fuel_cl, 45);
        sViewsWithIds.put(R.id.filters_fuel_value, 46);
        sViewsWithIds.put(R.id.filters_fuel_clear, 47);
        // The fuel toggles fill slots 48 to 52, but the constructor passes them as 49, 50, 52, 51,
        // 48, again in parameter order.
        sViewsWithIds.put(R.id.filters_fuel_petrol, 48);
        sViewsWithIds.put(R.id.filters_fuel_diesel, 49);
        sViewsWithIds.put(R.id.filters_fuel_electric, 50);
        sViewsWithIds.put(R.id.filters_fuel_lpg, 51);
        sViewsWithIds.put(R.id.filters_fuel_hybrid, 52);
        sViewsWithIds.put(R.id.filters_fuel_details, 53);
        sViewsWithIds.put(R.id.filters_body_cl, 54);
        sViewsWithIds.put(R.id.filters_body_value, 55);
        sViewsWithIds.put(R.id.filters_body_clear, 56);
        // Each body style uses three consecutive slots for its _box, _ic and _title ids, cast to
        // ConstraintLayout, ImageView and TextView. For saloon that is 57, 58 and 59, and the
        // seven styles together fill 57 to 77.
        sViewsWithIds.put(R.id.filters_body_saloon_box, 57);
        sViewsWithIds.put(R.id.filters_body_saloon_ic, 58);
        sViewsWithIds.put(R.id.filters_body_saloon_title, 59);
        sViewsWithIds.put(R.id.filters_body_estate_box, 60);
        sViewsWithIds.put(R.id.filters_body_estate_ic, 61);
        sViewsWithIds.put(R.id.filters_body_estate_title, 62);
        sViewsWithIds.put(R.id.filters_body_hatchback_box, 63);
        sViewsWithIds.put(R.id.filters_body_hatchback_ic, 64);
        sViewsWithIds.put(R.id.filters_body_hatchback_title, 65);
        sViewsWithIds.put(R.id.filters_body_suv_box, 66);
        sViewsWithIds.put(R.id.filters_body_suv_ic, 67);
        sViewsWithIds.put(R.id.filters_body_suv_title, 68);
        sViewsWithIds.put(R.id.filters_body_mpv_box, 69);
        sViewsWithIds.put(R.id.filters_body_mpv_ic, 70);
        sViewsWithIds.put(R.id.filters_body_mpv_title, 71);
        sViewsWithIds.put(R.id.filters_body_convertible_box, 72);
        sViewsWithIds.put(R.id.filters_body_convertible_ic, 73);
        sViewsWithIds.put(R.id.filters_body_convertible_title, 74);
        sViewsWithIds.put(R.id.filters_body_coupe_box, 75);
        sViewsWithIds.put(R.id.filters_body_coupe_ic, 76);
        sViewsWithIds.put(R.id.filters_body_coupe_title, 77);
        // Slot 78 is cast to Button, like the other _details ids at 44 and 53.
        sViewsWithIds.put(R.id.filters_body_details, 78);
        sViewsWithIds.put(R.id.filters_trans_cl, 79);
        sViewsWithIds.put(R.id.filters_trans_value, 80);
        sViewsWithIds.put(R.id.filters_trans_clear, 81);
        sViewsWithIds.put(R.id.filters_trans_manual, 82);
        sViewsWithIds.put(R.id.filters_trans_automatic, 83);
        sViewsWithIds.put(R.id.filters_trans_semi_auto, 84);
        sViewsWithIds.put(R.id.filters_engine_cl, 85);
        sViewsWithIds.put(R.id.filters_engine_value, 86);
        sViewsWithIds.put(R.id.filters_engine_clear, 87);
        // The engine toggles occupy slots 88 to 93. The constructor passes 89 to 92 first, then
        // 88, and passes 93 only after the ImageView at 87.
        sViewsWithIds.put(R.id.filters_engine_999, 88);
        sViewsWithIds.put(R.id.filters_engine_1999, 89);
        sViewsWithIds.put(R.id.filters_engine_2999, 90);
        sViewsWithIds.put(R.id.filters_engine_3999, 91);
        sViewsWithIds.put(R.id.filters_engine_4999, 92);
        sViewsWithIds.put(R.id.filters_engine_over_4999, 93);
        sViewsWithIds.put(R.id.filters_doors_cl, 94);
        sViewsWithIds.put(R.id.filters_doors_value, 95);
        sViewsWithIds.put(R.id.filters_doors_clear, 96);
        sViewsWithIds.put(R.id.filters_doors_2, 97);
        sViewsWithIds.put(R.id.filters_doors_3, 98);
        sViewsWithIds.put(R.id.filters_doors_4, 99);
        sViewsWithIds.put(R.id.filters_doors_5, 100);
        sViewsWithIds.put(R.id.filters_seats_cl, 101);
        sViewsWithIds.put(R.id.filters_seats_value, 102);
        sViewsWithIds.put(R.id.filters_seats_clear, 103);
        // The seat toggles take slots 104 to 111, one per id from filters_seats_2 to
        // filters_seats_9, and are passed in slot order.
        sViewsWithIds.put(R.id.filters_seats_2, 104);
        sViewsWithIds.put(R.id.filters_seats_3, 105);
        sViewsWithIds.put(R.id.filters_seats_4, 106);
        sViewsWithIds.put(R.id.filters_seats_5, 107);
        sViewsWithIds.put(R.id.filters_seats_6, 108);
        sViewsWithIds.put(R.id.filters_seats_7, 109);
        sViewsWithIds.put(R.id.filters_seats_8, 110);
        sViewsWithIds.put(R.id.filters_seats_9, 111);
        // Slots 112 to 116 are cast as follows: 112 and 113 to ConstraintLayout, 114 and 115 to
        // TextView, and 116 to ImageView.
        sViewsWithIds.put(R.id.filters_color_cl, 112);
        sViewsWithIds.put(R.id.filters_color_header, 113);
        sViewsWithIds.put(R.id.filters_color_title, 114);
        sViewsWithIds.put(R.id.filters_color_chosen, 115);
        sViewsWithIds.put(R.id.filters_color_clear, 116);
        // The fourteen colour ids take slots 117 to 130, and each is cast to TextView. Slot 130 is
        // the highest, which is why mapBindings is asked for 131 entries.
        sViewsWithIds.put(R.id.filters_beige, 117);
        sViewsWithIds.put(R.id.filters_black, 118);
        sViewsWithIds.put(R.id.filters_blue, 119);
        sViewsWithIds.put(R.id.filters_brown, 120);
        sViewsWithIds.put(R.id.filters_gold, 121);
        sViewsWithIds.put(R.id.filters_green, 122);
        sViewsWithIds.put(R.id.filters_gray, 123);
        sViewsWithIds.put(R.id.filters_orange, 124);
        sViewsWithIds.put(R.id.filters_pink, 125);
        sViewsWithIds.put(R.id.filters_purple, 126);
        sViewsWithIds.put(R.id.filters_red, 127);
        sViewsWithIds.put(R.id.filters_silver, 128);
        sViewsWithIds.put(R.id.filters_white, 129);
        sViewsWithIds.put(R.id.filters_yellow, 130);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. It is only read or written inside synchronized(this), so changes
     * from invalidateAll and executeBindings are seen across threads.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the root view from slot 0. The superclass constructor call passes no slot-0 view, so
     * this is the only reference to it here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and returns 131 entries: slot 0 for the root plus the 130 slots
     * in sViewsWithIds. The private constructor then unpacks that array.
     */
    public FragmentFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 131, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view class the layout declares for that id, or construction fails
     * with ClassCastException. A slot whose id no view carries stays null and is passed on as
     * null.
     */
    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as in FragmentHistoryBinding's constructor, which fits
        // onFieldChange never reporting a change. The remaining arguments follow the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[117]
                , (android.widget.TextView) bindings[118]
                , (android.widget.TextView) bindings[119]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (android.widget.ImageView) bindings[56]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.TextView) bindings[74]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
                , (android.widget.ImageView) bindings[76]
                , (android.widget.TextView) bindings[77]
                , (android.widget.Button) bindings[78]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (android.widget.ImageView) bindings[61]
                , (android.widget.TextView) bindings[62]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
                , (android.widget.ImageView) bindings[70]
                , (android.widget.TextView) bindings[71]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.TextView) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[55]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[120]
                , (android.widget.TextView) bindings[115]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[112]
                , (android.widget.ImageView) bindings[116]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
                , (android.widget.TextView) bindings[114]
                , (android.widget.Spinner) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ToggleButton) bindings[97]
                , (android.widget.ToggleButton) bindings[98]
                , (android.widget.ToggleButton) bindings[99]
                , (android.widget.ToggleButton) bindings[100]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
                , (android.widget.ImageView) bindings[96]
                , (android.widget.TextView) bindings[95]
                , (android.widget.ToggleButton) bindings[89]
                , (android.widget.ToggleButton) bindings[90]
                , (android.widget.ToggleButton) bindings[91]
                , (android.widget.ToggleButton) bindings[92]
                , (android.widget.ToggleButton) bindings[88]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
                , (android.widget.ImageView) bindings[87]
                , (android.widget.ToggleButton) bindings[93]
                , (android.widget.TextView) bindings[86]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.Button) bindings[53]
                , (android.widget.ToggleButton) bindings[49]
                , (android.widget.ToggleButton) bindings[50]
                , (android.widget.ToggleButton) bindings[52]
                , (android.widget.ToggleButton) bindings[51]
                , (android.widget.ToggleButton) bindings[48]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[121]
                , (android.widget.TextView) bindings[123]
                , (android.widget.TextView) bindings[122]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ToggleButton) bindings[33]
                , (android.widget.ToggleButton) bindings[42]
                , (android.widget.ToggleButton) bindings[43]
                , (android.widget.ToggleButton) bindings[34]
                , (android.widget.ToggleButton) bindings[35]
                , (android.widget.ToggleButton) bindings[36]
                , (android.widget.ToggleButton) bindings[37]
                , (android.widget.ToggleButton) bindings[38]
                , (android.widget.ToggleButton) bindings[39]
                , (android.widget.ToggleButton) bindings[40]
                , (android.widget.ToggleButton) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.Button) bindings[44]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[124]
                , (android.widget.TextView) bindings[125]
                , (net.quavero.carsfinderuk.controls.DelayAutoCompleteTextView) bindings[14]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (net.quavero.carsfinderuk.controls.ETPrice) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[18]
                , (net.quavero.carsfinderuk.controls.ETPrice) bindings[20]
                , (android.widget.TextView) bindings[126]
                , (android.widget.TextView) bindings[127]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.ToggleButton) bindings[104]
                , (android.widget.ToggleButton) bindings[105]
                , (android.widget.ToggleButton) bindings[106]
                , (android.widget.ToggleButton) bindings[107]
                , (android.widget.ToggleButton) bindings[108]
                , (android.widget.ToggleButton) bindings[109]
                , (android.widget.ToggleButton) bindings[110]
                , (android.widget.ToggleButton) bindings[111]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[101]
                , (android.widget.ImageView) bindings[103]
                , (android.widget.TextView) bindings[102]
                , (android.widget.TextView) bindings[128]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.ToggleButton) bindings[83]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
                , (android.widget.ImageView) bindings[81]
                , (android.widget.ToggleButton) bindings[82]
                , (android.widget.ToggleButton) bindings[84]
                , (android.widget.TextView) bindings[80]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.TextView) bindings[129]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (net.quavero.carsfinderuk.controls.ETClearAble) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (android.view.View) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (net.quavero.carsfinderuk.controls.ETClearAble) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[130]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find the view, so that tag is not left
        // on it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; executeBindings has not run yet
        // when the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1, a nonzero value meaning a rebind is pending. This replaces the
            // initial -1 or the 0 that executeBindings left.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It schedules a later rebind that ends in executeBindings rather
        // than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. Once executeBindings has set the flag
            // to 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId and stores nothing, since there are no variable
        // fields to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty or triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
