/*
 * Gives typed, non-null references to the four TextViews of the item_connection layout, whose root
 * is a MaterialCardView. inflate expands R.layout.item_connection and passes the root to bind;
 * bind checks all four ids in turn and throws on the first one it cannot find, otherwise building
 * the instance through the private constructor.
 */
package com.pelnolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelnolia.app.R;

public final class ItemConnectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvLocalPort;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRemoteAddress;

  @NonNull
  public final TextView tvState;

  private ItemConnectionBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvLocalPort,
      @NonNull TextView tvProtocol, @NonNull TextView tvRemoteAddress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvLocalPort = tvLocalPort;
    this.tvProtocol = tvProtocol;
    this.tvRemoteAddress = tvRemoteAddress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the card is attached on the next line, only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id of the lookup that returned null, for the message below.
    missingId: {
      id = R.id.tvLocalPort;
      TextView tvLocalPort = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPort == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvRemoteAddress;
      TextView tvRemoteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteAddress == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView.
      return new ItemConnectionBinding((MaterialCardView) rootView, tvLocalPort, tvProtocol,
          tvRemoteAddress, tvState);
    }
    // Example: if tvLocalPort and tvProtocol are found but tvRemoteAddress is not, id is
    // R.id.tvRemoteAddress and tvState is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
