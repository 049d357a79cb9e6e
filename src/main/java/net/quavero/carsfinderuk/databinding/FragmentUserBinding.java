/*
 * Exposes every view with an id in the fragment_user layout as a typed public final field, and
 * provides static factories that either inflate that layout or wrap a view already inflated from
 * it. Overloads without a component argument take DataBindingUtil's default component and forward
 * to deprecated overloads. Those pass R.layout.fragment_user to ViewDataBinding, which returns the
 * concrete binding whose constructor fills the fields. The fields form four repeated groups
 * (favorite, history, last and saved), a set of top-level buttons and icons, and a verify section,
 * all assigned once in the constructor.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quavero.carsfinderuk.R;

/**
 * Abstract so that callers work only with the fields and factories; the instance the factories
 * return is a concrete subclass that ViewDataBinding supplies for fragment_user.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView subsProTitle2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView userBack;

  @NonNull
  public final ConstraintLayout userBoxesCl;

  @NonNull
  public final TextView userCheckVerify;

  @NonNull
  public final ImageView userCloudIcon;

  @NonNull
  public final ImageView userDeviceIcon;

  @NonNull
  public final TextView userEmail;

  /**
   * The favorite group spells its prefix two ways, userFav and userFavorite, so search for both
   * when changing that group. The favorite, history, last and saved groups share one shape: outer
   * and inner ConstraintLayouts, an oval-bottom ImageView, a title TextView, a ProgressBar, a
   * count ConstraintLayout, and cloud and local count TextViews with matching cloud and device
   * icons.
   */
  @NonNull
  public final ImageView userFavCloudIcon;

  @NonNull
  public final ConstraintLayout userFavCountCl;

  @NonNull
  public final TextView userFavCountCloud;

  @NonNull
  public final TextView userFavCountLocal;

  @NonNull
  public final ImageView userFavDeviceIcon;

  /**
   * Each group has its own ProgressBar (userFavPb, userHistoryPb, userLastPb, userSavedPb), so
   * showing or hiding one leaves the others unchanged.
   */
  @NonNull
  public final ProgressBar userFavPb;

  @NonNull
  public final TextView userFavTitle;

  @NonNull
  public final ConstraintLayout userFavoriteCl;

  @NonNull
  public final ConstraintLayout userFavoriteInnerCl;

  @NonNull
  public final ImageView userFavoriteOvalBottom;

  @NonNull
  public final ConstraintLayout userHistoryCl;

  @NonNull
  public final ImageView userHistoryCloudIcon;

  @NonNull
  public final ConstraintLayout userHistoryCountCl;

  /**
   * The history counts, like those of the other groups, are split into a cloud TextView and a
   * local TextView, so a count shown for one source does not appear in the other.
   */
  @NonNull
  public final TextView userHistoryCountCloud;

  @NonNull
  public final TextView userHistoryCountLocal;

  @NonNull
  public final ImageView userHistoryDeviceIcon;

  @NonNull
  public final ConstraintLayout userHistoryInnerCl;

  @NonNull
  public final ImageView userHistoryOvalBottom;

  @NonNull
  public final ProgressBar userHistoryPb;

  @NonNull
  public final TextView userHistoryTitle;

  @NonNull
  public final ConstraintLayout userIcons;

  @NonNull
  public final ConstraintLayout userLastCl;

  @NonNull
  public final ImageView userLastCloudIcon;

  @NonNull
  public final ConstraintLayout userLastCountCl;

  @NonNull
  public final TextView userLastCountCloud;

  @NonNull
  public final TextView userLastCountLocal;

  @NonNull
  public final ImageView userLastDeviceIcon;

  @NonNull
  public final ConstraintLayout userLastInnerCl;

  @NonNull
  public final ImageView userLastOvalBottom;

  @NonNull
  public final ProgressBar userLastPb;

  @NonNull
  public final TextView userLastTitle;

  /**
   * userRemoveAccount and userSignOut are AppCompatButtons, while userVerifyBack and
   * userVerifyLogout are plain Buttons. Code that handles both sets should use the common Button
   * type.
   */
  @NonNull
  public final AppCompatButton userRemoveAccount;

  @NonNull
  public final ConstraintLayout userSavedCl;

  @NonNull
  public final ImageView userSavedCloudIcon;

  @NonNull
  public final ConstraintLayout userSavedCountCl;

  @NonNull
  public final TextView userSavedCountCloud;

  @NonNull
  public final TextView userSavedCountLocal;

  @NonNull
  public final ImageView userSavedDeviceIcon;

  @NonNull
  public final ConstraintLayout userSavedInnerCl;

  @NonNull
  public final ImageView userSavedOvalBottom;

  @NonNull
  public final ProgressBar userSavedPb;

  @NonNull
  public final TextView userSavedTitle;

  @NonNull
  public final AppCompatButton userSignOut;

  @NonNull
  public final ConstraintLayout userSyncCl;

  @NonNull
  public final TextView userSyncDesc;

  @NonNull
  public final Button userVerifyBack;

  /**
   * The verify section has two ConstraintLayouts, userVerifyOuterCl and userVerifyCl, plus its own
   * ProgressBar, title, message and send-again TextView. userCheckVerify is a separate TextView
   * outside this prefix group.
   */
  @NonNull
  public final ConstraintLayout userVerifyCl;

  @NonNull
  public final Button userVerifyLogout;

  @NonNull
  public final TextView userVerifyMsg;

  @NonNull
  public final ConstraintLayout userVerifyOuterCl;

  @NonNull
  public final ProgressBar userVerifyPb;

  @NonNull
  public final TextView userVerifySendAgain;

  @NonNull
  public final TextView userVerifyTitle;

  /**
   * Takes the component, root and local field count, then one view per field in the same
   * alphabetical order as the fields. Adjacent parameters often share a type, as
   * userSavedCountCloud and userSavedCountLocal do, so swapped arguments would compile but bind
   * the wrong view.
   */
  protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imageView3, TextView subsProTitle2, TextView textView4,
      TextView textView5, ImageView userBack, ConstraintLayout userBoxesCl, TextView userCheckVerify,
      ImageView userCloudIcon, ImageView userDeviceIcon, TextView userEmail,
      ImageView userFavCloudIcon, ConstraintLayout userFavCountCl, TextView userFavCountCloud,
      TextView userFavCountLocal, ImageView userFavDeviceIcon, ProgressBar userFavPb,
      TextView userFavTitle, ConstraintLayout userFavoriteCl, ConstraintLayout userFavoriteInnerCl,
      ImageView userFavoriteOvalBottom, ConstraintLayout userHistoryCl,
      ImageView userHistoryCloudIcon, ConstraintLayout userHistoryCountCl,
      TextView userHistoryCountCloud, TextView userHistoryCountLocal,
      ImageView userHistoryDeviceIcon, ConstraintLayout userHistoryInnerCl,
      ImageView userHistoryOvalBottom, ProgressBar userHistoryPb, TextView userHistoryTitle,
      ConstraintLayout userIcons, ConstraintLayout userLastCl, ImageView userLastCloudIcon,
      ConstraintLayout userLastCountCl, TextView userLastCountCloud, TextView userLastCountLocal,
      ImageView userLastDeviceIcon, ConstraintLayout userLastInnerCl, ImageView userLastOvalBottom,
      ProgressBar userLastPb, TextView userLastTitle, AppCompatButton userRemoveAccount,
      ConstraintLayout userSavedCl, ImageView userSavedCloudIcon,
      ConstraintLayout userSavedCountCl, TextView userSavedCountCloud,
      TextView userSavedCountLocal, ImageView userSavedDeviceIcon, ConstraintLayout userSavedInnerCl,
      ImageView userSavedOvalBottom, ProgressBar userSavedPb, TextView userSavedTitle,
      AppCompatButton userSignOut, ConstraintLayout userSyncCl, TextView userSyncDesc,
      Button userVerifyBack, ConstraintLayout userVerifyCl, Button userVerifyLogout,
      TextView userVerifyMsg, ConstraintLayout userVerifyOuterCl, ProgressBar userVerifyPb,
      TextView userVerifySendAgain, TextView userVerifyTitle) {
    // The base class stores the component and root and sizes its observer tracking from
    // _localFieldCount before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.subsProTitle2 = subsProTitle2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.userBack = userBack;
    this.userBoxesCl = userBoxesCl;
    this.userCheckVerify = userCheckVerify;
    this.userCloudIcon = userCloudIcon;
    this.userDeviceIcon = userDeviceIcon;
    this.userEmail = userEmail;
    this.userFavCloudIcon = userFavCloudIcon;
    this.userFavCountCl = userFavCountCl;
    this.userFavCountCloud = userFavCountCloud;
    this.userFavCountLocal = userFavCountLocal;
    this.userFavDeviceIcon = userFavDeviceIcon;
    this.userFavPb = userFavPb;
    this.userFavTitle = userFavTitle;
    this.userFavoriteCl = userFavoriteCl;
    this.userFavoriteInnerCl = userFavoriteInnerCl;
    this.userFavoriteOvalBottom = userFavoriteOvalBottom;
    this.userHistoryCl = userHistoryCl;
    this.userHistoryCloudIcon = userHistoryCloudIcon;
    this.userHistoryCountCl = userHistoryCountCl;
    this.userHistoryCountCloud = userHistoryCountCloud;
    this.userHistoryCountLocal = userHistoryCountLocal;
    this.userHistoryDeviceIcon = userHistoryDeviceIcon;
    this.userHistoryInnerCl = userHistoryInnerCl;
    this.userHistoryOvalBottom = userHistoryOvalBottom;
    this.userHistoryPb = userHistoryPb;
    this.userHistoryTitle = userHistoryTitle;
    this.userIcons = userIcons;
    this.userLastCl = userLastCl;
    this.userLastCloudIcon = userLastCloudIcon;
    this.userLastCountCl = userLastCountCl;
    this.userLastCountCloud = userLastCountCloud;
    this.userLastCountLocal = userLastCountLocal;
    this.userLastDeviceIcon = userLastDeviceIcon;
    this.userLastInnerCl = userLastInnerCl;
    this.userLastOvalBottom = userLastOvalBottom;
    this.userLastPb = userLastPb;
    this.userLastTitle = userLastTitle;
    this.userRemoveAccount = userRemoveAccount;
    this.userSavedCl = userSavedCl;
    this.userSavedCloudIcon = userSavedCloudIcon;
    this.userSavedCountCl = userSavedCountCl;
    this.userSavedCountCloud = userSavedCountCloud;
    this.userSavedCountLocal = userSavedCountLocal;
    this.userSavedDeviceIcon = userSavedDeviceIcon;
    this.userSavedInnerCl = userSavedInnerCl;
    this.userSavedOvalBottom = userSavedOvalBottom;
    this.userSavedPb = userSavedPb;
    this.userSavedTitle = userSavedTitle;
    this.userSignOut = userSignOut;
    this.userSyncCl = userSyncCl;
    this.userSyncDesc = userSyncDesc;
    this.userVerifyBack = userVerifyBack;
    this.userVerifyCl = userVerifyCl;
    this.userVerifyLogout = userVerifyLogout;
    this.userVerifyMsg = userVerifyMsg;
    this.userVerifyOuterCl = userVerifyOuterCl;
    this.userVerifyPb = userVerifyPb;
    this.userVerifySendAgain = userVerifySendAgain;
    this.userVerifyTitle = userVerifyTitle;
  }

  /**
   * Inflates fragment_user using root as the parent. attachToRoot decides whether the tree is
   * added to root or only takes its layout parameters from root.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user through DataBindingUtil and returns its binding,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view comes back detached, and its layout_ attributes wait for a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot match the single-argument overload.
    return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user, without inflating it a second time.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_user tree.
    return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
  }
}
