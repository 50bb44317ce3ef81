/*
 * Gives typed, non-null references to the views of the fragment_log layout: a MaterialButton, a
 * ChipGroup, three Chips, a RecyclerView and a TextView, with a LinearLayout as root. inflate
 * turns R.layout.fragment_log into a view tree and passes its root to bind, and bind on its own
 * binds a tree that already exists. Construction goes only through bind, which checks every view
 * before building the instance.
 */
package com.pelnolia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelnolia.app.R;

public final class FragmentLogBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, so callers need no cast to use it as one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearLog;

  @NonNull
  public final ChipGroup chipGroupLog;

  @NonNull
  public final Chip chipLogAll;

  @NonNull
  public final Chip chipLogTcp;

  @NonNull
  public final Chip chipLogUdp;

  @NonNull
  public final RecyclerView recyclerLog;

  @NonNull
  public final TextView tvLogEmpty;

  private FragmentLogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClearLog,
      @NonNull ChipGroup chipGroupLog, @NonNull Chip chipLogAll, @NonNull Chip chipLogTcp,
      @NonNull Chip chipLogUdp, @NonNull RecyclerView recyclerLog, @NonNull TextView tvLogEmpty) {
    this.rootView = rootView;
    this.btnClearLog = btnClearLog;
    this.chipGroupLog = chipGroupLog;
    this.chipLogAll = chipLogAll;
    this.chipLogTcp = chipLogTcp;
    this.chipLogUdp = chipLogUdp;
    this.recyclerLog = recyclerLog;
    this.tvLogEmpty = tvLogEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching, if asked,
    // happens on the next line and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first null, whose id stays in id for the
    // error below.
    missingId: {
      id = R.id.btnClearLog;
      MaterialButton btnClearLog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLog == null) {
        break missingId;
      }

      id = R.id.chipGroupLog;
      ChipGroup chipGroupLog = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLog == null) {
        break missingId;
      }

      id = R.id.chipLogAll;
      Chip chipLogAll = ViewBindings.findChildViewById(rootView, id);
      if (chipLogAll == null) {
        break missingId;
      }

      id = R.id.chipLogTcp;
      Chip chipLogTcp = ViewBindings.findChildViewById(rootView, id);
      if (chipLogTcp == null) {
        break missingId;
      }

      id = R.id.chipLogUdp;
      Chip chipLogUdp = ViewBindings.findChildViewById(rootView, id);
      if (chipLogUdp == null) {
        break missingId;
      }

      id = R.id.recyclerLog;
      RecyclerView recyclerLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLog == null) {
        break missingId;
      }

      id = R.id.tvLogEmpty;
      TextView tvLogEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLogEmpty == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all seven
      // lookups have passed.
      return new FragmentLogBinding((LinearLayout) rootView, btnClearLog, chipGroupLog, chipLogAll,
          chipLogTcp, chipLogUdp, recyclerLog, tvLogEmpty);
    }
    // Example: with every view present but tvLogEmpty, id is R.id.tvLogEmpty and the message ends
    // in that id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
