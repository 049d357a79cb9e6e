/*
 * Binds the item_car_cat layout: bind resolves sixteen child views by id under a ConstraintLayout
 * root and reuses the root itself as a seventeenth, then hands all of them to the private
 * constructor, whose fields expose them to callers. Every lookup is required. The first id that
 * cannot be found aborts binding with a NullPointerException naming that id, so a returned binding
 * never holds a null view. Both inflate overloads funnel into bind, so the same checks apply
 * whether the view was inflated here or elsewhere.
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

import com.google.android.material.button.MaterialButton;

import net.quavero.carsfinderuk.R;

public final class ItemCarCatBinding implements ViewBinding {
  /**
   * The same object as categoryItemOuterCl; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton categoryAutoBtn;

  @NonNull
  public final ImageView categoryAutoClose;

  @NonNull
  public final MaterialButton categoryChoseAllBtn;

  @NonNull
  public final MaterialButton categoryEbayBtn;

  @NonNull
  public final ImageView categoryEbayClose;

  @NonNull
  public final MaterialButton categoryGumtBtn;

  @NonNull
  public final ImageView categoryGumtClose;

  @NonNull
  public final ConstraintLayout categoryItemCl;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout categoryItemOuterCl;

  @NonNull
  public final MaterialButton categoryMotoBtn;

  @NonNull
  public final ImageView categoryMotoClose;

  @NonNull
  public final MaterialButton categoryParkBtn;

  @NonNull
  public final ImageView categoryParkClose;

  @NonNull
  public final ImageView categoryTitleIc;

  @NonNull
  public final TextView categoryTitleTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id; bind only checks it for
   * non-null.
   */
  @NonNull
  public final View view;

  private ItemCarCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton categoryAutoBtn, @NonNull ImageView categoryAutoClose,
      @NonNull MaterialButton categoryChoseAllBtn, @NonNull MaterialButton categoryEbayBtn,
      @NonNull ImageView categoryEbayClose, @NonNull MaterialButton categoryGumtBtn,
      @NonNull ImageView categoryGumtClose, @NonNull ConstraintLayout categoryItemCl,
      @NonNull ConstraintLayout categoryItemOuterCl, @NonNull MaterialButton categoryMotoBtn,
      @NonNull ImageView categoryMotoClose, @NonNull MaterialButton categoryParkBtn,
      @NonNull ImageView categoryParkClose, @NonNull ImageView categoryTitleIc,
      @NonNull TextView categoryTitleTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.categoryAutoBtn = categoryAutoBtn;
    this.categoryAutoClose = categoryAutoClose;
    this.categoryChoseAllBtn = categoryChoseAllBtn;
    this.categoryEbayBtn = categoryEbayBtn;
    this.categoryEbayClose = categoryEbayClose;
    this.categoryGumtBtn = categoryGumtBtn;
    this.categoryGumtClose = categoryGumtClose;
    this.categoryItemCl = categoryItemCl;
    this.categoryItemOuterCl = categoryItemOuterCl;
    this.categoryMotoBtn = categoryMotoBtn;
    this.categoryMotoClose = categoryMotoClose;
    this.categoryParkBtn = categoryParkBtn;
    this.categoryParkClose = categoryParkClose;
    this.categoryTitleIc = categoryTitleIc;
    this.categoryTitleTv = categoryTitleTv;
    this.constraintLayout = constraintLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent's layout params are applied, then attaches only on request;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemCarCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarCatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a failed lookup can name that view in the
    // exception message.
    int id;
    // Each failed null check breaks out of this block and falls through to the throw below; only a
    // complete set of views reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names the
      // earliest one. For example, a layout lacking both category_auto_btn and category_title_tv
      // reports category_auto_btn.
      id = R.id.category_auto_btn;
      // The generic return of findChildViewById casts the result to the declared type, so a view
      // of another class with this id raises ClassCastException here.
      MaterialButton categoryAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryAutoBtn == null) {
        break missingId;
      }

      id = R.id.category_auto_close;
      ImageView categoryAutoClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryAutoClose == null) {
        break missingId;
      }

      id = R.id.category_chose_all_btn;
      MaterialButton categoryChoseAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryChoseAllBtn == null) {
        break missingId;
      }

      id = R.id.category_ebay_btn;
      MaterialButton categoryEbayBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryEbayBtn == null) {
        break missingId;
      }

      id = R.id.category_ebay_close;
      ImageView categoryEbayClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryEbayClose == null) {
        break missingId;
      }

      id = R.id.category_gumt_btn;
      MaterialButton categoryGumtBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryGumtBtn == null) {
        break missingId;
      }

      id = R.id.category_gumt_close;
      ImageView categoryGumtClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryGumtClose == null) {
        break missingId;
      }

      id = R.id.category_item_cl;
      ConstraintLayout categoryItemCl = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemCl == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches its children and would
      // not find the root's own id. No null check is needed, and id is not updated.
      ConstraintLayout categoryItemOuterCl = (ConstraintLayout) rootView;

      id = R.id.category_moto_btn;
      MaterialButton categoryMotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryMotoBtn == null) {
        break missingId;
      }

      id = R.id.category_moto_close;
      ImageView categoryMotoClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryMotoClose == null) {
        break missingId;
      }

      id = R.id.category_park_btn;
      MaterialButton categoryParkBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryParkBtn == null) {
        break missingId;
      }

      id = R.id.category_park_close;
      ImageView categoryParkClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryParkClose == null) {
        break missingId;
      }

      id = R.id.category_title_ic;
      ImageView categoryTitleIc = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleIc == null) {
        break missingId;
      }

      id = R.id.category_title_tv;
      TextView categoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Many neighbours share
      // a type, so a swap would compile and bind the wrong views.
      return new ItemCarCatBinding((ConstraintLayout) rootView, categoryAutoBtn, categoryAutoClose,
          categoryChoseAllBtn, categoryEbayBtn, categoryEbayClose, categoryGumtBtn,
          categoryGumtClose, categoryItemCl, categoryItemOuterCl, categoryMotoBtn,
          categoryMotoClose, categoryParkBtn, categoryParkClose, categoryTitleIc, categoryTitleTv,
          constraintLayout, view);
    }
    // The message carries the full resource name, for example
    // "net.quavero.carsfinderuk:id/category_auto_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
