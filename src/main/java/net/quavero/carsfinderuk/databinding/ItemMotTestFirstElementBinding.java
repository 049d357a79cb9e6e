/*
 * Binds the R.layout.item_mot_test_first_element layout: an AdView, two ImageViews, label/value
 * text pairs, further text views and nested containers. inflate produces the root detached,
 * optionally attaches it, and hands it to bind. bind performs twenty lookups in id-name order and
 * throws a NullPointerException naming the first id it cannot find. The private constructor runs
 * only when every child exists, so a built binding never holds a null field, and the root serves
 * both as motItem and as the value of getRoot.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import net.quavero.carsfinderuk.R;

public final class ItemMotTestFirstElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Google Mobile Ads view; this class only locates it, so loading an ad is left to the caller.
   */
  @NonNull
  public final AdView motAd;

  @NonNull
  public final ImageView motBack;

  @NonNull
  public final ImageView motCarIcon;

  /**
   * Several details come as a value view plus a matching Lbl view, and both are required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView motColor;

  @NonNull
  public final TextView motColorLbl;

  @NonNull
  public final TextView motEngine;

  @NonNull
  public final TextView motEngineLbl;

  @NonNull
  public final TextView motFirstReg;

  @NonNull
  public final TextView motFirstRegLbl;

  @NonNull
  public final TextView motFuel;

  @NonNull
  public final TextView motFuelLbl;

  /**
   * motInfo and motOuter are containers found by lookup, unlike motItem, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout motInfo;

  @NonNull
  public final ConstraintLayout motItem;

  @NonNull
  public final TextView motMakeFullName;

  @NonNull
  public final TextView motManufacture;

  @NonNull
  public final TextView motManufactureLbl;

  @NonNull
  public final ConstraintLayout motOuter;

  @NonNull
  public final TextView motPowered;

  @NonNull
  public final TextView motReg;

  @NonNull
  public final TextView motUntil;

  @NonNull
  public final TextView motValidTitle;

  /**
   * Parameter order must match the argument list in bind exactly; most parameters share the
   * TextView type, so a swap would still compile but bind the wrong view.
   */
  private ItemMotTestFirstElementBinding(@NonNull ConstraintLayout rootView, @NonNull AdView motAd,
      @NonNull ImageView motBack, @NonNull ImageView motCarIcon, @NonNull TextView motColor,
      @NonNull TextView motColorLbl, @NonNull TextView motEngine, @NonNull TextView motEngineLbl,
      @NonNull TextView motFirstReg, @NonNull TextView motFirstRegLbl, @NonNull TextView motFuel,
      @NonNull TextView motFuelLbl, @NonNull ConstraintLayout motInfo,
      @NonNull ConstraintLayout motItem, @NonNull TextView motMakeFullName,
      @NonNull TextView motManufacture, @NonNull TextView motManufactureLbl,
      @NonNull ConstraintLayout motOuter, @NonNull TextView motPowered, @NonNull TextView motReg,
      @NonNull TextView motUntil, @NonNull TextView motValidTitle) {
    this.rootView = rootView;
    this.motAd = motAd;
    this.motBack = motBack;
    this.motCarIcon = motCarIcon;
    this.motColor = motColor;
    this.motColorLbl = motColorLbl;
    this.motEngine = motEngine;
    this.motEngineLbl = motEngineLbl;
    this.motFirstReg = motFirstReg;
    this.motFirstRegLbl = motFirstRegLbl;
    this.motFuel = motFuel;
    this.motFuelLbl = motFuelLbl;
    this.motInfo = motInfo;
    this.motItem = motItem;
    this.motMakeFullName = motMakeFullName;
    this.motManufacture = motManufacture;
    this.motManufactureLbl = motManufactureLbl;
    this.motOuter = motOuter;
    this.motPowered = motPowered;
    this.motReg = motReg;
    this.motUntil = motUntil;
    this.motValidTitle = motValidTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotTestFirstElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotTestFirstElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for LayoutParams; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mot_test_first_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotTestFirstElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      // mot_ad is checked first, so a layout without the ad view fails on it before any other id
      // is checked.
      id = R.id.mot_ad;
      AdView motAd = ViewBindings.findChildViewById(rootView, id);
      if (motAd == null) {
        break missingId;
      }

      id = R.id.mot_back;
      ImageView motBack = ViewBindings.findChildViewById(rootView, id);
      if (motBack == null) {
        break missingId;
      }

      id = R.id.mot_car_icon;
      ImageView motCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (motCarIcon == null) {
        break missingId;
      }

      id = R.id.mot_color;
      TextView motColor = ViewBindings.findChildViewById(rootView, id);
      if (motColor == null) {
        break missingId;
      }

      id = R.id.mot_color_lbl;
      TextView motColorLbl = ViewBindings.findChildViewById(rootView, id);
      if (motColorLbl == null) {
        break missingId;
      }

      id = R.id.mot_engine;
      TextView motEngine = ViewBindings.findChildViewById(rootView, id);
      if (motEngine == null) {
        break missingId;
      }

      id = R.id.mot_engine_lbl;
      TextView motEngineLbl = ViewBindings.findChildViewById(rootView, id);
      if (motEngineLbl == null) {
        break missingId;
      }

      id = R.id.mot_first_reg;
      TextView motFirstReg = ViewBindings.findChildViewById(rootView, id);
      if (motFirstReg == null) {
        break missingId;
      }

      id = R.id.mot_first_reg_lbl;
      TextView motFirstRegLbl = ViewBindings.findChildViewById(rootView, id);
      if (motFirstRegLbl == null) {
        break missingId;
      }

      id = R.id.mot_fuel;
      TextView motFuel = ViewBindings.findChildViewById(rootView, id);
      if (motFuel == null) {
        break missingId;
      }

      id = R.id.mot_fuel_lbl;
      TextView motFuelLbl = ViewBindings.findChildViewById(rootView, id);
      if (motFuelLbl == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, so motInfo may sit at any depth
      // under it, not only as a direct child.
      id = R.id.mot_info;
      ConstraintLayout motInfo = ViewBindings.findChildViewById(rootView, id);
      if (motInfo == null) {
        break missingId;
      }

      // The cast follows twelve lookups, so a wrong root type shows up as ClassCastException only
      // once all twelve have succeeded.
      ConstraintLayout motItem = (ConstraintLayout) rootView;

      id = R.id.mot_make_full_name;
      TextView motMakeFullName = ViewBindings.findChildViewById(rootView, id);
      if (motMakeFullName == null) {
        break missingId;
      }

      id = R.id.mot_manufacture;
      TextView motManufacture = ViewBindings.findChildViewById(rootView, id);
      if (motManufacture == null) {
        break missingId;
      }

      id = R.id.mot_manufacture_lbl;
      TextView motManufactureLbl = ViewBindings.findChildViewById(rootView, id);
      if (motManufactureLbl == null) {
        break missingId;
      }

      id = R.id.mot_outer;
      ConstraintLayout motOuter = ViewBindings.findChildViewById(rootView, id);
      if (motOuter == null) {
        break missingId;
      }

      id = R.id.mot_powered;
      TextView motPowered = ViewBindings.findChildViewById(rootView, id);
      if (motPowered == null) {
        break missingId;
      }

      id = R.id.mot_reg;
      TextView motReg = ViewBindings.findChildViewById(rootView, id);
      if (motReg == null) {
        break missingId;
      }

      id = R.id.mot_until;
      TextView motUntil = ViewBindings.findChildViewById(rootView, id);
      if (motUntil == null) {
        break missingId;
      }

      id = R.id.mot_valid_title;
      TextView motValidTitle = ViewBindings.findChildViewById(rootView, id);
      if (motValidTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as motItem, so both fields refer to the same
      // ConstraintLayout.
      return new ItemMotTestFirstElementBinding((ConstraintLayout) rootView, motAd, motBack,
          motCarIcon, motColor, motColorLbl, motEngine, motEngineLbl, motFirstReg, motFirstRegLbl,
          motFuel, motFuelLbl, motInfo, motItem, motMakeFullName, motManufacture, motManufactureLbl,
          motOuter, motPowered, motReg, motUntil, motValidTitle);
    }
    // For example, if only mot_reg is absent, the break at that lookup leaves id equal to
    // R.id.mot_reg and the message ends with id/mot_reg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
