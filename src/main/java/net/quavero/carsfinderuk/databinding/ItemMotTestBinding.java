/*
 * Holds typed references to the views of the R.layout.item_mot_test layout, so callers avoid
 * repeated findViewById calls. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child by id and fails on the first one that is absent; only a
 * complete set reaches the private constructor. The root ConstraintLayout is stored twice:
 * privately for getRoot and publicly as motItem.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.quavero.carsfinderuk.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and set once to the views found at bind time.
 */
public final class ItemMotTestBinding implements ViewBinding {
  /**
   * Same object as motItem; kept private and exposed through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, cast rather than looked up, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout motItem;

  /**
   * Child list inside the row; nothing here sets an adapter or layout manager, so the caller must
   * attach them.
   */
  @NonNull
  public final RecyclerView motTestCommentsRv;

  @NonNull
  public final ImageView motTestIcon;

  @NonNull
  public final TextView motTestResult;

  @NonNull
  public final TextView motTestSubtitle;

  @NonNull
  public final TextView motTestTitle;

  @NonNull
  public final TextView motTestTitle2;

  private ItemMotTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout motItem,
      @NonNull RecyclerView motTestCommentsRv, @NonNull ImageView motTestIcon,
      @NonNull TextView motTestResult, @NonNull TextView motTestSubtitle,
      @NonNull TextView motTestTitle, @NonNull TextView motTestTitle2) {
    this.rootView = rootView;
    this.motItem = motItem;
    this.motTestCommentsRv = motTestCommentsRv;
    this.motTestIcon = motTestIcon;
    this.motTestResult = motTestResult;
    this.motTestSubtitle = motTestSubtitle;
    this.motTestTitle = motTestTitle;
    this.motTestTitle2 = motTestTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMotTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build LayoutParams from, so the XML root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMotTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root gets LayoutParams matching that
    // container; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.item_mot_test, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMotTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that was not found,
    // so the code after the block can name it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout motItem = (ConstraintLayout) rootView;

      // Lookups run in id-name order and the first missing one is reported; if both mot_test_icon
      // and mot_test_title are absent, the error names mot_test_icon.
      id = R.id.mot_test_comments_rv;
      RecyclerView motTestCommentsRv = ViewBindings.findChildViewById(rootView, id);
      if (motTestCommentsRv == null) {
        break missingId;
      }

      id = R.id.mot_test_icon;
      ImageView motTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (motTestIcon == null) {
        break missingId;
      }

      id = R.id.mot_test_result;
      TextView motTestResult = ViewBindings.findChildViewById(rootView, id);
      if (motTestResult == null) {
        break missingId;
      }

      id = R.id.mot_test_subtitle;
      TextView motTestSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (motTestSubtitle == null) {
        break missingId;
      }

      id = R.id.mot_test_title;
      TextView motTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (motTestTitle == null) {
        break missingId;
      }

      id = R.id.mot_test_title2;
      TextView motTestTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (motTestTitle2 == null) {
        break missingId;
      }

      return new ItemMotTestBinding((ConstraintLayout) rootView, motItem, motTestCommentsRv,
          motTestIcon, motTestResult, motTestSubtitle, motTestTitle, motTestTitle2);
    }
    // getResourceName gives the package-qualified name, for example one ending in
    // id/mot_test_icon, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
