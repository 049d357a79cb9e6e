/*
 * Holds the views of the item_fb layout and builds itself by finding each required child by id
 * under a ConstraintLayout root. inflate always inflates detached, adds the root to the parent
 * itself when asked, then goes through bind. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. A binding is returned only
 * when all eight children are present.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import net.quavero.carsfinderuk.R;

public final class ItemFbBinding implements ViewBinding {
  /**
   * Same object as fbPostCl, kept separately to serve getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fbPostCl;

  @NonNull
  public final TextView fbPostDetails;

  @NonNull
  public final ContentLoadingProgressBar fbPostImgPb;

  @NonNull
  public final TextView fbPostLocation;

  @NonNull
  public final PhotoView fbPostPicture;

  @NonNull
  public final TextView fbPostPrice;

  @NonNull
  public final TextView fbPostSite;

  @NonNull
  public final TextView fbPostTitle;

  @NonNull
  public final TextView fbPostTopInfo;

  private ItemFbBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fbPostCl,
      @NonNull TextView fbPostDetails, @NonNull ContentLoadingProgressBar fbPostImgPb,
      @NonNull TextView fbPostLocation, @NonNull PhotoView fbPostPicture,
      @NonNull TextView fbPostPrice, @NonNull TextView fbPostSite, @NonNull TextView fbPostTitle,
      @NonNull TextView fbPostTopInfo) {
    this.rootView = rootView;
    this.fbPostCl = fbPostCl;
    this.fbPostDetails = fbPostDetails;
    this.fbPostImgPb = fbPostImgPb;
    this.fbPostLocation = fbPostLocation;
    this.fbPostPicture = fbPostPicture;
    this.fbPostPrice = fbPostPrice;
    this.fbPostSite = fbPostSite;
    this.fbPostTitle = fbPostTitle;
    this.fbPostTopInfo = fbPostTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here, so the root is never added during inflation while
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_fb, parent, false);
    // The root is added to parent after inflation, and only when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached.
    return bind(root);
  }

  @NonNull
  public static ItemFbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // The root itself is the cl field, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout fbPostCl = (ConstraintLayout) rootView;

      // id is set before each lookup, so when a lookup fails the break leaves it holding that
      // view's id.
      id = R.id.fb_post_details;
      TextView fbPostDetails = ViewBindings.findChildViewById(rootView, id);
      if (fbPostDetails == null) {
        break missingId;
      }

      id = R.id.fb_post_img_pb;
      ContentLoadingProgressBar fbPostImgPb = ViewBindings.findChildViewById(rootView, id);
      if (fbPostImgPb == null) {
        break missingId;
      }

      id = R.id.fb_post_location;
      TextView fbPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (fbPostLocation == null) {
        break missingId;
      }

      id = R.id.fb_post_picture;
      PhotoView fbPostPicture = ViewBindings.findChildViewById(rootView, id);
      if (fbPostPicture == null) {
        break missingId;
      }

      id = R.id.fb_post_price;
      TextView fbPostPrice = ViewBindings.findChildViewById(rootView, id);
      if (fbPostPrice == null) {
        break missingId;
      }

      id = R.id.fb_post_site;
      TextView fbPostSite = ViewBindings.findChildViewById(rootView, id);
      if (fbPostSite == null) {
        break missingId;
      }

      id = R.id.fb_post_title;
      TextView fbPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbPostTitle == null) {
        break missingId;
      }

      id = R.id.fb_post_top_info;
      TextView fbPostTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (fbPostTopInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, in the order details, img_pb, location,
      // picture, price, site, title, top_info.
      return new ItemFbBinding((ConstraintLayout) rootView, fbPostCl, fbPostDetails, fbPostImgPb,
          fbPostLocation, fbPostPicture, fbPostPrice, fbPostSite, fbPostTitle, fbPostTopInfo);
    }
    // Example: if fb_post_price is absent, the four lookups before it succeed, id holds
    // R.id.fb_post_price, and the message ends with that id's resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
