/*
 * Turns the card_saved_search layout into a typed holder of 61 child views, so callers can use
 * fields instead of repeated findViewById calls. Control always ends in bind: the inflate
 * overloads build the view tree and hand its root to bind. bind looks up each required id in turn
 * and throws on the first one that is absent. Only after every lookup succeeds does it pass the
 * views to the private constructor, which stores them in final fields. A built binding can't
 * change, and it never holds a null view.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * Instances can only be made through bind, directly or through inflate, because the constructor is
 * private. Every public field is final and set once, so a caller that re-binds the same tree gets
 * a new object, not an updated one.
 */
public final class CardSavedSearchBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it, and it is the same
   * object as ssCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ssArrow;

  /**
   * Most filter entries come as a ConstraintLayout, ImageView and TextView triple sharing one
   * prefix (Body, Color, Doors, Engine, Fuel, Location, Mileage, Price, Seats, Sort, Trans, Year).
   * Each triple is looked up separately, so a layout change that drops any one member makes bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout ssBodyCl;

  @NonNull
  public final ImageView ssBodyIcon;

  @NonNull
  public final TextView ssBodyValue;

  @NonNull
  public final TextView ssCarAllTitle;

  @NonNull
  public final TextView ssCarsDetailsBtn;

  @NonNull
  public final ConstraintLayout ssCarsDetailsDialog;

  /**
   * Unlike every other field, this one is not searched for: bind takes it from the root view by
   * cast, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout ssCl;

  @NonNull
  public final ImageView ssCloseDialog;

  @NonNull
  public final ImageView ssCloudIc;

  @NonNull
  public final ConstraintLayout ssColorCl;

  @NonNull
  public final ImageView ssColorIcon;

  @NonNull
  public final TextView ssColorValue;

  @NonNull
  public final Button ssDeleteSearch;

  @NonNull
  public final Button ssDisplayOffers;

  @NonNull
  public final ConstraintLayout ssDoorsCl;

  @NonNull
  public final ImageView ssDoorsIcon;

  @NonNull
  public final TextView ssDoorsValue;

  @NonNull
  public final ConstraintLayout ssEngineCl;

  @NonNull
  public final ImageView ssEngineIcon;

  @NonNull
  public final TextView ssEngineValue;

  /**
   * Looked up by id like its siblings. Whether the triples above sit inside it is decided by the
   * layout XML, not by this class.
   */
  @NonNull
  public final ConstraintLayout ssFiltersCl;

  @NonNull
  public final ConstraintLayout ssFuelCl;

  @NonNull
  public final ImageView ssFuelIcon;

  @NonNull
  public final TextView ssFuelValue;

  /**
   * Typed as the platform android.widget.GridLayout, not a support library class. The XML element
   * for ss_grid must be that exact class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final GridLayout ssGrid;

  @NonNull
  public final ConstraintLayout ssHeaderCl;

  @NonNull
  public final ConstraintLayout ssLocationCl;

  @NonNull
  public final ImageView ssLocationIcon;

  @NonNull
  public final TextView ssLocationValue;

  @NonNull
  public final ConstraintLayout ssMileageCl;

  @NonNull
  public final ImageView ssMileageIcon;

  @NonNull
  public final TextView ssMileageValue;

  @NonNull
  public final ConstraintLayout ssPriceCl;

  @NonNull
  public final ImageView ssPriceIcon;

  @NonNull
  public final TextView ssPriceValue;

  @NonNull
  public final ConstraintLayout ssSeatsCl;

  @NonNull
  public final ImageView ssSeatsIcon;

  @NonNull
  public final TextView ssSeatsValue;

  @NonNull
  public final ConstraintLayout ssSortCl;

  @NonNull
  public final ImageView ssSortIcon;

  @NonNull
  public final TextView ssSortValue;

  /**
   * Typed as the appcompat SwitchCompat. A plain platform Switch under this id would fail the cast
   * in bind rather than be reported as missing.
   */
  @NonNull
  public final SwitchCompat ssSyncSwitch;

  @NonNull
  public final TextView ssTitle;

  /**
   * Five TextView pairs follow, each a value view plus a matching Lbl view. Both halves of every
   * pair are required by bind.
   */
  @NonNull
  public final TextView ssTitleAuto;

  @NonNull
  public final TextView ssTitleAutoLbl;

  @NonNull
  public final TextView ssTitleEbay;

  @NonNull
  public final TextView ssTitleEbayLbl;

  @NonNull
  public final TextView ssTitleGumt;

  @NonNull
  public final TextView ssTitleGumtLbl;

  @NonNull
  public final TextView ssTitleMoto;

  @NonNull
  public final TextView ssTitleMotoLbl;

  @NonNull
  public final TextView ssTitlePark;

  @NonNull
  public final TextView ssTitleParkLbl;

  @NonNull
  public final ConstraintLayout ssTransCl;

  @NonNull
  public final ImageView ssTransIcon;

  @NonNull
  public final TextView ssTransValue;

  @NonNull
  public final ConstraintLayout ssYearCl;

  @NonNull
  public final ImageView ssYearIcon;

  @NonNull
  public final TextView ssYearValue;

  /**
   * The only field declared as plain View, so bind accepts any view class under this id without a
   * cast failure.
   */
  @NonNull
  public final View view10;

  /**
   * Takes 62 arguments (the root plus 61 views) and checks none of them. bind guarantees non-null
   * values, and its call must list the arguments in exactly this order. Two neighbours of the same
   * type swapped by mistake would still compile but bind the wrong views.
   */
  private CardSavedSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ssArrow,
      @NonNull ConstraintLayout ssBodyCl, @NonNull ImageView ssBodyIcon,
      @NonNull TextView ssBodyValue, @NonNull TextView ssCarAllTitle,
      @NonNull TextView ssCarsDetailsBtn, @NonNull ConstraintLayout ssCarsDetailsDialog,
      @NonNull ConstraintLayout ssCl, @NonNull ImageView ssCloseDialog, @NonNull ImageView ssCloudIc,
      @NonNull ConstraintLayout ssColorCl, @NonNull ImageView ssColorIcon,
      @NonNull TextView ssColorValue, @NonNull Button ssDeleteSearch, @NonNull Button ssDisplayOffers,
      @NonNull ConstraintLayout ssDoorsCl, @NonNull ImageView ssDoorsIcon,
      @NonNull TextView ssDoorsValue, @NonNull ConstraintLayout ssEngineCl,
      @NonNull ImageView ssEngineIcon, @NonNull TextView ssEngineValue,
      @NonNull ConstraintLayout ssFiltersCl, @NonNull ConstraintLayout ssFuelCl,
      @NonNull ImageView ssFuelIcon, @NonNull TextView ssFuelValue, @NonNull GridLayout ssGrid,
      @NonNull ConstraintLayout ssHeaderCl, @NonNull ConstraintLayout ssLocationCl,
      @NonNull ImageView ssLocationIcon, @NonNull TextView ssLocationValue,
      @NonNull ConstraintLayout ssMileageCl, @NonNull ImageView ssMileageIcon,
      @NonNull TextView ssMileageValue, @NonNull ConstraintLayout ssPriceCl,
      @NonNull ImageView ssPriceIcon, @NonNull TextView ssPriceValue,
      @NonNull ConstraintLayout ssSeatsCl, @NonNull ImageView ssSeatsIcon,
      @NonNull TextView ssSeatsValue, @NonNull ConstraintLayout ssSortCl,
      @NonNull ImageView ssSortIcon, @NonNull TextView ssSortValue,
      @NonNull SwitchCompat ssSyncSwitch, @NonNull TextView ssTitle, @NonNull TextView ssTitleAuto,
      @NonNull TextView ssTitleAutoLbl, @NonNull TextView ssTitleEbay,
      @NonNull TextView ssTitleEbayLbl, @NonNull TextView ssTitleGumt,
      @NonNull TextView ssTitleGumtLbl, @NonNull TextView ssTitleMoto,
      @NonNull TextView ssTitleMotoLbl, @NonNull TextView ssTitlePark,
      @NonNull TextView ssTitleParkLbl, @NonNull ConstraintLayout ssTransCl,
      @NonNull ImageView ssTransIcon, @NonNull TextView ssTransValue,
      @NonNull ConstraintLayout ssYearCl, @NonNull ImageView ssYearIcon,
      @NonNull TextView ssYearValue, @NonNull View view10) {
    // Stored as the root so getRoot can return the narrower ConstraintLayout type the ViewBinding
    // contract allows.
    this.rootView = rootView;
    this.ssArrow = ssArrow;
    this.ssBodyCl = ssBodyCl;
    this.ssBodyIcon = ssBodyIcon;
    this.ssBodyValue = ssBodyValue;
    this.ssCarAllTitle = ssCarAllTitle;
    this.ssCarsDetailsBtn = ssCarsDetailsBtn;
    this.ssCarsDetailsDialog = ssCarsDetailsDialog;
    this.ssCl = ssCl;
    this.ssCloseDialog = ssCloseDialog;
    this.ssCloudIc = ssCloudIc;
    this.ssColorCl = ssColorCl;
    this.ssColorIcon = ssColorIcon;
    this.ssColorValue = ssColorValue;
    this.ssDeleteSearch = ssDeleteSearch;
    this.ssDisplayOffers = ssDisplayOffers;
    this.ssDoorsCl = ssDoorsCl;
    this.ssDoorsIcon = ssDoorsIcon;
    this.ssDoorsValue = ssDoorsValue;
    this.ssEngineCl = ssEngineCl;
    this.ssEngineIcon = ssEngineIcon;
    this.ssEngineValue = ssEngineValue;
    this.ssFiltersCl = ssFiltersCl;
    this.ssFuelCl = ssFuelCl;
    this.ssFuelIcon = ssFuelIcon;
    this.ssFuelValue = ssFuelValue;
    this.ssGrid = ssGrid;
    this.ssHeaderCl = ssHeaderCl;
    this.ssLocationCl = ssLocationCl;
    this.ssLocationIcon = ssLocationIcon;
    this.ssLocationValue = ssLocationValue;
    this.ssMileageCl = ssMileageCl;
    this.ssMileageIcon = ssMileageIcon;
    this.ssMileageValue = ssMileageValue;
    this.ssPriceCl = ssPriceCl;
    this.ssPriceIcon = ssPriceIcon;
    this.ssPriceValue = ssPriceValue;
    this.ssSeatsCl = ssSeatsCl;
    this.ssSeatsIcon = ssSeatsIcon;
    this.ssSeatsValue = ssSeatsValue;
    this.ssSortCl = ssSortCl;
    this.ssSortIcon = ssSortIcon;
    this.ssSortValue = ssSortValue;
    this.ssSyncSwitch = ssSyncSwitch;
    this.ssTitle = ssTitle;
    this.ssTitleAuto = ssTitleAuto;
    this.ssTitleAutoLbl = ssTitleAutoLbl;
    this.ssTitleEbay = ssTitleEbay;
    this.ssTitleEbayLbl = ssTitleEbayLbl;
    this.ssTitleGumt = ssTitleGumt;
    this.ssTitleGumtLbl = ssTitleGumtLbl;
    this.ssTitleMoto = ssTitleMoto;
    this.ssTitleMotoLbl = ssTitleMotoLbl;
    this.ssTitlePark = ssTitlePark;
    this.ssTitleParkLbl = ssTitleParkLbl;
    this.ssTransCl = ssTransCl;
    this.ssTransIcon = ssTransIcon;
    this.ssTransValue = ssTransValue;
    this.ssYearCl = ssYearCl;
    this.ssYearIcon = ssYearIcon;
    this.ssYearValue = ssYearValue;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as ssCl and the first argument bind received. It does not inflate
    // again.
    return rootView;
  }

  @NonNull
  public static CardSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. By LayoutInflater rules, the root's layout_ attributes from the XML
    // then yield no LayoutParams, and the returned root is not attached anywhere until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // cast the parent. Passing parent still lets the inflater build LayoutParams of the parent's
    // type.
    View root = inflater.inflate(R.layout.card_saved_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation has already finished, so any missing id found in bind means the layout file and
    // this class disagree.
    return bind(root);
  }

  @NonNull
  public static CardSavedSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. That
    // id is the one named in the exception.
    int id;
    // Every successful path returns from inside this block. Reaching the code after it is only
    // possible through a break, so no flag or null check is needed there.
    missingId: {
      id = R.id.ss_arrow;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type on assignment. A view with this id but the wrong class therefore
      // raises ClassCastException here instead of going to the break.
      ImageView ssArrow = ViewBindings.findChildViewById(rootView, id);
      if (ssArrow == null) {
        break missingId;
      }

      id = R.id.ss_body_cl;
      ConstraintLayout ssBodyCl = ViewBindings.findChildViewById(rootView, id);
      if (ssBodyCl == null) {
        break missingId;
      }

      id = R.id.ss_body_icon;
      ImageView ssBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssBodyIcon == null) {
        break missingId;
      }

      id = R.id.ss_body_value;
      TextView ssBodyValue = ViewBindings.findChildViewById(rootView, id);
      if (ssBodyValue == null) {
        break missingId;
      }

      id = R.id.ss_car_all_title;
      TextView ssCarAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssCarAllTitle == null) {
        break missingId;
      }

      id = R.id.ss_cars_details_btn;
      TextView ssCarsDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssCarsDetailsBtn == null) {
        break missingId;
      }

      id = R.id.ss_cars_details_dialog;
      ConstraintLayout ssCarsDetailsDialog = ViewBindings.findChildViewById(rootView, id);
      if (ssCarsDetailsDialog == null) {
        break missingId;
      }

      // ss_cl is not searched for, because the code assumes the root carries it. No id is
      // assigned, so if the cast fails the ClassCastException escapes, and id still refers to
      // ss_cars_details_dialog, though no message uses it.
      ConstraintLayout ssCl = (ConstraintLayout) rootView;

      id = R.id.ss_close_dialog;
      ImageView ssCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ssCloseDialog == null) {
        break missingId;
      }

      id = R.id.ss_cloud_ic;
      ImageView ssCloudIc = ViewBindings.findChildViewById(rootView, id);
      if (ssCloudIc == null) {
        break missingId;
      }

      id = R.id.ss_color_cl;
      ConstraintLayout ssColorCl = ViewBindings.findChildViewById(rootView, id);
      if (ssColorCl == null) {
        break missingId;
      }

      id = R.id.ss_color_icon;
      ImageView ssColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssColorIcon == null) {
        break missingId;
      }

      id = R.id.ss_color_value;
      TextView ssColorValue = ViewBindings.findChildViewById(rootView, id);
      if (ssColorValue == null) {
        break missingId;
      }

      id = R.id.ss_delete_search;
      // Declared as Button, so a MaterialButton or any other Button subclass in the XML is
      // accepted, but an ImageButton is not, since it does not extend Button.
      Button ssDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (ssDeleteSearch == null) {
        break missingId;
      }

      id = R.id.ss_display_offers;
      Button ssDisplayOffers = ViewBindings.findChildViewById(rootView, id);
      if (ssDisplayOffers == null) {
        break missingId;
      }

      id = R.id.ss_doors_cl;
      ConstraintLayout ssDoorsCl = ViewBindings.findChildViewById(rootView, id);
      if (ssDoorsCl == null) {
        break missingId;
      }

      id = R.id.ss_doors_icon;
      ImageView ssDoorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssDoorsIcon == null) {
        break missingId;
      }

      id = R.id.ss_doors_value;
      TextView ssDoorsValue = ViewBindings.findChildViewById(rootView, id);
      if (ssDoorsValue == null) {
        break missingId;
      }

      id = R.id.ss_engine_cl;
      ConstraintLayout ssEngineCl = ViewBindings.findChildViewById(rootView, id);
      if (ssEngineCl == null) {
        break missingId;
      }

      id = R.id.ss_engine_icon;
      ImageView ssEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssEngineIcon == null) {
        break missingId;
      }

      id = R.id.ss_engine_value;
      TextView ssEngineValue = ViewBindings.findChildViewById(rootView, id);
      if (ssEngineValue == null) {
        break missingId;
      }

      id = R.id.ss_filters_cl;
      ConstraintLayout ssFiltersCl = ViewBindings.findChildViewById(rootView, id);
      if (ssFiltersCl == null) {
        break missingId;
      }

      id = R.id.ss_fuel_cl;
      ConstraintLayout ssFuelCl = ViewBindings.findChildViewById(rootView, id);
      if (ssFuelCl == null) {
        break missingId;
      }

      id = R.id.ss_fuel_icon;
      ImageView ssFuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssFuelIcon == null) {
        break missingId;
      }

      id = R.id.ss_fuel_value;
      TextView ssFuelValue = ViewBindings.findChildViewById(rootView, id);
      if (ssFuelValue == null) {
        break missingId;
      }

      id = R.id.ss_grid;
      // A GridLayout from a different package under this id fails the cast here, even though it
      // would render the same.
      GridLayout ssGrid = ViewBindings.findChildViewById(rootView, id);
      if (ssGrid == null) {
        break missingId;
      }

      id = R.id.ss_header_cl;
      ConstraintLayout ssHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (ssHeaderCl == null) {
        break missingId;
      }

      id = R.id.ss_location_cl;
      ConstraintLayout ssLocationCl = ViewBindings.findChildViewById(rootView, id);
      if (ssLocationCl == null) {
        break missingId;
      }

      id = R.id.ss_location_icon;
      ImageView ssLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssLocationIcon == null) {
        break missingId;
      }

      id = R.id.ss_location_value;
      TextView ssLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (ssLocationValue == null) {
        break missingId;
      }

      id = R.id.ss_mileage_cl;
      ConstraintLayout ssMileageCl = ViewBindings.findChildViewById(rootView, id);
      if (ssMileageCl == null) {
        break missingId;
      }

      id = R.id.ss_mileage_icon;
      ImageView ssMileageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssMileageIcon == null) {
        break missingId;
      }

      id = R.id.ss_mileage_value;
      TextView ssMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (ssMileageValue == null) {
        break missingId;
      }

      id = R.id.ss_price_cl;
      ConstraintLayout ssPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (ssPriceCl == null) {
        break missingId;
      }

      id = R.id.ss_price_icon;
      ImageView ssPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssPriceIcon == null) {
        break missingId;
      }

      id = R.id.ss_price_value;
      TextView ssPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (ssPriceValue == null) {
        break missingId;
      }

      id = R.id.ss_seats_cl;
      ConstraintLayout ssSeatsCl = ViewBindings.findChildViewById(rootView, id);
      if (ssSeatsCl == null) {
        break missingId;
      }

      id = R.id.ss_seats_icon;
      ImageView ssSeatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssSeatsIcon == null) {
        break missingId;
      }

      id = R.id.ss_seats_value;
      TextView ssSeatsValue = ViewBindings.findChildViewById(rootView, id);
      if (ssSeatsValue == null) {
        break missingId;
      }

      id = R.id.ss_sort_cl;
      ConstraintLayout ssSortCl = ViewBindings.findChildViewById(rootView, id);
      if (ssSortCl == null) {
        break missingId;
      }

      id = R.id.ss_sort_icon;
      ImageView ssSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssSortIcon == null) {
        break missingId;
      }

      id = R.id.ss_sort_value;
      TextView ssSortValue = ViewBindings.findChildViewById(rootView, id);
      if (ssSortValue == null) {
        break missingId;
      }

      id = R.id.ss_sync_switch;
      // Checked in the same way as the others, so a missing switch stops the whole bind. There is
      // no optional path for views that only some layout variants contain.
      SwitchCompat ssSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ssSyncSwitch == null) {
        break missingId;
      }

      id = R.id.ss_title;
      TextView ssTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssTitle == null) {
        break missingId;
      }

      id = R.id.ss_title_auto;
      // Each value/label pair is checked value-first. With both views of one pair absent, the
      // message names the value view's id.
      TextView ssTitleAuto = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleAuto == null) {
        break missingId;
      }

      id = R.id.ss_title_auto_lbl;
      TextView ssTitleAutoLbl = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleAutoLbl == null) {
        break missingId;
      }

      id = R.id.ss_title_ebay;
      TextView ssTitleEbay = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleEbay == null) {
        break missingId;
      }

      id = R.id.ss_title_ebay_lbl;
      TextView ssTitleEbayLbl = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleEbayLbl == null) {
        break missingId;
      }

      id = R.id.ss_title_gumt;
      TextView ssTitleGumt = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleGumt == null) {
        break missingId;
      }

      id = R.id.ss_title_gumt_lbl;
      TextView ssTitleGumtLbl = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleGumtLbl == null) {
        break missingId;
      }

      id = R.id.ss_title_moto;
      TextView ssTitleMoto = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleMoto == null) {
        break missingId;
      }

      id = R.id.ss_title_moto_lbl;
      TextView ssTitleMotoLbl = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleMotoLbl == null) {
        break missingId;
      }

      id = R.id.ss_title_park;
      TextView ssTitlePark = ViewBindings.findChildViewById(rootView, id);
      if (ssTitlePark == null) {
        break missingId;
      }

      id = R.id.ss_title_park_lbl;
      TextView ssTitleParkLbl = ViewBindings.findChildViewById(rootView, id);
      if (ssTitleParkLbl == null) {
        break missingId;
      }

      id = R.id.ss_trans_cl;
      ConstraintLayout ssTransCl = ViewBindings.findChildViewById(rootView, id);
      if (ssTransCl == null) {
        break missingId;
      }

      id = R.id.ss_trans_icon;
      ImageView ssTransIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssTransIcon == null) {
        break missingId;
      }

      id = R.id.ss_trans_value;
      TextView ssTransValue = ViewBindings.findChildViewById(rootView, id);
      if (ssTransValue == null) {
        break missingId;
      }

      id = R.id.ss_year_cl;
      ConstraintLayout ssYearCl = ViewBindings.findChildViewById(rootView, id);
      if (ssYearCl == null) {
        break missingId;
      }

      id = R.id.ss_year_icon;
      ImageView ssYearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ssYearIcon == null) {
        break missingId;
      }

      id = R.id.ss_year_value;
      TextView ssYearValue = ViewBindings.findChildViewById(rootView, id);
      if (ssYearValue == null) {
        break missingId;
      }

      id = R.id.view10;
      // The last of 60 searches, one per field except ssCl. Only if this succeeds can the
      // constructor run.
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // rootView is cast a second time here, which can't fail since the same cast at ssCl already
      // succeeded. This makes the first and ninth arguments the same object.
      return new CardSavedSearchBinding((ConstraintLayout) rootView, ssArrow, ssBodyCl, ssBodyIcon,
          ssBodyValue, ssCarAllTitle, ssCarsDetailsBtn, ssCarsDetailsDialog, ssCl, ssCloseDialog,
          ssCloudIc, ssColorCl, ssColorIcon, ssColorValue, ssDeleteSearch, ssDisplayOffers,
          ssDoorsCl, ssDoorsIcon, ssDoorsValue, ssEngineCl, ssEngineIcon, ssEngineValue, ssFiltersCl,
          ssFuelCl, ssFuelIcon, ssFuelValue, ssGrid, ssHeaderCl, ssLocationCl, ssLocationIcon,
          ssLocationValue, ssMileageCl, ssMileageIcon, ssMileageValue, ssPriceCl, ssPriceIcon,
          ssPriceValue, ssSeatsCl, ssSeatsIcon, ssSeatsValue, ssSortCl, ssSortIcon, ssSortValue,
          ssSyncSwitch, ssTitle, ssTitleAuto, ssTitleAutoLbl, ssTitleEbay, ssTitleEbayLbl,
          ssTitleGumt, ssTitleGumtLbl, ssTitleMoto, ssTitleMotoLbl, ssTitlePark, ssTitleParkLbl,
          ssTransCl, ssTransIcon, ssTransValue, ssYearCl, ssYearIcon, ssYearValue, view10);
    }
    // getResourceName gives the full "package:type/entry" form. For a missing arrow view the
    // message would end in "net.quavero.carsfinderuk:id/ss_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported, in lookup order. For example, if ss_fuel_icon and
    // ss_title are both missing, the break happens at ss_fuel_icon, so that id is named and
    // ss_title is never checked. A NullPointerException is thrown, not a checked exception, so
    // callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
