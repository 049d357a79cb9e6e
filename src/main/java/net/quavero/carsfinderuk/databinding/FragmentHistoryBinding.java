/*
 * Declares the typed handle for the history layout. Four public final fields hold its TextView,
 * ProgressBar, RecyclerView and SwipeRefreshLayout, and they are set once by the protected
 * constructor that FragmentHistoryBindingImpl calls. The inflate overloads create the views from
 * R.layout.fragment_history, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones.
 */
package net.quavero.carsfinderuk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.quavero.carsfinderuk.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyInfoMsg;

  @NonNull
  public final ProgressBar historyPb;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final SwipeRefreshLayout historySrl;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentHistoryBindingImpl passes 0.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyInfoMsg, ProgressBar historyPb, RecyclerView historyRv,
      SwipeRefreshLayout historySrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyInfoMsg = historyInfoMsg;
    this.historyPb = historyPb;
    this.historyRv = historyRv;
    this.historySrl = historySrl;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views come back unattached for the caller to place.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Expects view to be the root of a fragment_history layout, since the deprecated overload binds
   * it against that layout id.
   */
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.fragment_history being a
    // FragmentHistoryBinding.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
