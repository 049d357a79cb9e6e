/*
 * Binds the featured_list_item_1 layout, a ConstraintLayout root holding two arrow images, a title
 * and an underline view. inflate creates the layout and passes the root to bind. bind resolves the
 * four child ids in order and throws a NullPointerException naming the first missing one. The
 * featuredListItemCl field is filled by reusing the root rather than by a lookup, so it can never
 * be reported missing.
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

import net.quavero.carsfinderuk.R;

public final class FeaturedListItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListItemArrow;

  @NonNull
  public final ImageView featuredListItemArrowDown;

  /**
   * The same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout featuredListItemCl;

  @NonNull
  public final TextView featuredListItemTitle;

  @NonNull
  public final View featuredListItemUnderline;

  /**
   * Stores the references from bind; the root is passed twice, as rootView and as
   * featuredListItemCl.
   */
  private FeaturedListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListItemArrow, @NonNull ImageView featuredListItemArrowDown,
      @NonNull ConstraintLayout featuredListItemCl, @NonNull TextView featuredListItemTitle,
      @NonNull View featuredListItemUnderline) {
    this.rootView = rootView;
    this.featuredListItemArrow = featuredListItemArrow;
    this.featuredListItemArrowDown = featuredListItemArrowDown;
    this.featuredListItemCl = featuredListItemCl;
    this.featuredListItemTitle = featuredListItemTitle;
    this.featuredListItemUnderline = featuredListItemUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the item root itself. When attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.featured_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups can fail here; the cl field cannot, because it is taken from rootView directly.
   */
  @NonNull
  public static FeaturedListItem1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.featured_list_item_arrow;
      ImageView featuredListItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemArrow == null) {
        break missingId;
      }

      id = R.id.featured_list_item_arrow_down;
      ImageView featuredListItemArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemArrowDown == null) {
        break missingId;
      }

      // No id is assigned for this step, so any later break still reports the id of the failing
      // lookup, never this one.
      ConstraintLayout featuredListItemCl = (ConstraintLayout) rootView;

      id = R.id.featured_list_item_title;
      TextView featuredListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemTitle == null) {
        break missingId;
      }

      id = R.id.featured_list_item_underline;
      View featuredListItemUnderline = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemUnderline == null) {
        break missingId;
      }

      // Reached when all four lookups found views; a root that is not a ConstraintLayout would
      // already have failed the earlier cast.
      return new FeaturedListItem1Binding((ConstraintLayout) rootView, featuredListItemArrow,
          featuredListItemArrowDown, featuredListItemCl, featuredListItemTitle,
          featuredListItemUnderline);
    }
    // For example, if featured_list_item_title is missing, id holds R.id.featured_list_item_title
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
