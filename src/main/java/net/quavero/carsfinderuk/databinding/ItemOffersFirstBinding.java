/*
 * Holds typed references to the views of the item_offers_first layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind casts the root to ConstraintLayout, looks up each remaining view by resource ID
 * beneath it, and passes them all to the private constructor. bind can also be called directly on
 * a view inflated elsewhere. Lookups run in a fixed order and stop at the first absent view, which
 * bind reports by resource name in a NullPointerException; every field is final and assigned once
 * by the constructor.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

public final class ItemOffersFirstBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as firstItemCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout firstItemCl;

  @NonNull
  public final AppCompatButton firstItemFilters;

  @NonNull
  public final AppCompatButton firstItemHistory;

  @NonNull
  public final ConstraintLayout firstItemOptionsCl;

  @NonNull
  public final CheckBox firstItemSavedSearch;

  @NonNull
  public final ConstraintLayout firstItemStat;

  @NonNull
  public final ConstraintLayout lastOpenedCl;

  @NonNull
  public final TextView lastOpenedCounter;

  @NonNull
  public final ConstraintLayout lastOpenedHeaderCl;

  @NonNull
  public final ImageView lastOpenedHideArrow;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager,
   * and a RecyclerView shows no rows until both are attached.
   */
  @NonNull
  public final RecyclerView lastOpenedRv;

  @NonNull
  public final ImageView lastOpenedSlideBack;

  @NonNull
  public final TextView lastOpenedTitle;

  @NonNull
  public final ConstraintLayout statHeader;

  /**
   * statsAutoCb begins one of five checkbox, title and count groups with the same shape; bind
   * looks up each member separately, and this class sets no link between a checkbox and its count.
   */
  @NonNull
  public final CheckBox statsAutoCb;

  @NonNull
  public final TextView statsAutoCbTitle;

  @NonNull
  public final TextView statsAutoCount;

  @NonNull
  public final ConstraintLayout statsCbs;

  @NonNull
  public final CheckBox statsEbayCb;

  @NonNull
  public final TextView statsEbayCbTitle;

  @NonNull
  public final TextView statsEbayCount;

  @NonNull
  public final CheckBox statsGumtCb;

  @NonNull
  public final TextView statsGumtCbTitle;

  @NonNull
  public final TextView statsGumtCount;

  @NonNull
  public final ImageView statsHide;

  @NonNull
  public final CheckBox statsMotoCb;

  @NonNull
  public final TextView statsMotoCbTitle;

  @NonNull
  public final TextView statsMotoCount;

  @NonNull
  public final CheckBox statsParkCb;

  @NonNull
  public final TextView statsParkCbTitle;

  @NonNull
  public final TextView statsParkCount;

  @NonNull
  public final TextView statsTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * arguments are stored as given, with no further checks.
   */
  private ItemOffersFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstItemCl, @NonNull AppCompatButton firstItemFilters,
      @NonNull AppCompatButton firstItemHistory, @NonNull ConstraintLayout firstItemOptionsCl,
      @NonNull CheckBox firstItemSavedSearch, @NonNull ConstraintLayout firstItemStat,
      @NonNull ConstraintLayout lastOpenedCl, @NonNull TextView lastOpenedCounter,
      @NonNull ConstraintLayout lastOpenedHeaderCl, @NonNull ImageView lastOpenedHideArrow,
      @NonNull RecyclerView lastOpenedRv, @NonNull ImageView lastOpenedSlideBack,
      @NonNull TextView lastOpenedTitle, @NonNull ConstraintLayout statHeader,
      @NonNull CheckBox statsAutoCb, @NonNull TextView statsAutoCbTitle,
      @NonNull TextView statsAutoCount, @NonNull ConstraintLayout statsCbs,
      @NonNull CheckBox statsEbayCb, @NonNull TextView statsEbayCbTitle,
      @NonNull TextView statsEbayCount, @NonNull CheckBox statsGumtCb,
      @NonNull TextView statsGumtCbTitle, @NonNull TextView statsGumtCount,
      @NonNull ImageView statsHide, @NonNull CheckBox statsMotoCb,
      @NonNull TextView statsMotoCbTitle, @NonNull TextView statsMotoCount,
      @NonNull CheckBox statsParkCb, @NonNull TextView statsParkCbTitle,
      @NonNull TextView statsParkCount, @NonNull TextView statsTitle) {
    this.rootView = rootView;
    this.firstItemCl = firstItemCl;
    this.firstItemFilters = firstItemFilters;
    this.firstItemHistory = firstItemHistory;
    this.firstItemOptionsCl = firstItemOptionsCl;
    this.firstItemSavedSearch = firstItemSavedSearch;
    this.firstItemStat = firstItemStat;
    this.lastOpenedCl = lastOpenedCl;
    this.lastOpenedCounter = lastOpenedCounter;
    this.lastOpenedHeaderCl = lastOpenedHeaderCl;
    this.lastOpenedHideArrow = lastOpenedHideArrow;
    this.lastOpenedRv = lastOpenedRv;
    this.lastOpenedSlideBack = lastOpenedSlideBack;
    this.lastOpenedTitle = lastOpenedTitle;
    this.statHeader = statHeader;
    this.statsAutoCb = statsAutoCb;
    this.statsAutoCbTitle = statsAutoCbTitle;
    this.statsAutoCount = statsAutoCount;
    this.statsCbs = statsCbs;
    this.statsEbayCb = statsEbayCb;
    this.statsEbayCbTitle = statsEbayCbTitle;
    this.statsEbayCount = statsEbayCount;
    this.statsGumtCb = statsGumtCb;
    this.statsGumtCbTitle = statsGumtCbTitle;
    this.statsGumtCount = statsGumtCount;
    this.statsHide = statsHide;
    this.statsMotoCb = statsMotoCb;
    this.statsMotoCbTitle = statsMotoCbTitle;
    this.statsMotoCount = statsMotoCount;
    this.statsParkCb = statsParkCb;
    this.statsParkCbTitle = statsParkCbTitle;
    this.statsParkCount = statsParkCount;
    this.statsTitle = statsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which for either inflate overload is the freshly
    // inflated layout root.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not applied, and adding
   * the view later without layout params gives it the container's defaults.
   */
  @NonNull
  public static ItemOffersFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ItemOffersFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when a parent is given. The parent is passed only so
    // layout params are built from it, and attachment happens separately below so that root is the
    // layout itself rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.item_offers_first, parent, false);
    // Adding after inflation keeps root, not parent, as the view handed to bind, so the binding
    // searches the inflated subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a ConstraintLayout or a subclass as root; any other view fails at the first cast
   * with a ClassCastException before any ID is checked.
   */
  @NonNull
  public static ItemOffersFirstBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so the code
    // after the block can name whichever view was missing.
    int id;
    // Every break leaves this block and skips the return, so reaching the code after it always
    // means a lookup came back null.
    missingId: {
      // The root is reused as firstItemCl instead of being searched for, since findChildViewById
      // searches only inside the root's children and would not match the root's own ID.
      ConstraintLayout firstItemCl = (ConstraintLayout) rootView;

      // Setting id before each lookup keeps it pointing at the view being sought. For example, if
      // first_item_filters is present but first_item_history is absent, id still equals
      // R.id.first_item_history at the break, and that name is reported.
      id = R.id.first_item_filters;
      // findChildViewById returns a generic type inferred from the assignment, so a view with this
      // ID but a different class fails here with a ClassCastException rather than the missing-ID
      // error.
      AppCompatButton firstItemFilters = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so when several views are absent only the earliest in this
      // order is reported.
      if (firstItemFilters == null) {
        break missingId;
      }

      id = R.id.first_item_history;
      AppCompatButton firstItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (firstItemHistory == null) {
        break missingId;
      }

      id = R.id.first_item_options_cl;
      ConstraintLayout firstItemOptionsCl = ViewBindings.findChildViewById(rootView, id);
      if (firstItemOptionsCl == null) {
        break missingId;
      }

      id = R.id.first_item_saved_search;
      CheckBox firstItemSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (firstItemSavedSearch == null) {
        break missingId;
      }

      id = R.id.first_item_stat;
      ConstraintLayout firstItemStat = ViewBindings.findChildViewById(rootView, id);
      if (firstItemStat == null) {
        break missingId;
      }

      id = R.id.last_opened_cl;
      ConstraintLayout lastOpenedCl = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedCl == null) {
        break missingId;
      }

      id = R.id.last_opened_counter;
      TextView lastOpenedCounter = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedCounter == null) {
        break missingId;
      }

      id = R.id.last_opened_header_cl;
      ConstraintLayout lastOpenedHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedHeaderCl == null) {
        break missingId;
      }

      id = R.id.last_opened_hide_arrow;
      ImageView lastOpenedHideArrow = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedHideArrow == null) {
        break missingId;
      }

      id = R.id.last_opened_rv;
      // If two descendants share an ID, the lookup returns the first one found in child order, so
      // a duplicate ID in the layout can bind the wrong view without any error.
      RecyclerView lastOpenedRv = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedRv == null) {
        break missingId;
      }

      id = R.id.last_opened_slide_back;
      ImageView lastOpenedSlideBack = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedSlideBack == null) {
        break missingId;
      }

      id = R.id.last_opened_title;
      TextView lastOpenedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastOpenedTitle == null) {
        break missingId;
      }

      id = R.id.stat_header;
      ConstraintLayout statHeader = ViewBindings.findChildViewById(rootView, id);
      if (statHeader == null) {
        break missingId;
      }

      id = R.id.stats_auto_cb;
      CheckBox statsAutoCb = ViewBindings.findChildViewById(rootView, id);
      if (statsAutoCb == null) {
        break missingId;
      }

      id = R.id.stats_auto_cb_title;
      TextView statsAutoCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsAutoCbTitle == null) {
        break missingId;
      }

      id = R.id.stats_auto_count;
      TextView statsAutoCount = ViewBindings.findChildViewById(rootView, id);
      if (statsAutoCount == null) {
        break missingId;
      }

      id = R.id.stats_cbs;
      ConstraintLayout statsCbs = ViewBindings.findChildViewById(rootView, id);
      if (statsCbs == null) {
        break missingId;
      }

      id = R.id.stats_ebay_cb;
      CheckBox statsEbayCb = ViewBindings.findChildViewById(rootView, id);
      if (statsEbayCb == null) {
        break missingId;
      }

      id = R.id.stats_ebay_cb_title;
      TextView statsEbayCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsEbayCbTitle == null) {
        break missingId;
      }

      id = R.id.stats_ebay_count;
      TextView statsEbayCount = ViewBindings.findChildViewById(rootView, id);
      if (statsEbayCount == null) {
        break missingId;
      }

      id = R.id.stats_gumt_cb;
      CheckBox statsGumtCb = ViewBindings.findChildViewById(rootView, id);
      if (statsGumtCb == null) {
        break missingId;
      }

      id = R.id.stats_gumt_cb_title;
      TextView statsGumtCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsGumtCbTitle == null) {
        break missingId;
      }

      id = R.id.stats_gumt_count;
      TextView statsGumtCount = ViewBindings.findChildViewById(rootView, id);
      if (statsGumtCount == null) {
        break missingId;
      }

      id = R.id.stats_hide;
      ImageView statsHide = ViewBindings.findChildViewById(rootView, id);
      if (statsHide == null) {
        break missingId;
      }

      id = R.id.stats_moto_cb;
      CheckBox statsMotoCb = ViewBindings.findChildViewById(rootView, id);
      if (statsMotoCb == null) {
        break missingId;
      }

      id = R.id.stats_moto_cb_title;
      TextView statsMotoCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsMotoCbTitle == null) {
        break missingId;
      }

      id = R.id.stats_moto_count;
      TextView statsMotoCount = ViewBindings.findChildViewById(rootView, id);
      if (statsMotoCount == null) {
        break missingId;
      }

      id = R.id.stats_park_cb;
      CheckBox statsParkCb = ViewBindings.findChildViewById(rootView, id);
      if (statsParkCb == null) {
        break missingId;
      }

      id = R.id.stats_park_cb_title;
      TextView statsParkCbTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsParkCbTitle == null) {
        break missingId;
      }

      id = R.id.stats_park_count;
      TextView statsParkCount = ViewBindings.findChildViewById(rootView, id);
      if (statsParkCount == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every required view is known to be non-null and
      // construction cannot fail.
      id = R.id.stats_title;
      TextView statsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as firstItemCl. Argument order must match the
      // constructor's parameter order, because many adjacent parameters share a type and a swap
      // would still compile.
      return new ItemOffersFirstBinding((ConstraintLayout) rootView, firstItemCl, firstItemFilters,
          firstItemHistory, firstItemOptionsCl, firstItemSavedSearch, firstItemStat, lastOpenedCl,
          lastOpenedCounter, lastOpenedHeaderCl, lastOpenedHideArrow, lastOpenedRv,
          lastOpenedSlideBack, lastOpenedTitle, statHeader, statsAutoCb, statsAutoCbTitle,
          statsAutoCount, statsCbs, statsEbayCb, statsEbayCbTitle, statsEbayCount, statsGumtCb,
          statsGumtCbTitle, statsGumtCount, statsHide, statsMotoCb, statsMotoCbTitle, statsMotoCount,
          statsParkCb, statsParkCbTitle, statsParkCount, statsTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message; for
    // an ID the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no handling, and a
    // layout that lacks a view surfaces as a crash naming that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
