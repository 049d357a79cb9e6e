/*
 * Wraps the card_history layout as a typed set of view references, so callers reach each child
 * through a field instead of repeating id lookups. Callers get an instance from one of the two
 * inflate methods, which inflate the layout and hand its root to bind, or they call bind directly
 * on a view that already holds this layout. bind looks up each required child by id in a fixed
 * order. It then either passes them all to the private constructor or throws, naming the first id
 * it could not find. Once built, an instance holds only final references and does no further
 * lookups, so it reflects the view tree as it was when bind ran.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * Holds 60 public view fields plus the private root, all final and marked non-null. bind backs the
 * non-null promise by never reaching the constructor while any lookup has come back null.
 */
public final class CardHistoryBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException before
   * any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields follow a repeated pattern per attribute row, such as body, colour, doors, fuel and
   * mileage: a ConstraintLayout container ending in Cl, an ImageView icon, a Lbl TextView and a
   * Value TextView. The body, fuel, mileage and year rows also carry a Details TextView.
   */
  @NonNull
  public final ConstraintLayout historyBodyCl;

  @NonNull
  public final TextView historyBodyDetails;

  @NonNull
  public final ImageView historyBodyIcon;

  @NonNull
  public final TextView historyBodyLbl;

  @NonNull
  public final TextView historyBodyValue;

  /**
   * Stands apart from the row groups and has no Cl, Icon or Lbl partner. bind still requires it
   * and checks it sixth, just before taking the root as historyCl.
   */
  @NonNull
  public final TextView historyCarsDetails;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than by
   * lookup. Changes made through historyCl or through getRoot() therefore act on one view.
   */
  @NonNull
  public final ConstraintLayout historyCl;

  @NonNull
  public final ImageView historyCloudIcon;

  @NonNull
  public final ConstraintLayout historyColorCl;

  @NonNull
  public final ImageView historyColorIcon;

  @NonNull
  public final TextView historyColorLbl;

  @NonNull
  public final TextView historyColorValue;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final ConstraintLayout historyDoorsCl;

  @NonNull
  public final ImageView historyDoorsIcon;

  @NonNull
  public final TextView historyDoorsLbl;

  @NonNull
  public final TextView historyDoorsValue;

  @NonNull
  public final ConstraintLayout historyEngineCl;

  @NonNull
  public final ImageView historyEngineIcon;

  @NonNull
  public final TextView historyEngineLbl;

  @NonNull
  public final TextView historyEngineValue;

  @NonNull
  public final ConstraintLayout historyFuelCl;

  @NonNull
  public final TextView historyFuelDetails;

  @NonNull
  public final ImageView historyFuelIcon;

  @NonNull
  public final TextView historyFuelLbl;

  @NonNull
  public final TextView historyFuelValue;

  /**
   * bind only checks that a GridLayout with this id exists below the root. It does not inspect,
   * count or reorder the grid's children, so column and row setup comes entirely from the layout.
   */
  @NonNull
  public final GridLayout historyGrid;

  @NonNull
  public final ConstraintLayout historyHeader;

  @NonNull
  public final ConstraintLayout historyLocationCl;

  @NonNull
  public final ImageView historyLocationIcon;

  @NonNull
  public final TextView historyLocationLbl;

  @NonNull
  public final TextView historyLocationValue;

  @NonNull
  public final ConstraintLayout historyMileageCl;

  @NonNull
  public final TextView historyMileageDetails;

  @NonNull
  public final ImageView historyMileageIcon;

  @NonNull
  public final TextView historyMileageLbl;

  @NonNull
  public final TextView historyMileageValue;

  @NonNull
  public final ConstraintLayout historyPriceCl;

  @NonNull
  public final ImageView historyPriceIcon;

  @NonNull
  public final TextView historyPriceLbl;

  @NonNull
  public final TextView historyPriceValue;

  @NonNull
  public final ConstraintLayout historySeatsCl;

  @NonNull
  public final ImageView historySeatsIcon;

  @NonNull
  public final TextView historySeatsLbl;

  @NonNull
  public final TextView historySeatsValue;

  @NonNull
  public final ConstraintLayout historySortCl;

  @NonNull
  public final ImageView historySortIcon;

  @NonNull
  public final TextView historySortLbl;

  @NonNull
  public final TextView historySortValue;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ConstraintLayout historyTransCl;

  @NonNull
  public final ImageView historyTransIcon;

  @NonNull
  public final TextView historyTransLbl;

  @NonNull
  public final TextView historyTransValue;

  @NonNull
  public final ConstraintLayout historyYearCl;

  @NonNull
  public final TextView historyYearDetails;

  /**
   * A second TextView in the year group beside historyYearValue. Both are mandatory, so removing
   * either from the layout makes every bind call fail.
   */
  @NonNull
  public final TextView historyYearGumtValue;

  @NonNull
  public final ImageView historyYearIcon;

  @NonNull
  public final TextView historyYearLbl;

  @NonNull
  public final TextView historyYearValue;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null. The parameters run in the same order as the fields. Adding a view therefore means
   * changing the field list, this signature, the assignments below and the call in bind together.
   */
  private CardHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyBodyCl, @NonNull TextView historyBodyDetails,
      @NonNull ImageView historyBodyIcon, @NonNull TextView historyBodyLbl,
      @NonNull TextView historyBodyValue, @NonNull TextView historyCarsDetails,
      @NonNull ConstraintLayout historyCl, @NonNull ImageView historyCloudIcon,
      @NonNull ConstraintLayout historyColorCl, @NonNull ImageView historyColorIcon,
      @NonNull TextView historyColorLbl, @NonNull TextView historyColorValue,
      @NonNull TextView historyDate, @NonNull ConstraintLayout historyDoorsCl,
      @NonNull ImageView historyDoorsIcon, @NonNull TextView historyDoorsLbl,
      @NonNull TextView historyDoorsValue, @NonNull ConstraintLayout historyEngineCl,
      @NonNull ImageView historyEngineIcon, @NonNull TextView historyEngineLbl,
      @NonNull TextView historyEngineValue, @NonNull ConstraintLayout historyFuelCl,
      @NonNull TextView historyFuelDetails, @NonNull ImageView historyFuelIcon,
      @NonNull TextView historyFuelLbl, @NonNull TextView historyFuelValue,
      @NonNull GridLayout historyGrid, @NonNull ConstraintLayout historyHeader,
      @NonNull ConstraintLayout historyLocationCl, @NonNull ImageView historyLocationIcon,
      @NonNull TextView historyLocationLbl, @NonNull TextView historyLocationValue,
      @NonNull ConstraintLayout historyMileageCl, @NonNull TextView historyMileageDetails,
      @NonNull ImageView historyMileageIcon, @NonNull TextView historyMileageLbl,
      @NonNull TextView historyMileageValue, @NonNull ConstraintLayout historyPriceCl,
      @NonNull ImageView historyPriceIcon, @NonNull TextView historyPriceLbl,
      @NonNull TextView historyPriceValue, @NonNull ConstraintLayout historySeatsCl,
      @NonNull ImageView historySeatsIcon, @NonNull TextView historySeatsLbl,
      @NonNull TextView historySeatsValue, @NonNull ConstraintLayout historySortCl,
      @NonNull ImageView historySortIcon, @NonNull TextView historySortLbl,
      @NonNull TextView historySortValue, @NonNull TextView historyTitle,
      @NonNull ConstraintLayout historyTransCl, @NonNull ImageView historyTransIcon,
      @NonNull TextView historyTransLbl, @NonNull TextView historyTransValue,
      @NonNull ConstraintLayout historyYearCl, @NonNull TextView historyYearDetails,
      @NonNull TextView historyYearGumtValue, @NonNull ImageView historyYearIcon,
      @NonNull TextView historyYearLbl, @NonNull TextView historyYearValue) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having found every view first.
    this.rootView = rootView;
    this.historyBodyCl = historyBodyCl;
    this.historyBodyDetails = historyBodyDetails;
    this.historyBodyIcon = historyBodyIcon;
    this.historyBodyLbl = historyBodyLbl;
    this.historyBodyValue = historyBodyValue;
    this.historyCarsDetails = historyCarsDetails;
    this.historyCl = historyCl;
    this.historyCloudIcon = historyCloudIcon;
    this.historyColorCl = historyColorCl;
    this.historyColorIcon = historyColorIcon;
    this.historyColorLbl = historyColorLbl;
    this.historyColorValue = historyColorValue;
    this.historyDate = historyDate;
    this.historyDoorsCl = historyDoorsCl;
    this.historyDoorsIcon = historyDoorsIcon;
    this.historyDoorsLbl = historyDoorsLbl;
    this.historyDoorsValue = historyDoorsValue;
    this.historyEngineCl = historyEngineCl;
    this.historyEngineIcon = historyEngineIcon;
    this.historyEngineLbl = historyEngineLbl;
    this.historyEngineValue = historyEngineValue;
    this.historyFuelCl = historyFuelCl;
    this.historyFuelDetails = historyFuelDetails;
    this.historyFuelIcon = historyFuelIcon;
    this.historyFuelLbl = historyFuelLbl;
    this.historyFuelValue = historyFuelValue;
    this.historyGrid = historyGrid;
    this.historyHeader = historyHeader;
    this.historyLocationCl = historyLocationCl;
    this.historyLocationIcon = historyLocationIcon;
    this.historyLocationLbl = historyLocationLbl;
    this.historyLocationValue = historyLocationValue;
    this.historyMileageCl = historyMileageCl;
    this.historyMileageDetails = historyMileageDetails;
    this.historyMileageIcon = historyMileageIcon;
    this.historyMileageLbl = historyMileageLbl;
    this.historyMileageValue = historyMileageValue;
    this.historyPriceCl = historyPriceCl;
    this.historyPriceIcon = historyPriceIcon;
    this.historyPriceLbl = historyPriceLbl;
    this.historyPriceValue = historyPriceValue;
    this.historySeatsCl = historySeatsCl;
    this.historySeatsIcon = historySeatsIcon;
    this.historySeatsLbl = historySeatsLbl;
    this.historySeatsValue = historySeatsValue;
    this.historySortCl = historySortCl;
    this.historySortIcon = historySortIcon;
    this.historySortLbl = historySortLbl;
    this.historySortValue = historySortValue;
    this.historyTitle = historyTitle;
    this.historyTransCl = historyTransCl;
    this.historyTransIcon = historyTransIcon;
    this.historyTransLbl = historyTransLbl;
    this.historyTransValue = historyTransValue;
    this.historyYearCl = historyYearCl;
    this.historyYearDetails = historyYearDetails;
    this.historyYearGumtValue = historyYearGumtValue;
    this.historyYearIcon = historyYearIcon;
    this.historyYearLbl = historyYearLbl;
    this.historyYearValue = historyYearValue;
  }

  /**
   * Returns the ConstraintLayout that bind received, the only reference to the top of the tree
   * besides historyCl, which is the same object. Callers that place this card in a container
   * should add this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root of card_history are not
   * resolved against any container. The resulting view stays detached until a caller adds it
   * somewhere.
   */
  @NonNull
  public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which also keeps the null parent from being
    // dereferenced in the overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used to add the root.
   * Passing a parent with attachToParent false still lets the inflater build layout parameters
   * suited to that parent without attaching the view.
   */
  @NonNull
  public static CardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true.
    // LayoutInflater.inflate with attach set returns the parent instead of the layout root, and
    // bind needs the root to search under and to cast.
    View root = inflater.inflate(R.layout.card_history, parent, false);
    // Attaching happens here, after inflation but before bind, so the root is already in parent's
    // hierarchy when the lookups run. If a lookup then fails, the exception propagates with the
    // view still added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is shared by both inflate paths and by callers that inflated the layout themselves, so
    // all routes apply the same required-view checks.
    return bind(root);
  }

  /**
   * Requires rootView to be the top of a card_history tree whose root is a ConstraintLayout. Every
   * lookup searches beneath rootView. Passing a child of that tree, or a view from another layout,
   * ends in the NullPointerException below or in a ClassCastException.
   */
  @NonNull
  public static CardHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The block ends in a return, so the code after it runs only through a break. Lookups stop at
    // the first missing view, and later ids are never checked in that call.
    missingId: {
      // Each step stores the id before searching, so the error path sees exactly the id that
      // failed. The lookups run in alphabetical order of id name, which decides the reported view
      // when several are missing. For example, if both history_date and history_grid were absent,
      // only history_date would be named.
      id = R.id.history_body_cl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null rather than throwing when nothing matches. The
      // declared variable type casts the match, so a view of another class under this id fails
      // with ClassCastException instead of reaching the null check.
      ConstraintLayout historyBodyCl = ViewBindings.findChildViewById(rootView, id);
      if (historyBodyCl == null) {
        break missingId;
      }

      id = R.id.history_body_details;
      TextView historyBodyDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyBodyDetails == null) {
        break missingId;
      }

      id = R.id.history_body_icon;
      ImageView historyBodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyBodyIcon == null) {
        break missingId;
      }

      id = R.id.history_body_lbl;
      TextView historyBodyLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyBodyLbl == null) {
        break missingId;
      }

      id = R.id.history_body_value;
      TextView historyBodyValue = ViewBindings.findChildViewById(rootView, id);
      if (historyBodyValue == null) {
        break missingId;
      }

      id = R.id.history_cars_details;
      TextView historyCarsDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyCarsDetails == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because the child search never matches the root
      // itself. The cast needs no null check since rootView is non-null, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout historyCl = (ConstraintLayout) rootView;

      id = R.id.history_cloud_icon;
      ImageView historyCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyCloudIcon == null) {
        break missingId;
      }

      id = R.id.history_color_cl;
      ConstraintLayout historyColorCl = ViewBindings.findChildViewById(rootView, id);
      if (historyColorCl == null) {
        break missingId;
      }

      id = R.id.history_color_icon;
      ImageView historyColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyColorIcon == null) {
        break missingId;
      }

      id = R.id.history_color_lbl;
      TextView historyColorLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyColorLbl == null) {
        break missingId;
      }

      id = R.id.history_color_value;
      TextView historyColorValue = ViewBindings.findChildViewById(rootView, id);
      if (historyColorValue == null) {
        break missingId;
      }

      id = R.id.history_date;
      TextView historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_doors_cl;
      ConstraintLayout historyDoorsCl = ViewBindings.findChildViewById(rootView, id);
      if (historyDoorsCl == null) {
        break missingId;
      }

      id = R.id.history_doors_icon;
      ImageView historyDoorsIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyDoorsIcon == null) {
        break missingId;
      }

      id = R.id.history_doors_lbl;
      TextView historyDoorsLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyDoorsLbl == null) {
        break missingId;
      }

      id = R.id.history_doors_value;
      TextView historyDoorsValue = ViewBindings.findChildViewById(rootView, id);
      if (historyDoorsValue == null) {
        break missingId;
      }

      id = R.id.history_engine_cl;
      ConstraintLayout historyEngineCl = ViewBindings.findChildViewById(rootView, id);
      if (historyEngineCl == null) {
        break missingId;
      }

      id = R.id.history_engine_icon;
      ImageView historyEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyEngineIcon == null) {
        break missingId;
      }

      id = R.id.history_engine_lbl;
      TextView historyEngineLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyEngineLbl == null) {
        break missingId;
      }

      id = R.id.history_engine_value;
      TextView historyEngineValue = ViewBindings.findChildViewById(rootView, id);
      if (historyEngineValue == null) {
        break missingId;
      }

      id = R.id.history_fuel_cl;
      ConstraintLayout historyFuelCl = ViewBindings.findChildViewById(rootView, id);
      if (historyFuelCl == null) {
        break missingId;
      }

      id = R.id.history_fuel_details;
      TextView historyFuelDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyFuelDetails == null) {
        break missingId;
      }

      id = R.id.history_fuel_icon;
      ImageView historyFuelIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyFuelIcon == null) {
        break missingId;
      }

      id = R.id.history_fuel_lbl;
      TextView historyFuelLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyFuelLbl == null) {
        break missingId;
      }

      id = R.id.history_fuel_value;
      TextView historyFuelValue = ViewBindings.findChildViewById(rootView, id);
      if (historyFuelValue == null) {
        break missingId;
      }

      // Lookups find views at any depth, so this check does not depend on whether the row
      // containers sit inside the grid or elsewhere below the root. Moving a view between
      // containers in the layout leaves bind unchanged as long as its id and class stay the same.
      id = R.id.history_grid;
      GridLayout historyGrid = ViewBindings.findChildViewById(rootView, id);
      if (historyGrid == null) {
        break missingId;
      }

      id = R.id.history_header;
      ConstraintLayout historyHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }

      id = R.id.history_location_cl;
      ConstraintLayout historyLocationCl = ViewBindings.findChildViewById(rootView, id);
      if (historyLocationCl == null) {
        break missingId;
      }

      id = R.id.history_location_icon;
      ImageView historyLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyLocationIcon == null) {
        break missingId;
      }

      id = R.id.history_location_lbl;
      TextView historyLocationLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyLocationLbl == null) {
        break missingId;
      }

      id = R.id.history_location_value;
      TextView historyLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (historyLocationValue == null) {
        break missingId;
      }

      id = R.id.history_mileage_cl;
      ConstraintLayout historyMileageCl = ViewBindings.findChildViewById(rootView, id);
      if (historyMileageCl == null) {
        break missingId;
      }

      id = R.id.history_mileage_details;
      TextView historyMileageDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyMileageDetails == null) {
        break missingId;
      }

      id = R.id.history_mileage_icon;
      ImageView historyMileageIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyMileageIcon == null) {
        break missingId;
      }

      id = R.id.history_mileage_lbl;
      TextView historyMileageLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyMileageLbl == null) {
        break missingId;
      }

      id = R.id.history_mileage_value;
      TextView historyMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (historyMileageValue == null) {
        break missingId;
      }

      id = R.id.history_price_cl;
      ConstraintLayout historyPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceCl == null) {
        break missingId;
      }

      id = R.id.history_price_icon;
      ImageView historyPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceIcon == null) {
        break missingId;
      }

      id = R.id.history_price_lbl;
      TextView historyPriceLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceLbl == null) {
        break missingId;
      }

      id = R.id.history_price_value;
      TextView historyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceValue == null) {
        break missingId;
      }

      id = R.id.history_seats_cl;
      ConstraintLayout historySeatsCl = ViewBindings.findChildViewById(rootView, id);
      if (historySeatsCl == null) {
        break missingId;
      }

      id = R.id.history_seats_icon;
      ImageView historySeatsIcon = ViewBindings.findChildViewById(rootView, id);
      if (historySeatsIcon == null) {
        break missingId;
      }

      id = R.id.history_seats_lbl;
      TextView historySeatsLbl = ViewBindings.findChildViewById(rootView, id);
      if (historySeatsLbl == null) {
        break missingId;
      }

      id = R.id.history_seats_value;
      TextView historySeatsValue = ViewBindings.findChildViewById(rootView, id);
      if (historySeatsValue == null) {
        break missingId;
      }

      // The sort row follows the same four-view pattern as the attribute rows: container, icon,
      // label and value. All four must exist even if a caller never fills them.
      id = R.id.history_sort_cl;
      ConstraintLayout historySortCl = ViewBindings.findChildViewById(rootView, id);
      if (historySortCl == null) {
        break missingId;
      }

      id = R.id.history_sort_icon;
      ImageView historySortIcon = ViewBindings.findChildViewById(rootView, id);
      if (historySortIcon == null) {
        break missingId;
      }

      id = R.id.history_sort_lbl;
      TextView historySortLbl = ViewBindings.findChildViewById(rootView, id);
      if (historySortLbl == null) {
        break missingId;
      }

      id = R.id.history_sort_value;
      TextView historySortValue = ViewBindings.findChildViewById(rootView, id);
      if (historySortValue == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_trans_cl;
      ConstraintLayout historyTransCl = ViewBindings.findChildViewById(rootView, id);
      if (historyTransCl == null) {
        break missingId;
      }

      id = R.id.history_trans_icon;
      ImageView historyTransIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyTransIcon == null) {
        break missingId;
      }

      id = R.id.history_trans_lbl;
      TextView historyTransLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyTransLbl == null) {
        break missingId;
      }

      id = R.id.history_trans_value;
      TextView historyTransValue = ViewBindings.findChildViewById(rootView, id);
      if (historyTransValue == null) {
        break missingId;
      }

      id = R.id.history_year_cl;
      ConstraintLayout historyYearCl = ViewBindings.findChildViewById(rootView, id);
      if (historyYearCl == null) {
        break missingId;
      }

      id = R.id.history_year_details;
      TextView historyYearDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyYearDetails == null) {
        break missingId;
      }

      // Checked like its neighbours, and the same id-then-search step applies. A missing
      // history_year_gumt_value stops bind here, before the icon, label and value of the year row
      // are examined.
      id = R.id.history_year_gumt_value;
      TextView historyYearGumtValue = ViewBindings.findChildViewById(rootView, id);
      if (historyYearGumtValue == null) {
        break missingId;
      }

      id = R.id.history_year_icon;
      ImageView historyYearIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyYearIcon == null) {
        break missingId;
      }

      id = R.id.history_year_lbl;
      TextView historyYearLbl = ViewBindings.findChildViewById(rootView, id);
      if (historyYearLbl == null) {
        break missingId;
      }

      id = R.id.history_year_value;
      TextView historyYearValue = ViewBindings.findChildViewById(rootView, id);
      if (historyYearValue == null) {
        break missingId;
      }

      // Reached only when all 59 lookups succeeded. rootView is cast again for the private field,
      // and historyCl passes the same object. Arguments must match the constructor order exactly,
      // because many share a type, and swapping two TextViews would compile without complaint.
      return new CardHistoryBinding((ConstraintLayout) rootView, historyBodyCl, historyBodyDetails,
          historyBodyIcon, historyBodyLbl, historyBodyValue, historyCarsDetails, historyCl,
          historyCloudIcon, historyColorCl, historyColorIcon, historyColorLbl, historyColorValue,
          historyDate, historyDoorsCl, historyDoorsIcon, historyDoorsLbl, historyDoorsValue,
          historyEngineCl, historyEngineIcon, historyEngineLbl, historyEngineValue, historyFuelCl,
          historyFuelDetails, historyFuelIcon, historyFuelLbl, historyFuelValue, historyGrid,
          historyHeader, historyLocationCl, historyLocationIcon, historyLocationLbl,
          historyLocationValue, historyMileageCl, historyMileageDetails, historyMileageIcon,
          historyMileageLbl, historyMileageValue, historyPriceCl, historyPriceIcon, historyPriceLbl,
          historyPriceValue, historySeatsCl, historySeatsIcon, historySeatsLbl, historySeatsValue,
          historySortCl, historySortIcon, historySortLbl, historySortValue, historyTitle,
          historyTransCl, historyTransIcon, historyTransLbl, historyTransValue, historyYearCl,
          historyYearDetails, historyYearGumtValue, historyYearIcon, historyYearLbl,
          historyYearValue);
    }
    // Runs only after a break. getResourceName turns the integer id into its full name in
    // package:type/entry form, for example net.quavero.carsfinderuk:id/history_date when the date
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares throws and callers need no try
    // block. The message carries the resolved name, giving "Missing required view with ID:
    // net.quavero.carsfinderuk:id/history_date" in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
