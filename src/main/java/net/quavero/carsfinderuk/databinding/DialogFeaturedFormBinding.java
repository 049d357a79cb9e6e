/*
 * Binds the views of the featured-form dialog layout to typed, final fields so callers can reach
 * them without their own lookups. The two inflate methods build the view tree from
 * R.layout.dialog_featured_form and hand its root to bind. bind finds 21 child views by ID in a
 * fixed order, casts the root to ConstraintLayout and passes everything to the private
 * constructor. Lookup stops at the first missing ID and throws, so a binding either holds every
 * view or is never created; once built, it only holds references and does not change.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;

/**
 * ViewBinding for {@code R.layout.dialog_featured_form}.
 *
 * Binds all the view IDs found in the layout file. {@link #bind(View)} throws if any of them is missing.
 */
public final class DialogFeaturedFormBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to ConstraintLayout so callers need no cast.
     */
    @NonNull private final ConstraintLayout rootView; // The root layout of the dialog

    /**
     * Each public view field is assigned once in the constructor from a bind lookup that has
     * already rejected null, so every field stays non-null for the life of the binding; being
     * final, a caller cannot swap in a different view.
     */
    @NonNull public final AppCompatButton featuredFormCancelBtn;  // Button to cancel the form
    @NonNull public final TextInputEditText featuredFormCompanyNameEt; // Input field for the company name
    @NonNull public final TextInputLayout featuredFormCompanyNameTil;  // Layout wrapper for the company name input
    @NonNull public final TextInputEditText featuredFormDescriptionEt; // Input field for the description
    @NonNull public final TextInputLayout featuredFormDescriptionTil;  // Layout wrapper for the description input
    @NonNull public final AppCompatButton featuredFormDoneBtn;    // Button to submit the form
    @NonNull public final ConstraintLayout featuredFormFooterCl;  // Footer layout of the form
    @NonNull public final TextView featuredFormHeader;            // The form header title
    @NonNull public final ConstraintLayout featuredFormInnerCl;   // Inner layout of the form
    @NonNull public final Spinner featuredFormMakeSpinner;        // Dropdown for selecting the car make
    @NonNull public final Spinner featuredFormModelSpinner;       // Dropdown for selecting the car model
    @NonNull public final TextInputEditText featuredFormPhoneEt;  // Input field for the phone number
    @NonNull public final TextInputLayout featuredFormPhoneTil;   // Layout wrapper for the phone input
    @NonNull public final TextInputEditText featuredFormPostcodeEt; // Input field for the postcode
    @NonNull public final TextInputLayout featuredFormPostcodeTil;  // Layout wrapper for the postcode input
    @NonNull public final ScrollView featuredFormSv;             // Scrollable container for the form
    @NonNull public final TextInputEditText featuredFormTitleEt;  // Input field for the title
    @NonNull public final TextInputLayout featuredFormTitleTil;   // Layout wrapper for the title input
    @NonNull public final Spinner featuredFormYearSpinner;        // Dropdown for selecting the car year
    @NonNull public final GridLayout historyGrid;                // History grid
    @NonNull public final ConstraintLayout historyLocationCl;     // History location layout

    /**
     * Only bind creates instances, so the non-null guarantee depends entirely on its checks.
     * Several parameters share a type (five TextInputEditText, five TextInputLayout, three
     * Spinner, four ConstraintLayout including the root), so if this order and the argument order
     * in bind drift apart the code still compiles but binds a field to the wrong view.
     */
    private DialogFeaturedFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton featuredFormCancelBtn,
            @NonNull TextInputEditText featuredFormCompanyNameEt,
            @NonNull TextInputLayout featuredFormCompanyNameTil,
            @NonNull TextInputEditText featuredFormDescriptionEt,
            @NonNull TextInputLayout featuredFormDescriptionTil,
            @NonNull AppCompatButton featuredFormDoneBtn,
            @NonNull ConstraintLayout featuredFormFooterCl, @NonNull TextView featuredFormHeader,
            @NonNull ConstraintLayout featuredFormInnerCl,
            @NonNull Spinner featuredFormMakeSpinner,
            @NonNull Spinner featuredFormModelSpinner,
            @NonNull TextInputEditText featuredFormPhoneEt,
            @NonNull TextInputLayout featuredFormPhoneTil,
            @NonNull TextInputEditText featuredFormPostcodeEt,
            @NonNull TextInputLayout featuredFormPostcodeTil, @NonNull ScrollView featuredFormSv,
            @NonNull TextInputEditText featuredFormTitleEt,
            @NonNull TextInputLayout featuredFormTitleTil,
            @NonNull Spinner featuredFormYearSpinner, @NonNull GridLayout historyGrid,
            @NonNull ConstraintLayout historyLocationCl) {
        // Plain reference assignments: the fields point at the same view objects that sit in the
        // live hierarchy, so text or state set through a field shows in the dialog.
        this.rootView = rootView;
        this.featuredFormCancelBtn = featuredFormCancelBtn;
        this.featuredFormCompanyNameEt = featuredFormCompanyNameEt;
        this.featuredFormCompanyNameTil = featuredFormCompanyNameTil;
        this.featuredFormDescriptionEt = featuredFormDescriptionEt;
        this.featuredFormDescriptionTil = featuredFormDescriptionTil;
        this.featuredFormDoneBtn = featuredFormDoneBtn;
        this.featuredFormFooterCl = featuredFormFooterCl;
        this.featuredFormHeader = featuredFormHeader;
        this.featuredFormInnerCl = featuredFormInnerCl;
        this.featuredFormMakeSpinner = featuredFormMakeSpinner;
        this.featuredFormModelSpinner = featuredFormModelSpinner;
        this.featuredFormPhoneEt = featuredFormPhoneEt;
        this.featuredFormPhoneTil = featuredFormPhoneTil;
        this.featuredFormPostcodeEt = featuredFormPostcodeEt;
        this.featuredFormPostcodeTil = featuredFormPostcodeTil;
        this.featuredFormSv = featuredFormSv;
        this.featuredFormTitleEt = featuredFormTitleEt;
        this.featuredFormTitleTil = featuredFormTitleTil;
        this.featuredFormYearSpinner = featuredFormYearSpinner;
        this.historyGrid = historyGrid;
        this.historyLocationCl = historyLocationCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view object that was given to bind, which after inflate is the
        // layout's own root rather than any parent it was added to.
        return rootView;
    }


    @NonNull
    public static DialogFeaturedFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the layout's root is inflated without a parent to build
        // its layout params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeaturedFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false and attaching is done by hand below. With
        // false, LayoutInflater returns the layout's own root instead of the parent, and that root
        // is what bind needs to cast to ConstraintLayout; the parent, when given, still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.dialog_featured_form, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is then called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any view passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public static DialogFeaturedFormBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, which the error message then names.
        int id;
        // The labeled block acts as a jump target: any break skips the return and lands on the
        // throw. Because checks run in a fixed order, only the first missing ID is reported; if
        // both featured_form_phone_et and history_grid were absent, the message would name
        // featured_form_phone_et.
        missingId:
        {
            id = R.id.featured_form_cancel_btn;
            // findChildViewById searches the children of rootView and returns the result through
            // an unchecked generic cast. A missing ID gives null and triggers the break, but a
            // view that exists with this ID and a different class fails here with a
            // ClassCastException instead.
            AppCompatButton featuredFormCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormCancelBtn == null) {
                break missingId;
            }

            id = R.id.featured_form_company_name_et;
            TextInputEditText featuredFormCompanyNameEt = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormCompanyNameEt == null) {
                break missingId;
            }

            id = R.id.featured_form_company_name_til;
            TextInputLayout featuredFormCompanyNameTil = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormCompanyNameTil == null) {
                break missingId;
            }

            id = R.id.featured_form_description_et;
            TextInputEditText featuredFormDescriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormDescriptionEt == null) {
                break missingId;
            }

            id = R.id.featured_form_description_til;
            TextInputLayout featuredFormDescriptionTil = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormDescriptionTil == null) {
                break missingId;
            }

            id = R.id.featured_form_done_btn;
            AppCompatButton featuredFormDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormDoneBtn == null) {
                break missingId;
            }

            id = R.id.featured_form_footer_cl;
            ConstraintLayout featuredFormFooterCl = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormFooterCl == null) {
                break missingId;
            }

            id = R.id.featured_form_header;
            TextView featuredFormHeader = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormHeader == null) {
                break missingId;
            }

            id = R.id.featured_form_inner_cl;
            ConstraintLayout featuredFormInnerCl = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormInnerCl == null) {
                break missingId;
            }

            id = R.id.featured_form_make_spinner;
            // The three spinners are only located here; no adapter, items or selection are set on
            // them by this binding.
            Spinner featuredFormMakeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormMakeSpinner == null) {
                break missingId;
            }

            id = R.id.featured_form_model_spinner;
            Spinner featuredFormModelSpinner = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormModelSpinner == null) {
                break missingId;
            }

            id = R.id.featured_form_phone_et;
            TextInputEditText featuredFormPhoneEt = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormPhoneEt == null) {
                break missingId;
            }

            id = R.id.featured_form_phone_til;
            TextInputLayout featuredFormPhoneTil = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormPhoneTil == null) {
                break missingId;
            }

            id = R.id.featured_form_postcode_et;
            TextInputEditText featuredFormPostcodeEt = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormPostcodeEt == null) {
                break missingId;
            }

            id = R.id.featured_form_postcode_til;
            TextInputLayout featuredFormPostcodeTil = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormPostcodeTil == null) {
                break missingId;
            }

            id = R.id.featured_form_sv;
            // The scroll view's own children are not checked for type beyond the IDs listed; the
            // views inside it are found through the same descendant search as the rest.
            ScrollView featuredFormSv = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormSv == null) {
                break missingId;
            }

            id = R.id.featured_form_title_et;
            TextInputEditText featuredFormTitleEt = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormTitleEt == null) {
                break missingId;
            }

            id = R.id.featured_form_title_til;
            TextInputLayout featuredFormTitleTil = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormTitleTil == null) {
                break missingId;
            }

            id = R.id.featured_form_year_spinner;
            Spinner featuredFormYearSpinner = ViewBindings.findChildViewById(rootView, id);
            if (featuredFormYearSpinner == null) {
                break missingId;
            }

            id = R.id.history_grid;
            // The last two IDs use a history_ prefix rather than featured_form_, but are required
            // exactly like the others: a missing one breaks out and is reported by its own
            // resource name.
            GridLayout historyGrid = ViewBindings.findChildViewById(rootView, id);
            if (historyGrid == null) {
                break missingId;
            }

            id = R.id.history_location_cl;
            ConstraintLayout historyLocationCl = ViewBindings.findChildViewById(rootView, id);
            if (historyLocationCl == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned non-null views; the cast of rootView is
            // the one remaining check that can still fail.
            return new DialogFeaturedFormBinding((ConstraintLayout) rootView,
                    featuredFormCancelBtn, featuredFormCompanyNameEt, featuredFormCompanyNameTil,
                    featuredFormDescriptionEt, featuredFormDescriptionTil, featuredFormDoneBtn,
                    featuredFormFooterCl, featuredFormHeader, featuredFormInnerCl,
                    featuredFormMakeSpinner, featuredFormModelSpinner, featuredFormPhoneEt,
                    featuredFormPhoneTil, featuredFormPostcodeEt, featuredFormPostcodeTil,
                    featuredFormSv, featuredFormTitleEt, featuredFormTitleTil,
                    featuredFormYearSpinner, historyGrid, historyLocationCl);
        }
        // Reached only through a break above. The name comes back in package:type/entry form, e.g.
        // "net.quavero.carsfinderuk:id/history_grid", so the message names the exact missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no
        // throws clause, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
