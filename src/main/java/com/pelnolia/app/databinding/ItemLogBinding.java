/*
 * Gives typed, non-null references to the four TextViews of the item_log layout under a
 * LinearLayout root. inflate expands R.layout.item_log and passes the root to bind, which looks up
 * tvLogAddress, tvLogProtocol, tvLogState and tvLogTimestamp in that order and either builds the
 * instance or throws for the first one absent.
 */
package com.pelnolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnolia.app.R;

public final class ItemLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogAddress;

  @NonNull
  public final TextView tvLogProtocol;

  @NonNull
  public final TextView tvLogState;

  @NonNull
  public final TextView tvLogTimestamp;

  private ItemLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogAddress,
      @NonNull TextView tvLogProtocol, @NonNull TextView tvLogState,
      @NonNull TextView tvLogTimestamp) {
    this.rootView = rootView;
    this.tvLogAddress = tvLogAddress;
    this.tvLogProtocol = tvLogProtocol;
    this.tvLogState = tvLogState;
    this.tvLogTimestamp = tvLogTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root that bind expects;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup exits this block with id still set to that view's id.
    missingId: {
      id = R.id.tvLogAddress;
      TextView tvLogAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLogAddress == null) {
        break missingId;
      }

      id = R.id.tvLogProtocol;
      TextView tvLogProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvLogProtocol == null) {
        break missingId;
      }

      id = R.id.tvLogState;
      TextView tvLogState = ViewBindings.findChildViewById(rootView, id);
      if (tvLogState == null) {
        break missingId;
      }

      id = R.id.tvLogTimestamp;
      TextView tvLogTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTimestamp == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ItemLogBinding((LinearLayout) rootView, tvLogAddress, tvLogProtocol, tvLogState,
          tvLogTimestamp);
    }
    // Example: if only tvLogTimestamp is missing, the first three lookups pass, id is
    // R.id.tvLogTimestamp, and getResourceName supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
