/*
 * Maps this module's data binding layouts to their binding classes in both directions.
 * getDataBinder turns a layout resource ID into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching BindingImpl class. getLayoutId goes the other way, from that
 * tag string back to the resource ID, through InnerLayoutIdLookup. The lookup table, the switch
 * and the tag map must list the same 21 layouts under the same tag strings, or a layout that
 * resolves in one direction fails in the other. collectDependencies names one further mapper from
 * the data binding library.
 */
package net.quavero.carsfinderuk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.databinding.ActivityStartBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentAccountBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentCarsBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentFavoritesBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentFeaturedBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentFiltersBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentHistoryBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentListingBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentMotBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSavedSearchesBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSettingsBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSignForgotBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSignInEmailBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSignUpBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSignUpEmailBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSignVerifyBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentSubsBindingImpl;
import net.quavero.carsfinderuk.databinding.FragmentUserBindingImpl;
import net.quavero.carsfinderuk.databinding.ItemFavoriteBindingImpl;
import net.quavero.carsfinderuk.databinding.ItemOfferBindingImpl;
import net.quavero.carsfinderuk.databinding.ItemOfferFeaturedBindingImpl;

import java.util.ArrayList;
import java.util.List;

/** Normally generated: the module mapper from each data binding layout to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout codes, one per layout, used as the switch labels in getDataBinder. Each must be
     * distinct and greater than zero, because SparseIntArray.get returns 0 for an unknown key and
     * getDataBinder reads 0 as "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYSTART = 1;
    private static final int LAYOUT_FRAGMENTACCOUNT = 2;
    private static final int LAYOUT_FRAGMENTCARS = 3;
    private static final int LAYOUT_FRAGMENTFAVORITES = 4;
    private static final int LAYOUT_FRAGMENTFEATURED = 5;
    private static final int LAYOUT_FRAGMENTFILTERS = 6;
    private static final int LAYOUT_FRAGMENTHISTORY = 7;
    private static final int LAYOUT_FRAGMENTLISTING = 8;
    private static final int LAYOUT_FRAGMENTMOT = 9;
    private static final int LAYOUT_FRAGMENTSAVEDSEARCHES = 10;
    private static final int LAYOUT_FRAGMENTSETTINGS = 11;
    private static final int LAYOUT_FRAGMENTSIGNFORGOT = 12;
    private static final int LAYOUT_FRAGMENTSIGNINEMAIL = 13;
    private static final int LAYOUT_FRAGMENTSIGNUP = 14;
    private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 15;
    private static final int LAYOUT_FRAGMENTSIGNVERIFY = 16;
    private static final int LAYOUT_FRAGMENTSUBS = 17;
    private static final int LAYOUT_FRAGMENTUSER = 18;
    private static final int LAYOUT_ITEMFAVORITE = 19;
    private static final int LAYOUT_ITEMOFFER = 20;
    private static final int LAYOUT_ITEMOFFERFEATURED = 21;

    /**
     * Resource ID to local code; the capacity of 21 matches the entries put below, so filling it
     * never grows the arrays.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

    static {
        // Runs once, when the class is initialized. A layout with a case in getDataBinder but no
        // entry here looks up as 0, and getDataBinder then returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cars, LAYOUT_FRAGMENTCARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_featured, LAYOUT_FRAGMENTFEATURED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filters, LAYOUT_FRAGMENTFILTERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listing, LAYOUT_FRAGMENTLISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mot, LAYOUT_FRAGMENTMOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_searches, LAYOUT_FRAGMENTSAVEDSEARCHES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_forgot, LAYOUT_FRAGMENTSIGNFORGOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_email, LAYOUT_FRAGMENTSIGNINEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_verify, LAYOUT_FRAGMENTSIGNVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subs, LAYOUT_FRAGMENTSUBS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer, LAYOUT_ITEMOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_featured, LAYOUT_ITEMOFFERFEATURED);
    }

    /**
     * Builds the binding for a single-root layout. Example: R.layout.fragment_mot looks up as 9,
     * the switch picks LAYOUT_FRAGMENTMOT, and a view tagged "layout/fragment_mot_0" yields a new
     * FragmentMotBindingImpl. A layoutId outside the table skips all of this, and the method
     * returns null, meaning this mapper has no binding for it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key comes back as 0, which the next check rejects.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is read only once the layout is known to belong here, and a null tag throws
            // RuntimeException before any string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares its constant string with equals. A tag that is not a String, or a
            // String naming another layout or suffix, falls through to that case's
            // IllegalArgumentException, and the message carries the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYSTART: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTACCOUNT: {
                    if ("layout/fragment_account_0".equals(tag)) {
                        return new FragmentAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCARS: {
                    if ("layout/fragment_cars_0".equals(tag)) {
                        return new FragmentCarsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cars is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFAVORITES: {
                    if ("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEATURED: {
                    if ("layout/fragment_featured_0".equals(tag)) {
                        return new FragmentFeaturedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_featured is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFILTERS: {
                    if ("layout/fragment_filters_0".equals(tag)) {
                        return new FragmentFiltersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTHISTORY: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLISTING: {
                    if ("layout/fragment_listing_0".equals(tag)) {
                        return new FragmentListingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_listing is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMOT: {
                    if ("layout/fragment_mot_0".equals(tag)) {
                        return new FragmentMotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mot is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSAVEDSEARCHES: {
                    if ("layout/fragment_saved_searches_0".equals(tag)) {
                        return new FragmentSavedSearchesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_searches is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNFORGOT: {
                    if ("layout/fragment_sign_forgot_0".equals(tag)) {
                        return new FragmentSignForgotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_forgot is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNINEMAIL: {
                    if ("layout/fragment_sign_in_email_0".equals(tag)) {
                        return new FragmentSignInEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in_email is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNUP: {
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new FragmentSignUpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNUPEMAIL: {
                    if ("layout/fragment_sign_up_email_0".equals(tag)) {
                        return new FragmentSignUpEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSIGNVERIFY: {
                    if ("layout/fragment_sign_verify_0".equals(tag)) {
                        return new FragmentSignVerifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_verify is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSUBS: {
                    if ("layout/fragment_subs_0".equals(tag)) {
                        return new FragmentSubsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subs is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUSER: {
                    if ("layout/fragment_user_0".equals(tag)) {
                        return new FragmentUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMFAVORITE: {
                    if ("layout/item_favorite_0".equals(tag)) {
                        return new ItemFavoriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMOFFER: {
                    if ("layout/item_offer_0".equals(tag)) {
                        return new ItemOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMOFFERFEATURED: {
                    if ("layout/item_offer_featured_0".equals(tag)) {
                        return new ItemOfferFeaturedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_featured is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 21
        // codes has a case that either returns or throws.
        return null;
    }

    /**
     * Returns null for every layoutId, so this mapper builds no binding from an array of root
     * views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a layout tag to its layout resource ID, with 0 meaning unknown. Example:
     * "layout/item_offer_0" gives R.layout.item_offer, while null or "layout/item_offer_1" gives
     * 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Short-circuits null. The map holds no null key, so the result would be 0 either way.
        if (tag == null) {
            return 0;
        }
        // The first call here initializes InnerLayoutIdLookup and fills its map. The unboxing is
        // guarded because get returns null for an unknown tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; SparseArray.get returns null for every other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Builds a new list on each call, holding a fresh instance of the data binding library's base
     * adapters mapper as the one dependency this mapper declares.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class. Its table is built on the first convertBrIdToString call, not when the outer
     * class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Built on the first getLayoutId call. Values must be the same R.layout IDs used in
     * INTERNAL_LAYOUT_ID_LOOKUP. The capacity of 21 rounds up to a 32-slot table, which holds all
     * 21 entries without resizing at the default load factor of 0.75 (threshold 24).
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(21);

        static {
            // Every key ends in "_0", like the strings getDataBinder compares. A layout's key must
            // be identical to its case string, or getLayoutId and getDataBinder disagree about
            // that view.
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
            sKeys.put("layout/fragment_cars_0", R.layout.fragment_cars);
            sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
            sKeys.put("layout/fragment_featured_0", R.layout.fragment_featured);
            sKeys.put("layout/fragment_filters_0", R.layout.fragment_filters);
            sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
            sKeys.put("layout/fragment_listing_0", R.layout.fragment_listing);
            sKeys.put("layout/fragment_mot_0", R.layout.fragment_mot);
            sKeys.put("layout/fragment_saved_searches_0", R.layout.fragment_saved_searches);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sign_forgot_0", R.layout.fragment_sign_forgot);
            sKeys.put("layout/fragment_sign_in_email_0", R.layout.fragment_sign_in_email);
            sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
            sKeys.put("layout/fragment_sign_up_email_0", R.layout.fragment_sign_up_email);
            sKeys.put("layout/fragment_sign_verify_0", R.layout.fragment_sign_verify);
            sKeys.put("layout/fragment_subs_0", R.layout.fragment_subs);
            sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
            sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
            sKeys.put("layout/item_offer_0", R.layout.item_offer);
            sKeys.put("layout/item_offer_featured_0", R.layout.item_offer_featured);
        }
    }
}
