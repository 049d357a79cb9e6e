/*
 * Holds typed references to the views of the fragment_filters layout, so a filters screen can read
 * and set its controls without looking views up by id. Instances come from the static inflate and
 * bind methods, which hand R.layout.fragment_filters and a binding component to the
 * ViewDataBinding helpers; those helpers produce the binding, whose views reach the protected
 * constructor and are stored in final fields. Sections for doors, engine, fuel, mileage, seats and
 * transmission each pair a ConstraintLayout with a clear ImageView, a value TextView and a run of
 * ToggleButtons. Once the constructor returns, the set of referenced views is fixed, since every
 * field is final.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.DelayAutoCompleteTextView;
import net.quavero.carsfinderuk.controls.ETClearAble;
import net.quavero.carsfinderuk.controls.ETPrice;

/**
 * Abstract, so callers never construct it with new; they obtain an instance through inflate or
 * bind. It extends ViewDataBinding, so getRoot() and the base binding behaviour come from that
 * class rather than from anything declared here.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final AdView filtersAd;

  @NonNull
  public final ConstraintLayout filtersAdCl;

  /**
   * The colour choices are plain TextViews, not ToggleButtons. A TextView has no checked state of
   * its own, so any picked look for a colour is whatever the using code sets on it.
   * filtersColorChosen is a separate TextView that sorts between the colour names.
   */
  @NonNull
  public final TextView filtersBeige;

  @NonNull
  public final TextView filtersBlack;

  @NonNull
  public final TextView filtersBlue;

  @NonNull
  public final ConstraintLayout filtersBodyCl;

  @NonNull
  public final ImageView filtersBodyClear;

  /**
   * Each body style (convertible, coupe, estate, hatchback, Mpv, saloon, suv) is made of three
   * fields: a ConstraintLayout box, an ImageView icon and a TextView title. Adding or removing a
   * style means adding or removing all three, both here and in the constructor.
   */
  @NonNull
  public final ConstraintLayout filtersBodyConvertibleBox;

  @NonNull
  public final ImageView filtersBodyConvertibleIc;

  @NonNull
  public final TextView filtersBodyConvertibleTitle;

  @NonNull
  public final ConstraintLayout filtersBodyCoupeBox;

  @NonNull
  public final ImageView filtersBodyCoupeIc;

  @NonNull
  public final TextView filtersBodyCoupeTitle;

  @NonNull
  public final Button filtersBodyDetails;

  @NonNull
  public final ConstraintLayout filtersBodyEstateBox;

  @NonNull
  public final ImageView filtersBodyEstateIc;

  @NonNull
  public final TextView filtersBodyEstateTitle;

  @NonNull
  public final ConstraintLayout filtersBodyHatchbackBox;

  @NonNull
  public final ImageView filtersBodyHatchbackIc;

  @NonNull
  public final TextView filtersBodyHatchbackTitle;

  @NonNull
  public final ConstraintLayout filtersBodyMpvBox;

  @NonNull
  public final ImageView filtersBodyMpvIc;

  @NonNull
  public final TextView filtersBodyMpvTitle;

  @NonNull
  public final ConstraintLayout filtersBodySaloonBox;

  @NonNull
  public final ImageView filtersBodySaloonIc;

  @NonNull
  public final TextView filtersBodySaloonTitle;

  @NonNull
  public final ConstraintLayout filtersBodySuvBox;

  @NonNull
  public final ImageView filtersBodySuvIc;

  @NonNull
  public final TextView filtersBodySuvTitle;

  @NonNull
  public final TextView filtersBodyValue;

  @NonNull
  public final AppCompatButton filtersBrandsBtn;

  @NonNull
  public final TextView filtersBrown;

  @NonNull
  public final TextView filtersColorChosen;

  @NonNull
  public final ConstraintLayout filtersColorCl;

  @NonNull
  public final ImageView filtersColorClear;

  @NonNull
  public final ConstraintLayout filtersColorHeader;

  @NonNull
  public final TextView filtersColorTitle;

  /**
   * One of the two Spinner fields; the other is filtersSortBySp. Both are ordinary Android
   * Spinners, so their entries come from whatever adapter the using code sets.
   */
  @NonNull
  public final Spinner filtersDistanceSpinner;

  @NonNull
  public final TextView filtersDistanceTitle;

  /**
   * filtersDoors2 to filtersDoors5 are independent ToggleButtons. Nothing here groups them, so
   * whether one or several may be on at once depends entirely on the code that listens to them.
   */
  @NonNull
  public final ToggleButton filtersDoors2;

  @NonNull
  public final ToggleButton filtersDoors3;

  @NonNull
  public final ToggleButton filtersDoors4;

  @NonNull
  public final ToggleButton filtersDoors5;

  @NonNull
  public final ConstraintLayout filtersDoorsCl;

  @NonNull
  public final ImageView filtersDoorsClear;

  @NonNull
  public final TextView filtersDoorsValue;

  /**
   * Engine toggles sort as text, not as numbers: 1999, 2999, 3999, 4999, then 999, then Cl, Clear,
   * Over4999 and Value. filtersEngine999 therefore comes after filtersEngine4999 both here and in
   * the constructor, even though its name holds the smallest number.
   */
  @NonNull
  public final ToggleButton filtersEngine1999;

  @NonNull
  public final ToggleButton filtersEngine2999;

  @NonNull
  public final ToggleButton filtersEngine3999;

  @NonNull
  public final ToggleButton filtersEngine4999;

  @NonNull
  public final ToggleButton filtersEngine999;

  @NonNull
  public final ConstraintLayout filtersEngineCl;

  @NonNull
  public final ImageView filtersEngineClear;

  @NonNull
  public final ToggleButton filtersEngineOver4999;

  @NonNull
  public final TextView filtersEngineValue;

  @NonNull
  public final ConstraintLayout filtersFuelCl;

  @NonNull
  public final ImageView filtersFuelClear;

  @NonNull
  public final Button filtersFuelDetails;

  @NonNull
  public final ToggleButton filtersFuelDiesel;

  @NonNull
  public final ToggleButton filtersFuelElectric;

  @NonNull
  public final ToggleButton filtersFuelHybrid;

  @NonNull
  public final ToggleButton filtersFuelLpg;

  @NonNull
  public final ToggleButton filtersFuelPetrol;

  @NonNull
  public final TextView filtersFuelValue;

  @NonNull
  public final TextView filtersGold;

  @NonNull
  public final TextView filtersGray;

  @NonNull
  public final TextView filtersGreen;

  @NonNull
  public final AppCompatButton filtersLoadLast;

  @NonNull
  public final ConstraintLayout filtersLocationCl;

  /**
   * Mileage toggles also sort as text, giving the order 10, 100, 110, 20, 30, 40, 50, 60, 70, 80,
   * 90. Any code that walks these fields in declaration order visits 100 and 110 before 20, so
   * numeric order must come from the names, not the position.
   */
  @NonNull
  public final ToggleButton filtersMileage10;

  @NonNull
  public final ToggleButton filtersMileage100;

  @NonNull
  public final ToggleButton filtersMileage110;

  @NonNull
  public final ToggleButton filtersMileage20;

  @NonNull
  public final ToggleButton filtersMileage30;

  @NonNull
  public final ToggleButton filtersMileage40;

  @NonNull
  public final ToggleButton filtersMileage50;

  @NonNull
  public final ToggleButton filtersMileage60;

  @NonNull
  public final ToggleButton filtersMileage70;

  @NonNull
  public final ToggleButton filtersMileage80;

  @NonNull
  public final ToggleButton filtersMileage90;

  @NonNull
  public final ConstraintLayout filtersMileageCl;

  @NonNull
  public final ImageView filtersMileageClear;

  @NonNull
  public final Button filtersMileageDetails;

  @NonNull
  public final TextView filtersMileageValue;

  @NonNull
  public final TextView filtersOrange;

  @NonNull
  public final TextView filtersPink;

  /**
   * Postcode entry uses DelayAutoCompleteTextView from the app's controls package.
   * filtersPostcodeHr, filtersPriceHr and filtersYearHr are the only three fields typed as a plain
   * View.
   */
  @NonNull
  public final DelayAutoCompleteTextView filtersPostcodeAc;

  @NonNull
  public final View filtersPostcodeHr;

  @NonNull
  public final TextView filtersPostcodeLastTitle;

  @NonNull
  public final TextView filtersPostcodeTitle;

  @NonNull
  public final ConstraintLayout filtersPriceCl;

  /**
   * Both price bounds use ETPrice, and both year bounds use ETClearAble. Both classes come from
   * the app's controls package, so their input behaviour is set there and not in this binding.
   */
  @NonNull
  public final ETPrice filtersPriceFrom;

  @NonNull
  public final TextView filtersPriceFromTitle;

  @NonNull
  public final View filtersPriceHr;

  @NonNull
  public final ETPrice filtersPriceTo;

  @NonNull
  public final TextView filtersPurple;

  @NonNull
  public final TextView filtersRed;

  /**
   * filtersBrandsBtn, filtersLoadLast and filtersReset are the three AppCompatButton fields. The
   * three Details fields are plain Buttons, and filtersYearGumt is the only MaterialButton.
   */
  @NonNull
  public final AppCompatButton filtersReset;

  /**
   * filtersSeats2 to filtersSeats9 are eight ToggleButtons with single-digit names. For these,
   * text order and numeric order agree, unlike the mileage toggles.
   */
  @NonNull
  public final ToggleButton filtersSeats2;

  @NonNull
  public final ToggleButton filtersSeats3;

  @NonNull
  public final ToggleButton filtersSeats4;

  @NonNull
  public final ToggleButton filtersSeats5;

  @NonNull
  public final ToggleButton filtersSeats6;

  @NonNull
  public final ToggleButton filtersSeats7;

  @NonNull
  public final ToggleButton filtersSeats8;

  @NonNull
  public final ToggleButton filtersSeats9;

  @NonNull
  public final ConstraintLayout filtersSeatsCl;

  @NonNull
  public final ImageView filtersSeatsClear;

  @NonNull
  public final TextView filtersSeatsValue;

  @NonNull
  public final TextView filtersSilver;

  @NonNull
  public final Spinner filtersSortBySp;

  /**
   * The three transmission toggles are not adjacent fields. filtersTransCl and filtersTransClear
   * sort between Automatic and Manual, so code that treats the toggles as a group has to name each
   * one.
   */
  @NonNull
  public final ToggleButton filtersTransAutomatic;

  @NonNull
  public final ConstraintLayout filtersTransCl;

  @NonNull
  public final ImageView filtersTransClear;

  @NonNull
  public final ToggleButton filtersTransManual;

  @NonNull
  public final ToggleButton filtersTransSemiAuto;

  @NonNull
  public final TextView filtersTransValue;

  @NonNull
  public final ConstraintLayout filtersViewMainCl;

  /**
   * filtersViewSv is the only ScrollView field. The view returned by getRoot() comes from the
   * _root argument passed to super, not from any field declared here.
   */
  @NonNull
  public final ScrollView filtersViewSv;

  @NonNull
  public final TextView filtersWhite;

  @NonNull
  public final ConstraintLayout filtersYearCl;

  @NonNull
  public final ETClearAble filtersYearFrom;

  @NonNull
  public final TextView filtersYearFromTitle;

  /**
   * The year warnings are TextViews kept apart from the ETClearAble year inputs. Showing or hiding
   * them is up to the code that reads those inputs.
   */
  @NonNull
  public final TextView filtersYearFromWarning;

  @NonNull
  public final MaterialButton filtersYearGumt;

  @NonNull
  public final View filtersYearHr;

  @NonNull
  public final ConstraintLayout filtersYearInnerCl;

  @NonNull
  public final ETClearAble filtersYearTo;

  @NonNull
  public final TextView filtersYearToWarning;

  @NonNull
  public final TextView filtersYellow;

  /**
   * Arguments bind by position, so this parameter list and the assignments below must keep the
   * order in which views are passed in. Swapping two neighbours of the same type, such as
   * filtersDoors2 and filtersDoors3, would still compile but would wire each field to the other's
   * widget. The constructor is protected, so it is reachable only from subclasses or the same
   * package.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView filtersAd, ConstraintLayout filtersAdCl, TextView filtersBeige, TextView filtersBlack,
      TextView filtersBlue, ConstraintLayout filtersBodyCl, ImageView filtersBodyClear,
      ConstraintLayout filtersBodyConvertibleBox, ImageView filtersBodyConvertibleIc,
      TextView filtersBodyConvertibleTitle, ConstraintLayout filtersBodyCoupeBox,
      ImageView filtersBodyCoupeIc, TextView filtersBodyCoupeTitle, Button filtersBodyDetails,
      ConstraintLayout filtersBodyEstateBox, ImageView filtersBodyEstateIc,
      TextView filtersBodyEstateTitle, ConstraintLayout filtersBodyHatchbackBox,
      ImageView filtersBodyHatchbackIc, TextView filtersBodyHatchbackTitle,
      ConstraintLayout filtersBodyMpvBox, ImageView filtersBodyMpvIc, TextView filtersBodyMpvTitle,
      ConstraintLayout filtersBodySaloonBox, ImageView filtersBodySaloonIc,
      TextView filtersBodySaloonTitle, ConstraintLayout filtersBodySuvBox,
      ImageView filtersBodySuvIc, TextView filtersBodySuvTitle, TextView filtersBodyValue,
      AppCompatButton filtersBrandsBtn, TextView filtersBrown, TextView filtersColorChosen,
      ConstraintLayout filtersColorCl, ImageView filtersColorClear,
      ConstraintLayout filtersColorHeader, TextView filtersColorTitle,
      Spinner filtersDistanceSpinner, TextView filtersDistanceTitle, ToggleButton filtersDoors2,
      ToggleButton filtersDoors3, ToggleButton filtersDoors4, ToggleButton filtersDoors5,
      ConstraintLayout filtersDoorsCl, ImageView filtersDoorsClear, TextView filtersDoorsValue,
      ToggleButton filtersEngine1999, ToggleButton filtersEngine2999, ToggleButton filtersEngine3999,
      ToggleButton filtersEngine4999, ToggleButton filtersEngine999, ConstraintLayout filtersEngineCl,
      ImageView filtersEngineClear, ToggleButton filtersEngineOver4999, TextView filtersEngineValue,
      ConstraintLayout filtersFuelCl, ImageView filtersFuelClear, Button filtersFuelDetails,
      ToggleButton filtersFuelDiesel, ToggleButton filtersFuelElectric,
      ToggleButton filtersFuelHybrid, ToggleButton filtersFuelLpg, ToggleButton filtersFuelPetrol,
      TextView filtersFuelValue, TextView filtersGold, TextView filtersGray, TextView filtersGreen,
      AppCompatButton filtersLoadLast, ConstraintLayout filtersLocationCl,
      ToggleButton filtersMileage10, ToggleButton filtersMileage100, ToggleButton filtersMileage110,
      ToggleButton filtersMileage20, ToggleButton filtersMileage30, ToggleButton filtersMileage40,
      ToggleButton filtersMileage50, ToggleButton filtersMileage60, ToggleButton filtersMileage70,
      ToggleButton filtersMileage80, ToggleButton filtersMileage90, ConstraintLayout filtersMileageCl,
      ImageView filtersMileageClear, Button filtersMileageDetails, TextView filtersMileageValue,
      TextView filtersOrange, TextView filtersPink, DelayAutoCompleteTextView filtersPostcodeAc,
      View filtersPostcodeHr, TextView filtersPostcodeLastTitle, TextView filtersPostcodeTitle,
      ConstraintLayout filtersPriceCl, ETPrice filtersPriceFrom, TextView filtersPriceFromTitle,
      View filtersPriceHr, ETPrice filtersPriceTo, TextView filtersPurple, TextView filtersRed,
      AppCompatButton filtersReset, ToggleButton filtersSeats2, ToggleButton filtersSeats3,
      ToggleButton filtersSeats4, ToggleButton filtersSeats5, ToggleButton filtersSeats6,
      ToggleButton filtersSeats7, ToggleButton filtersSeats8, ToggleButton filtersSeats9,
      ConstraintLayout filtersSeatsCl, ImageView filtersSeatsClear, TextView filtersSeatsValue,
      TextView filtersSilver, Spinner filtersSortBySp, ToggleButton filtersTransAutomatic,
      ConstraintLayout filtersTransCl, ImageView filtersTransClear, ToggleButton filtersTransManual,
      ToggleButton filtersTransSemiAuto, TextView filtersTransValue,
      ConstraintLayout filtersViewMainCl, ScrollView filtersViewSv, TextView filtersWhite,
      ConstraintLayout filtersYearCl, ETClearAble filtersYearFrom, TextView filtersYearFromTitle,
      TextView filtersYearFromWarning, MaterialButton filtersYearGumt, View filtersYearHr,
      ConstraintLayout filtersYearInnerCl, ETClearAble filtersYearTo, TextView filtersYearToWarning,
      TextView filtersYellow) {
    // Java requires this call to come first. It hands the binding component, the root view and
    // _localFieldCount to ViewDataBinding, which keeps the root for getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the matching final field. Nothing here checks for
    // null, so the @NonNull promise on the fields holds only if real views are passed in.
    this.filtersAd = filtersAd;
    this.filtersAdCl = filtersAdCl;
    this.filtersBeige = filtersBeige;
    this.filtersBlack = filtersBlack;
    this.filtersBlue = filtersBlue;
    this.filtersBodyCl = filtersBodyCl;
    this.filtersBodyClear = filtersBodyClear;
    this.filtersBodyConvertibleBox = filtersBodyConvertibleBox;
    this.filtersBodyConvertibleIc = filtersBodyConvertibleIc;
    this.filtersBodyConvertibleTitle = filtersBodyConvertibleTitle;
    this.filtersBodyCoupeBox = filtersBodyCoupeBox;
    this.filtersBodyCoupeIc = filtersBodyCoupeIc;
    this.filtersBodyCoupeTitle = filtersBodyCoupeTitle;
    this.filtersBodyDetails = filtersBodyDetails;
    this.filtersBodyEstateBox = filtersBodyEstateBox;
    this.filtersBodyEstateIc = filtersBodyEstateIc;
    this.filtersBodyEstateTitle = filtersBodyEstateTitle;
    this.filtersBodyHatchbackBox = filtersBodyHatchbackBox;
    this.filtersBodyHatchbackIc = filtersBodyHatchbackIc;
    this.filtersBodyHatchbackTitle = filtersBodyHatchbackTitle;
    this.filtersBodyMpvBox = filtersBodyMpvBox;
    this.filtersBodyMpvIc = filtersBodyMpvIc;
    this.filtersBodyMpvTitle = filtersBodyMpvTitle;
    this.filtersBodySaloonBox = filtersBodySaloonBox;
    this.filtersBodySaloonIc = filtersBodySaloonIc;
    this.filtersBodySaloonTitle = filtersBodySaloonTitle;
    this.filtersBodySuvBox = filtersBodySuvBox;
    this.filtersBodySuvIc = filtersBodySuvIc;
    this.filtersBodySuvTitle = filtersBodySuvTitle;
    this.filtersBodyValue = filtersBodyValue;
    this.filtersBrandsBtn = filtersBrandsBtn;
    this.filtersBrown = filtersBrown;
    this.filtersColorChosen = filtersColorChosen;
    this.filtersColorCl = filtersColorCl;
    this.filtersColorClear = filtersColorClear;
    this.filtersColorHeader = filtersColorHeader;
    this.filtersColorTitle = filtersColorTitle;
    this.filtersDistanceSpinner = filtersDistanceSpinner;
    this.filtersDistanceTitle = filtersDistanceTitle;
    this.filtersDoors2 = filtersDoors2;
    this.filtersDoors3 = filtersDoors3;
    this.filtersDoors4 = filtersDoors4;
    this.filtersDoors5 = filtersDoors5;
    this.filtersDoorsCl = filtersDoorsCl;
    this.filtersDoorsClear = filtersDoorsClear;
    this.filtersDoorsValue = filtersDoorsValue;
    this.filtersEngine1999 = filtersEngine1999;
    this.filtersEngine2999 = filtersEngine2999;
    this.filtersEngine3999 = filtersEngine3999;
    this.filtersEngine4999 = filtersEngine4999;
    this.filtersEngine999 = filtersEngine999;
    this.filtersEngineCl = filtersEngineCl;
    this.filtersEngineClear = filtersEngineClear;
    this.filtersEngineOver4999 = filtersEngineOver4999;
    this.filtersEngineValue = filtersEngineValue;
    this.filtersFuelCl = filtersFuelCl;
    this.filtersFuelClear = filtersFuelClear;
    this.filtersFuelDetails = filtersFuelDetails;
    this.filtersFuelDiesel = filtersFuelDiesel;
    this.filtersFuelElectric = filtersFuelElectric;
    this.filtersFuelHybrid = filtersFuelHybrid;
    this.filtersFuelLpg = filtersFuelLpg;
    this.filtersFuelPetrol = filtersFuelPetrol;
    this.filtersFuelValue = filtersFuelValue;
    this.filtersGold = filtersGold;
    this.filtersGray = filtersGray;
    this.filtersGreen = filtersGreen;
    this.filtersLoadLast = filtersLoadLast;
    this.filtersLocationCl = filtersLocationCl;
    this.filtersMileage10 = filtersMileage10;
    this.filtersMileage100 = filtersMileage100;
    this.filtersMileage110 = filtersMileage110;
    this.filtersMileage20 = filtersMileage20;
    this.filtersMileage30 = filtersMileage30;
    this.filtersMileage40 = filtersMileage40;
    this.filtersMileage50 = filtersMileage50;
    this.filtersMileage60 = filtersMileage60;
    this.filtersMileage70 = filtersMileage70;
    this.filtersMileage80 = filtersMileage80;
    this.filtersMileage90 = filtersMileage90;
    this.filtersMileageCl = filtersMileageCl;
    this.filtersMileageClear = filtersMileageClear;
    this.filtersMileageDetails = filtersMileageDetails;
    this.filtersMileageValue = filtersMileageValue;
    this.filtersOrange = filtersOrange;
    this.filtersPink = filtersPink;
    this.filtersPostcodeAc = filtersPostcodeAc;
    this.filtersPostcodeHr = filtersPostcodeHr;
    this.filtersPostcodeLastTitle = filtersPostcodeLastTitle;
    this.filtersPostcodeTitle = filtersPostcodeTitle;
    this.filtersPriceCl = filtersPriceCl;
    this.filtersPriceFrom = filtersPriceFrom;
    this.filtersPriceFromTitle = filtersPriceFromTitle;
    this.filtersPriceHr = filtersPriceHr;
    this.filtersPriceTo = filtersPriceTo;
    this.filtersPurple = filtersPurple;
    this.filtersRed = filtersRed;
    this.filtersReset = filtersReset;
    this.filtersSeats2 = filtersSeats2;
    this.filtersSeats3 = filtersSeats3;
    this.filtersSeats4 = filtersSeats4;
    this.filtersSeats5 = filtersSeats5;
    this.filtersSeats6 = filtersSeats6;
    this.filtersSeats7 = filtersSeats7;
    this.filtersSeats8 = filtersSeats8;
    this.filtersSeats9 = filtersSeats9;
    this.filtersSeatsCl = filtersSeatsCl;
    this.filtersSeatsClear = filtersSeatsClear;
    this.filtersSeatsValue = filtersSeatsValue;
    this.filtersSilver = filtersSilver;
    this.filtersSortBySp = filtersSortBySp;
    this.filtersTransAutomatic = filtersTransAutomatic;
    this.filtersTransCl = filtersTransCl;
    this.filtersTransClear = filtersTransClear;
    this.filtersTransManual = filtersTransManual;
    this.filtersTransSemiAuto = filtersTransSemiAuto;
    this.filtersTransValue = filtersTransValue;
    this.filtersViewMainCl = filtersViewMainCl;
    this.filtersViewSv = filtersViewSv;
    this.filtersWhite = filtersWhite;
    this.filtersYearCl = filtersYearCl;
    this.filtersYearFrom = filtersYearFrom;
    this.filtersYearFromTitle = filtersYearFromTitle;
    this.filtersYearFromWarning = filtersYearFromWarning;
    this.filtersYearGumt = filtersYearGumt;
    this.filtersYearHr = filtersYearHr;
    this.filtersYearInnerCl = filtersYearInnerCl;
    this.filtersYearTo = filtersYearTo;
    this.filtersYearToWarning = filtersYearToWarning;
    this.filtersYellow = filtersYellow;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and delegates to the overload below. root and
   * attachToRoot follow LayoutInflater rules: for example, root set to a fragment's container with
   * attachToRoot false uses the container only for layout params and leaves the new view
   * unattached.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as an Object. The explicit type argument makes
    // inflateInternal return this binding type for R.layout.fragment_filters, so the caller needs
    // no cast.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  /**
   * For use when there is no parent: supplies the default component and delegates to the
   * parentless overload below.
   */
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent and no
    // container layout params. The caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as a fragment's existing view, using the default
   * component.
   */
  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the component, the view and the fragment_filters layout id.
    // The cast narrows its ViewDataBinding result to this type.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
