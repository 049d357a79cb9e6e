/*
 * Holds final references to the views of the fragment_listing layout, so callers can reach them as
 * typed fields instead of looking them up by id. The static inflate overloads build a new view
 * tree from R.layout.fragment_listing, and bind wraps a tree that was already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one. The constructor is protected and the class is abstract,
 * so instances are created through inflate or bind rather than with new; each view is handed to
 * the constructor and stored once.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.TVAutoInvisible;

public abstract class FragmentListingBinding extends ViewDataBinding {
  /**
   * First of five parallel loader groups, prefixed auto, ebay, gumt, moto and park. Each group has
   * a done icon, a container, a progress bar, a title, a subtitle and a warning text, so code that
   * updates one group must use only the fields carrying that group's prefix.
   */
  @NonNull
  public final ImageView autoDoneIc;

  @NonNull
  public final ConstraintLayout autoLoader;

  @NonNull
  public final ProgressBar autoLoaderPb;

  @NonNull
  public final TextView autoLoaderSubtitle;

  @NonNull
  public final TextView autoLoaderTitle;

  @NonNull
  public final TextView autoLoaderWarn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ebayDoneIc;

  @NonNull
  public final ConstraintLayout ebayLoader;

  @NonNull
  public final ProgressBar ebayLoaderPb;

  @NonNull
  public final TextView ebayLoaderSubtitle;

  @NonNull
  public final TextView ebayLoaderTitle;

  @NonNull
  public final TextView ebayLoaderWarn;

  @NonNull
  public final ImageView gumtDoneIc;

  @NonNull
  public final ConstraintLayout gumtLoader;

  @NonNull
  public final ProgressBar gumtLoaderPb;

  @NonNull
  public final TextView gumtLoaderSubtitle;

  @NonNull
  public final TextView gumtLoaderTitle;

  @NonNull
  public final TextView gumtLoaderWarn;

  /**
   * The header container and the listing loader with its title and subtitle are separate from the
   * five prefixed loader groups above.
   */
  @NonNull
  public final ConstraintLayout listingHeaderCl;

  @NonNull
  public final ConstraintLayout listingLoader;

  /**
   * Typed as the project's TVAutoInvisible control rather than a plain TextView, so any change to
   * that class's API affects every field declared with it here.
   */
  @NonNull
  public final TVAutoInvisible listingLoaderFooterStatus;

  /**
   * A SwipeRefreshLayout wraps its content and draws the pull-to-refresh indicator; refresh
   * callbacks and turning the indicator off are left to the code that holds this binding.
   */
  @NonNull
  public final SwipeRefreshLayout listingSrl;

  @NonNull
  public final WebView listingWebview;

  @NonNull
  public final TextView loaderSubtitle;

  @NonNull
  public final TextView loaderTitle;

  @NonNull
  public final ImageView motoDoneIc;

  @NonNull
  public final ConstraintLayout motoLoader;

  @NonNull
  public final ProgressBar motoLoaderPb;

  @NonNull
  public final TextView motoLoaderSubtitle;

  @NonNull
  public final TextView motoLoaderTitle;

  @NonNull
  public final TextView motoLoaderWarn;

  /**
   * First of twelve label/value pairs (Body, Car, Color, Doors, Engine, Fuel, Location, Mileage,
   * Price, Seats, Transmission, Year), all TVAutoInvisible. The fields are declared in
   * alphabetical order, so their order here says nothing about where they appear on screen.
   */
  @NonNull
  public final TVAutoInvisible noResultsBodyLabel;

  @NonNull
  public final TVAutoInvisible noResultsBodyValue;

  @NonNull
  public final TVAutoInvisible noResultsCarLabel;

  @NonNull
  public final TVAutoInvisible noResultsCarValue;

  @NonNull
  public final TVAutoInvisible noResultsColorLabel;

  @NonNull
  public final TVAutoInvisible noResultsColorValue;

  @NonNull
  public final TVAutoInvisible noResultsDoorsLabel;

  @NonNull
  public final TVAutoInvisible noResultsDoorsValue;

  @NonNull
  public final TVAutoInvisible noResultsEngineLabel;

  @NonNull
  public final TVAutoInvisible noResultsEngineValue;

  /**
   * The filters container, the outer container and the ScrollView further down hold the no-results
   * pairs, the title, the subtitle and the reload button.
   */
  @NonNull
  public final ConstraintLayout noResultsFiltersCl;

  @NonNull
  public final TVAutoInvisible noResultsFuelLabel;

  @NonNull
  public final TVAutoInvisible noResultsFuelValue;

  @NonNull
  public final TVAutoInvisible noResultsLocationLabel;

  @NonNull
  public final TVAutoInvisible noResultsLocationValue;

  @NonNull
  public final TVAutoInvisible noResultsMileageLabel;

  @NonNull
  public final TVAutoInvisible noResultsMileageValue;

  @NonNull
  public final ConstraintLayout noResultsOuterCl;

  @NonNull
  public final TVAutoInvisible noResultsPriceLabel;

  @NonNull
  public final TVAutoInvisible noResultsPriceValue;

  @NonNull
  public final Button noResultsReload;

  @NonNull
  public final TVAutoInvisible noResultsSeatsLabel;

  @NonNull
  public final TVAutoInvisible noResultsSeatsValue;

  @NonNull
  public final TextView noResultsSubtitle;

  @NonNull
  public final ScrollView noResultsSv;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final TVAutoInvisible noResultsTransmissionLabel;

  @NonNull
  public final TVAutoInvisible noResultsTransmissionValue;

  @NonNull
  public final TVAutoInvisible noResultsYearLabel;

  @NonNull
  public final TVAutoInvisible noResultsYearValue;

  /**
   * Paging controls: go-to, next and previous buttons around a page header that is an EditText.
   * Its getText() returns an Editable, so reading a page number from it needs a conversion to
   * String and then parsing.
   */
  @NonNull
  public final Button offersGoToBtn;

  @NonNull
  public final Button offersNextHeaderBtn;

  @NonNull
  public final EditText offersPageHeader;

  @NonNull
  public final Button offersPrevHeaderBtn;

  /**
   * The offers list. The RecyclerView shows nothing until an adapter is attached, and no adapter
   * is set here.
   */
  @NonNull
  public final RecyclerView offersRv;

  @NonNull
  public final ImageView offersSlideUpIv;

  @NonNull
  public final ImageView parkDoneIc;

  @NonNull
  public final ConstraintLayout parkLoader;

  @NonNull
  public final ProgressBar parkLoaderPb;

  @NonNull
  public final TextView parkLoaderSubtitle;

  @NonNull
  public final TextView parkLoaderTitle;

  @NonNull
  public final TextView parkLoaderWarn;

  /**
   * The rate dialog is a ConstraintLayout inside the fragment's own view tree, not an Android
   * Dialog. It is therefore shown and hidden through view state, and it has close, don't-ask,
   * neutral and positive elements.
   */
  @NonNull
  public final ConstraintLayout rateDialog;

  @NonNull
  public final ImageView rateDialogClose;

  @NonNull
  public final Button rateDialogDontAsk;

  @NonNull
  public final ConstraintLayout rateDialogInner;

  @NonNull
  public final TextView rateDialogMsg;

  @NonNull
  public final ConstraintLayout rateDialogNeutralCl;

  @NonNull
  public final ImageView rateDialogNeutralIc;

  @NonNull
  public final TextView rateDialogNeutralTitle;

  @NonNull
  public final ConstraintLayout rateDialogPositiveCl;

  @NonNull
  public final ImageView rateDialogPositiveIc;

  @NonNull
  public final TextView rateDialogPositiveTitle;

  @NonNull
  public final TextView rateDialogTitle;

  @NonNull
  public final View view9;

  /**
   * The parameter order must match the order used by whatever code calls this constructor.
   * Swapping two parameters of the same type, such as two TextViews, would compile and silently
   * bind the wrong views.
   */
  protected FragmentListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoDoneIc, ConstraintLayout autoLoader, ProgressBar autoLoaderPb,
      TextView autoLoaderSubtitle, TextView autoLoaderTitle, TextView autoLoaderWarn,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView ebayDoneIc,
      ConstraintLayout ebayLoader, ProgressBar ebayLoaderPb, TextView ebayLoaderSubtitle,
      TextView ebayLoaderTitle, TextView ebayLoaderWarn, ImageView gumtDoneIc,
      ConstraintLayout gumtLoader, ProgressBar gumtLoaderPb, TextView gumtLoaderSubtitle,
      TextView gumtLoaderTitle, TextView gumtLoaderWarn, ConstraintLayout listingHeaderCl,
      ConstraintLayout listingLoader, TVAutoInvisible listingLoaderFooterStatus,
      SwipeRefreshLayout listingSrl, WebView listingWebview, TextView loaderSubtitle,
      TextView loaderTitle, ImageView motoDoneIc, ConstraintLayout motoLoader,
      ProgressBar motoLoaderPb, TextView motoLoaderSubtitle, TextView motoLoaderTitle,
      TextView motoLoaderWarn, TVAutoInvisible noResultsBodyLabel,
      TVAutoInvisible noResultsBodyValue, TVAutoInvisible noResultsCarLabel,
      TVAutoInvisible noResultsCarValue, TVAutoInvisible noResultsColorLabel,
      TVAutoInvisible noResultsColorValue, TVAutoInvisible noResultsDoorsLabel,
      TVAutoInvisible noResultsDoorsValue, TVAutoInvisible noResultsEngineLabel,
      TVAutoInvisible noResultsEngineValue, ConstraintLayout noResultsFiltersCl,
      TVAutoInvisible noResultsFuelLabel, TVAutoInvisible noResultsFuelValue,
      TVAutoInvisible noResultsLocationLabel, TVAutoInvisible noResultsLocationValue,
      TVAutoInvisible noResultsMileageLabel, TVAutoInvisible noResultsMileageValue,
      ConstraintLayout noResultsOuterCl, TVAutoInvisible noResultsPriceLabel,
      TVAutoInvisible noResultsPriceValue, Button noResultsReload,
      TVAutoInvisible noResultsSeatsLabel, TVAutoInvisible noResultsSeatsValue,
      TextView noResultsSubtitle, ScrollView noResultsSv, TextView noResultsTitle,
      TVAutoInvisible noResultsTransmissionLabel, TVAutoInvisible noResultsTransmissionValue,
      TVAutoInvisible noResultsYearLabel, TVAutoInvisible noResultsYearValue, Button offersGoToBtn,
      Button offersNextHeaderBtn, EditText offersPageHeader, Button offersPrevHeaderBtn,
      RecyclerView offersRv, ImageView offersSlideUpIv, ImageView parkDoneIc,
      ConstraintLayout parkLoader, ProgressBar parkLoaderPb, TextView parkLoaderSubtitle,
      TextView parkLoaderTitle, TextView parkLoaderWarn, ConstraintLayout rateDialog,
      ImageView rateDialogClose, Button rateDialogDontAsk, ConstraintLayout rateDialogInner,
      TextView rateDialogMsg, ConstraintLayout rateDialogNeutralCl, ImageView rateDialogNeutralIc,
      TextView rateDialogNeutralTitle, ConstraintLayout rateDialogPositiveCl,
      ImageView rateDialogPositiveIc, TextView rateDialogPositiveTitle, TextView rateDialogTitle,
      View view9) {
    // The call to super has to come first. It passes the binding component, the root view and the
    // count of observable local fields to ViewDataBinding, which uses that count to track those
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment runs once, and because the fields are final they never point at another view
    // for the life of the binding.
    this.autoDoneIc = autoDoneIc;
    this.autoLoader = autoLoader;
    this.autoLoaderPb = autoLoaderPb;
    this.autoLoaderSubtitle = autoLoaderSubtitle;
    this.autoLoaderTitle = autoLoaderTitle;
    this.autoLoaderWarn = autoLoaderWarn;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.ebayDoneIc = ebayDoneIc;
    this.ebayLoader = ebayLoader;
    this.ebayLoaderPb = ebayLoaderPb;
    this.ebayLoaderSubtitle = ebayLoaderSubtitle;
    this.ebayLoaderTitle = ebayLoaderTitle;
    this.ebayLoaderWarn = ebayLoaderWarn;
    this.gumtDoneIc = gumtDoneIc;
    this.gumtLoader = gumtLoader;
    this.gumtLoaderPb = gumtLoaderPb;
    this.gumtLoaderSubtitle = gumtLoaderSubtitle;
    this.gumtLoaderTitle = gumtLoaderTitle;
    this.gumtLoaderWarn = gumtLoaderWarn;
    this.listingHeaderCl = listingHeaderCl;
    this.listingLoader = listingLoader;
    this.listingLoaderFooterStatus = listingLoaderFooterStatus;
    this.listingSrl = listingSrl;
    this.listingWebview = listingWebview;
    this.loaderSubtitle = loaderSubtitle;
    this.loaderTitle = loaderTitle;
    this.motoDoneIc = motoDoneIc;
    this.motoLoader = motoLoader;
    this.motoLoaderPb = motoLoaderPb;
    this.motoLoaderSubtitle = motoLoaderSubtitle;
    this.motoLoaderTitle = motoLoaderTitle;
    this.motoLoaderWarn = motoLoaderWarn;
    this.noResultsBodyLabel = noResultsBodyLabel;
    this.noResultsBodyValue = noResultsBodyValue;
    this.noResultsCarLabel = noResultsCarLabel;
    this.noResultsCarValue = noResultsCarValue;
    this.noResultsColorLabel = noResultsColorLabel;
    this.noResultsColorValue = noResultsColorValue;
    this.noResultsDoorsLabel = noResultsDoorsLabel;
    this.noResultsDoorsValue = noResultsDoorsValue;
    this.noResultsEngineLabel = noResultsEngineLabel;
    this.noResultsEngineValue = noResultsEngineValue;
    this.noResultsFiltersCl = noResultsFiltersCl;
    this.noResultsFuelLabel = noResultsFuelLabel;
    this.noResultsFuelValue = noResultsFuelValue;
    this.noResultsLocationLabel = noResultsLocationLabel;
    this.noResultsLocationValue = noResultsLocationValue;
    this.noResultsMileageLabel = noResultsMileageLabel;
    this.noResultsMileageValue = noResultsMileageValue;
    this.noResultsOuterCl = noResultsOuterCl;
    this.noResultsPriceLabel = noResultsPriceLabel;
    this.noResultsPriceValue = noResultsPriceValue;
    this.noResultsReload = noResultsReload;
    this.noResultsSeatsLabel = noResultsSeatsLabel;
    this.noResultsSeatsValue = noResultsSeatsValue;
    this.noResultsSubtitle = noResultsSubtitle;
    this.noResultsSv = noResultsSv;
    this.noResultsTitle = noResultsTitle;
    this.noResultsTransmissionLabel = noResultsTransmissionLabel;
    this.noResultsTransmissionValue = noResultsTransmissionValue;
    this.noResultsYearLabel = noResultsYearLabel;
    this.noResultsYearValue = noResultsYearValue;
    this.offersGoToBtn = offersGoToBtn;
    this.offersNextHeaderBtn = offersNextHeaderBtn;
    this.offersPageHeader = offersPageHeader;
    this.offersPrevHeaderBtn = offersPrevHeaderBtn;
    this.offersRv = offersRv;
    this.offersSlideUpIv = offersSlideUpIv;
    this.parkDoneIc = parkDoneIc;
    this.parkLoader = parkLoader;
    this.parkLoaderPb = parkLoaderPb;
    this.parkLoaderSubtitle = parkLoaderSubtitle;
    this.parkLoaderTitle = parkLoaderTitle;
    this.parkLoaderWarn = parkLoaderWarn;
    this.rateDialog = rateDialog;
    this.rateDialogClose = rateDialogClose;
    this.rateDialogDontAsk = rateDialogDontAsk;
    this.rateDialogInner = rateDialogInner;
    this.rateDialogMsg = rateDialogMsg;
    this.rateDialogNeutralCl = rateDialogNeutralCl;
    this.rateDialogNeutralIc = rateDialogNeutralIc;
    this.rateDialogNeutralTitle = rateDialogNeutralTitle;
    this.rateDialogPositiveCl = rateDialogPositiveCl;
    this.rateDialogPositiveIc = rateDialogPositiveIc;
    this.rateDialogPositiveTitle = rateDialogPositiveTitle;
    this.rateDialogTitle = rateDialogTitle;
    this.view9 = view9;
  }

  /**
   * Standard LayoutInflater rules apply. When attachToRoot is true, the new tree is added to root;
   * when it is false, root only supplies layout parameters for the top element.
   */
  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths end at the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_listing with the given root and flag, then
    // returns the binding for the new tree. The explicit type argument lets the result come back
    // as FragmentListingBinding without a cast.
    return ViewDataBinding.<FragmentListingBinding>inflateInternal(inflater, R.layout.fragment_listing, root, attachToRoot, component);
  }

  /**
   * Use this overload when there is no parent. For example, inflate(inflater) calls
   * inflate(inflater, defaultComponent), which calls inflateInternal(inflater,
   * R.layout.fragment_listing, null, false, defaultComponent).
   */
  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the tree stays detached and the layout_
    // attributes on the top element are not applied against any parent.
    return ViewDataBinding.<FragmentListingBinding>inflateInternal(inflater, R.layout.fragment_listing, null, false, component);
  }

  /**
   * Wraps a tree that already exists instead of inflating a new one, so view must be the root of a
   * fragment_listing inflation.
   */
  @NonNull
  public static FragmentListingBinding bind(@NonNull View view) {
    // Uses the same default component as the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method is given the layout id so it can check the view against
    // fragment_listing. Its result has the general binding type and is cast down to this class.
    return (FragmentListingBinding)bind(component, view, R.layout.fragment_listing);
  }
}
