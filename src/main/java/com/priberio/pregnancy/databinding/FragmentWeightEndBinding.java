/*
 * Gives typed access to the root and ten child views of the fragment_weight_end layout, whose root
 * is a ConstraintLayout. inflate builds the tree and hands the root to bind. bind searches for
 * each child in a fixed order and builds the binding only when every search succeeds. The first
 * failed search ends bind with a NullPointerException that names the missing id, so callers can
 * rely on every public field being non-null.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.priberio.pregnancy.R;

public final class FragmentWeightEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivWeight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final LinearLayout lnListItem;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final RecyclerView rvWeight;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvMommy;

  /**
   * Only bind calls this, after every lookup has returned a view; the fields are final and keep
   * these references for the binding's lifetime.
   */
  private FragmentWeightEndBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull TextView ivWeight, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lnEmpty, @NonNull LinearLayout lnListItem,
      @NonNull RoundedImageView roundedImageView, @NonNull RecyclerView rvWeight,
      @NonNull TextView tvHelp, @NonNull TextView tvMommy) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivWeight = ivWeight;
    this.linearLayout = linearLayout;
    this.lnEmpty = lnEmpty;
    this.lnListItem = lnListItem;
    this.roundedImageView = roundedImageView;
    this.rvWeight = rvWeight;
    this.tvHelp = tvHelp;
    this.tvMommy = tvMommy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; with attachToParent true the root is added
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weight_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightEndBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared, and any null jumps past the return.
    // For example, if rvWeight were missing, id would hold the rvWeight id, and the tvHelp and
    // tvMommy searches would be skipped.
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWeight;
      TextView ivWeight = rootView.findViewById(id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnEmpty;
      LinearLayout lnEmpty = rootView.findViewById(id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnListItem;
      LinearLayout lnListItem = rootView.findViewById(id);
      if (lnListItem == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.roundedImageView;
      RoundedImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvWeight;
      RecyclerView rvWeight = rootView.findViewById(id);
      if (rvWeight == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvMommy;
      TextView tvMommy = rootView.findViewById(id);
      if (tvMommy == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentWeightEndBinding((ConstraintLayout) rootView, ivAdd, ivBack, ivWeight,
          linearLayout, lnEmpty, lnListItem, roundedImageView, rvWeight, tvHelp, tvMommy);
    }
    // The name is resolved from the id of the search that failed, so the exception message
    // identifies exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
