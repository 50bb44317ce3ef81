package com.pelnolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelnolia.app.R;

/**
 * Holds typed references to the views of the fragment_info layout, rooted at a ScrollView; the
 * Wi-Fi rows lie inside cardWifi.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialCardView cardWifi;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvBssid;

  @NonNull
  public final TextView tvDns;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvIpv4;

  @NonNull
  public final TextView tvIpv6;

  @NonNull
  public final TextView tvIsConnected;

  @NonNull
  public final TextView tvIsMetered;

  @NonNull
  public final TextView tvLinkSpeed;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvSsid;

  @NonNull
  public final TextView tvSubnet;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialCardView cardWifi, @NonNull TextView tvBandwidth, @NonNull TextView tvBssid,
      @NonNull TextView tvDns, @NonNull TextView tvFrequency, @NonNull TextView tvGateway,
      @NonNull TextView tvIpv4, @NonNull TextView tvIpv6, @NonNull TextView tvIsConnected,
      @NonNull TextView tvIsMetered, @NonNull TextView tvLinkSpeed, @NonNull TextView tvNetworkType,
      @NonNull TextView tvSignalStrength, @NonNull TextView tvSsid, @NonNull TextView tvSubnet) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardWifi = cardWifi;
    this.tvBandwidth = tvBandwidth;
    this.tvBssid = tvBssid;
    this.tvDns = tvDns;
    this.tvFrequency = tvFrequency;
    this.tvGateway = tvGateway;
    this.tvIpv4 = tvIpv4;
    this.tvIpv6 = tvIpv6;
    this.tvIsConnected = tvIsConnected;
    this.tvIsMetered = tvIsMetered;
    this.tvLinkSpeed = tvLinkSpeed;
    this.tvNetworkType = tvNetworkType;
    this.tvSignalStrength = tvSignalStrength;
    this.tvSsid = tvSsid;
    this.tvSubnet = tvSubnet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.cardWifi;
      MaterialCardView cardWifi = ViewBindings.findChildViewById(rootView, id);
      if (cardWifi == null) {
        break missingId;
      }

      id = R.id.tvBandwidth;
      TextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tvBssid;
      TextView tvBssid = ViewBindings.findChildViewById(rootView, id);
      if (tvBssid == null) {
        break missingId;
      }

      id = R.id.tvDns;
      TextView tvDns = ViewBindings.findChildViewById(rootView, id);
      if (tvDns == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvGateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tvIpv4;
      TextView tvIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tvIpv6;
      TextView tvIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv6 == null) {
        break missingId;
      }

      id = R.id.tvIsConnected;
      TextView tvIsConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvIsConnected == null) {
        break missingId;
      }

      id = R.id.tvIsMetered;
      TextView tvIsMetered = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMetered == null) {
        break missingId;
      }

      id = R.id.tvLinkSpeed;
      TextView tvLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSpeed == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      TextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      id = R.id.tvSignalStrength;
      TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      id = R.id.tvSsid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tvSubnet;
      TextView tvSubnet = ViewBindings.findChildViewById(rootView, id);
      if (tvSubnet == null) {
        break missingId;
      }

      return new FragmentInfoBinding((ScrollView) rootView, btnRefresh, cardWifi, tvBandwidth,
          tvBssid, tvDns, tvFrequency, tvGateway, tvIpv4, tvIpv6, tvIsConnected, tvIsMetered,
          tvLinkSpeed, tvNetworkType, tvSignalStrength, tvSsid, tvSubnet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
