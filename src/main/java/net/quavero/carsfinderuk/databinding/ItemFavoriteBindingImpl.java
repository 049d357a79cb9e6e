/*
 * Concrete binding for the favourite-card layout. It assigns each view id a fixed slot, resolves
 * all slots from the inflated tree in one pass, and hands them to ItemFavoriteBinding's
 * constructor. No layout variable is read, so the dirty-flag cycle only records whether a rebind
 * is pending. The constructor calls invalidateAll, the library's requestRebind leads to
 * executeBindings, and executeBindings just clears the flag without touching any view. setVariable
 * and onFieldChange accept anything and ignore change notifications.
 */
package net.quavero.carsfinderuk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.quavero.carsfinderuk.R;
import net.quavero.carsfinderuk.controls.TVAutoInvisible;

public class ItemFavoriteBindingImpl extends ItemFavoriteBinding {

  /**
   * No included layouts, so mapBindings has no include slots to fill.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot index in the bindings array. Slot 0 is not listed because it holds
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit set of pending changes. All bits start set, the constructor narrows it to 1, and 0 means
   * nothing is waiting. Every read and write is guarded by this.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must stay in step with the cast list in the private constructor, or views
    // land in the wrong fields.
    sViewsWithIds.put(R.id.favorites_offer, 1);
    sViewsWithIds.put(R.id.favorite_top_info, 2);
    sViewsWithIds.put(R.id.favorite_picture, 3);
    sViewsWithIds.put(R.id.favorite_prev_image_cl, 4);
    sViewsWithIds.put(R.id.favorite_prev_image, 5);
    sViewsWithIds.put(R.id.favorite_next_image_cl, 6);
    sViewsWithIds.put(R.id.favorite_next_image, 7);
    sViewsWithIds.put(R.id.favorite_img_count, 8);
    sViewsWithIds.put(R.id.favorite_more_options, 9);
    sViewsWithIds.put(R.id.favorite_title, 10);
    sViewsWithIds.put(R.id.favorite_cloud_ic, 11);
    sViewsWithIds.put(R.id.favorite_desc, 12);
    sViewsWithIds.put(R.id.favorite_price_history, 13);
    sViewsWithIds.put(R.id.favorite_show_www, 14);
    sViewsWithIds.put(R.id.favorite_finance_outer, 15);
    // Example: favorite_price is stored at slot 16, and the private constructor casts bindings[16]
    // to TextView to become favoritePrice.
    sViewsWithIds.put(R.id.favorite_price, 16);
    sViewsWithIds.put(R.id.favorite_finance_value, 17);
    sViewsWithIds.put(R.id.favorite_additional_info, 18);
    sViewsWithIds.put(R.id.favorite_new_price, 19);
    sViewsWithIds.put(R.id.favorite_site, 20);
    sViewsWithIds.put(R.id.favorite_img_pb, 21);
    sViewsWithIds.put(R.id.favorite_favorite, 22);
    sViewsWithIds.put(R.id.favorite_favorite_tg, 23);
    sViewsWithIds.put(R.id.favorite_share_ic, 24);
    sViewsWithIds.put(R.id.favorite_goto_site_btn, 25);
    sViewsWithIds.put(R.id.favorite_more_btn, 26);
    sViewsWithIds.put(R.id.favorite_reg_dialog_cl, 27);
    sViewsWithIds.put(R.id.favorite_reg_dialog_header_cl, 28);
    sViewsWithIds.put(R.id.favorite_reg_dialog_header_title, 29);
    sViewsWithIds.put(R.id.favorite_reg_dialog_inner_cl, 30);
    sViewsWithIds.put(R.id.favorite_reg_dialog_close, 31);
    sViewsWithIds.put(R.id.favorite_reg_dialog_title, 32);
    sViewsWithIds.put(R.id.favorite_reg_dialog_et_layout, 33);
    sViewsWithIds.put(R.id.favorite_reg_dialog_et, 34);
    sViewsWithIds.put(R.id.favorite_reg_dialog_hint, 35);
    sViewsWithIds.put(R.id.favorite_reg_dialog_fab, 36);
    sViewsWithIds.put(R.id.favorite_more_cl, 37);
    sViewsWithIds.put(R.id.favorite_more_close_btn, 38);
    sViewsWithIds.put(R.id.favorite_more_inner_cl, 39);
    sViewsWithIds.put(R.id.favorite_more_mot_cl, 40);
    sViewsWithIds.put(R.id.favorite_more_mot_icon, 41);
    sViewsWithIds.put(R.id.favorite_more_mot_title, 42);
    sViewsWithIds.put(R.id.favorite_more_car_history_cl, 43);
    sViewsWithIds.put(R.id.favorite_more_car_history_icon, 44);
    sViewsWithIds.put(R.id.favorite_more_car_history_title, 45);
    sViewsWithIds.put(R.id.favorite_more_finance_cl, 46);
    sViewsWithIds.put(R.id.favorite_more_finance_icon, 47);
    sViewsWithIds.put(R.id.favorite_more_finance_title, 48);
  }

  public ItemFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 49 slots: the root at 0 plus the 48 ids in sViewsWithIds, indices 1 to 48. mapBindings walks
    // root once and fills each slot with the view whose id is in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private ItemFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows ItemFavoriteBinding's field order, not slot order, so each cast picks
    // the slot of the matching id. A view of a different type in the layout makes its cast throw
    // ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[18], (ImageView) bindings[11], (TextView) bindings[12], (ConstraintLayout) bindings[22], (ToggleButton) bindings[23], (ConstraintLayout) bindings[15], (TextView) bindings[17], (ImageView) bindings[25], (TextView) bindings[8], (ContentLoadingProgressBar) bindings[21], (ImageView) bindings[26], (ConstraintLayout) bindings[43], (ImageView) bindings[44], (TextView) bindings[45], (ConstraintLayout) bindings[37], (ImageView) bindings[38], (ConstraintLayout) bindings[46], (ImageView) bindings[47], (TextView) bindings[48], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[40], (ImageView) bindings[41], (TextView) bindings[42], (ImageView) bindings[9], (TextView) bindings[19], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (PhotoView) bindings[3], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (TextView) bindings[16], (TVAutoInvisible) bindings[13], (ConstraintLayout) bindings[27], (ImageView) bindings[31], (TextInputEditText) bindings[34], (TextInputLayout) bindings[33], (FloatingActionButton) bindings[36], (ConstraintLayout) bindings[28], (TextView) bindings[29], (TextView) bindings[35], (ConstraintLayout) bindings[30], (TextView) bindings[32], (ImageView) bindings[24], (ImageView) bindings[14], (TextView) bindings[20], (TextView) bindings[10], (TextView) bindings[2], (ConstraintLayout) bindings[1]);
    // Clears the tag on the root once mapping has finished with it.
    this.cardFavoriteCl.setTag(null);
    // Stores this binding on the root view, so later lookups of the binding for that view return
    // this object instead of mapping again.
    setRootTag(root);
    // Marks a bind as pending so executeBindings runs before the first frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set to exactly 1 rather than OR-ed in, since one bit covers the whole layout.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, for example right after invalidateAll
      // sets 1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole bind step, because no variable exists to write to the
      // views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted without storing it, so setting any variable has no
    // effect on the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no change ever
    // requests a rebind.
    return false;
  }
}
