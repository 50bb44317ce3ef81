/*
 * Gives typed, non-null references to the views of the fragment_live layout: a MaterialButton, a
 * ChipGroup, five Chips, a RecyclerView and two TextViews under a LinearLayout root. inflate
 * builds the tree from R.layout.fragment_live and hands its root to bind, while bind alone serves
 * a tree inflated elsewhere. bind either finds every view by id and calls the private constructor,
 * or throws, so no instance exists with a view absent.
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

public final class FragmentLiveBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnToggleMonitor;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipEstablished;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipListening;

  @NonNull
  public final Chip chipTcp;

  @NonNull
  public final Chip chipUdp;

  @NonNull
  public final RecyclerView recyclerConnections;

  @NonNull
  public final TextView tvConnectionCount;

  @NonNull
  public final TextView tvEmpty;

  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnToggleMonitor, @NonNull Chip chipAll,
      @NonNull Chip chipEstablished, @NonNull ChipGroup chipGroup, @NonNull Chip chipListening,
      @NonNull Chip chipTcp, @NonNull Chip chipUdp, @NonNull RecyclerView recyclerConnections,
      @NonNull TextView tvConnectionCount, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnToggleMonitor = btnToggleMonitor;
    this.chipAll = chipAll;
    this.chipEstablished = chipEstablished;
    this.chipGroup = chipGroup;
    this.chipListening = chipListening;
    this.chipTcp = chipTcp;
    this.chipUdp = chipUdp;
    this.recyclerConnections = recyclerConnections;
    this.tvConnectionCount = tvConnectionCount;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Acts as the three-argument form with no parent, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below means bind always gets the inflated root; with true,
    // inflate would return the parent instead, while parent here still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id before the lookup, so a break leaves id naming the first view not
      // found, and views after it are never searched.
      id = R.id.btnToggleMonitor;
      MaterialButton btnToggleMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleMonitor == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipEstablished;
      Chip chipEstablished = ViewBindings.findChildViewById(rootView, id);
      if (chipEstablished == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipListening;
      Chip chipListening = ViewBindings.findChildViewById(rootView, id);
      if (chipListening == null) {
        break missingId;
      }

      id = R.id.chipTcp;
      Chip chipTcp = ViewBindings.findChildViewById(rootView, id);
      if (chipTcp == null) {
        break missingId;
      }

      id = R.id.chipUdp;
      Chip chipUdp = ViewBindings.findChildViewById(rootView, id);
      if (chipUdp == null) {
        break missingId;
      }

      id = R.id.recyclerConnections;
      RecyclerView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.tvConnectionCount;
      TextView tvConnectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new FragmentLiveBinding((LinearLayout) rootView, btnToggleMonitor, chipAll,
          chipEstablished, chipGroup, chipListening, chipTcp, chipUdp, recyclerConnections,
          tvConnectionCount, tvEmpty);
    }
    // Example: if btnToggleMonitor is found but chipAll is not, id is R.id.chipAll here, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
