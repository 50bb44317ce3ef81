/*
 * Gives typed, non-null references to the views of the fragment_stats layout: a LinearLayout, nine
 * TextViews and a UsageBarView from the app's stats package, under a ScrollView root. inflate
 * expands R.layout.fragment_stats and passes the root to bind, and bind can also take a tree
 * inflated elsewhere. bind finds all eleven views by id or throws naming the first one missing, so
 * the private constructor only ever receives found views.
 */
package com.pelnolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnolia.app.R;
import com.pelnolia.app.ui.stats.UsageBarView;

public final class FragmentStatsBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the LinearLayout roots of the other fragment bindings, so getRoot
   * returns a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutTopDestinations;

  @NonNull
  public final TextView tvMobileData;

  @NonNull
  public final TextView tvSessionReceived;

  @NonNull
  public final TextView tvSessionSent;

  @NonNull
  public final TextView tvTcpCount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalReceived;

  @NonNull
  public final TextView tvTotalSent;

  @NonNull
  public final TextView tvUdpCount;

  @NonNull
  public final TextView tvWifiData;

  /**
   * The only field whose type comes from the app itself rather than the platform or a library.
   */
  @NonNull
  public final UsageBarView usageBar;

  private FragmentStatsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutTopDestinations, @NonNull TextView tvMobileData,
      @NonNull TextView tvSessionReceived, @NonNull TextView tvSessionSent,
      @NonNull TextView tvTcpCount, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalReceived, @NonNull TextView tvTotalSent, @NonNull TextView tvUdpCount,
      @NonNull TextView tvWifiData, @NonNull UsageBarView usageBar) {
    this.rootView = rootView;
    this.layoutTopDestinations = layoutTopDestinations;
    this.tvMobileData = tvMobileData;
    this.tvSessionReceived = tvSessionReceived;
    this.tvSessionSent = tvSessionSent;
    this.tvTcpCount = tvTcpCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalReceived = tvTotalReceived;
    this.tvTotalSent = tvTotalSent;
    this.tvUdpCount = tvUdpCount;
    this.tvWifiData = tvWifiData;
    this.usageBar = usageBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root that bind casts;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so a break out of this block leaves id on the first
    // missing view and skips the rest.
    missingId: {
      id = R.id.layoutTopDestinations;
      LinearLayout layoutTopDestinations = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopDestinations == null) {
        break missingId;
      }

      id = R.id.tvMobileData;
      TextView tvMobileData = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileData == null) {
        break missingId;
      }

      id = R.id.tvSessionReceived;
      TextView tvSessionReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionReceived == null) {
        break missingId;
      }

      id = R.id.tvSessionSent;
      TextView tvSessionSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionSent == null) {
        break missingId;
      }

      id = R.id.tvTcpCount;
      TextView tvTcpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTcpCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalReceived;
      TextView tvTotalReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReceived == null) {
        break missingId;
      }

      id = R.id.tvTotalSent;
      TextView tvTotalSent = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSent == null) {
        break missingId;
      }

      id = R.id.tvUdpCount;
      TextView tvUdpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUdpCount == null) {
        break missingId;
      }

      id = R.id.tvWifiData;
      TextView tvWifiData = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiData == null) {
        break missingId;
      }

      id = R.id.usageBar;
      // The generic lookup is cast to UsageBarView on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      UsageBarView usageBar = ViewBindings.findChildViewById(rootView, id);
      if (usageBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, even when all eleven children
      // were found.
      return new FragmentStatsBinding((ScrollView) rootView, layoutTopDestinations, tvMobileData,
          tvSessionReceived, tvSessionSent, tvTcpCount, tvTotalCount, tvTotalReceived, tvTotalSent,
          tvUdpCount, tvWifiData, usageBar);
    }
    // Example: if usageBar is the only view missing, the ten earlier lookups succeed, id ends as
    // R.id.usageBar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
