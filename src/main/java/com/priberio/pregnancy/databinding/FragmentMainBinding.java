/*
 * Holds typed references to the views of the fragment_main layout, so callers can reach them
 * without their own lookups. inflate builds the view tree from that layout and passes it to bind.
 * bind finds each required child by id in a fixed order and, only when every one is found, passes
 * them with the root to the private constructor. Every reference is a final field set once. A
 * missing child stops binding at the first gap and raises an exception naming that id, so bind
 * never returns a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;
import com.priberio.pregnancy.ui.customview.TintableImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; beyond that it only
 * offers the static factories.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBaby;

  /**
   * Typed as TintableImageView rather than ImageView, so the view at this id must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final TintableImageView ivSwitch;

  @NonNull
  public final ImageView ivWeightInfo;

  @NonNull
  public final LinearLayout lnAddMeasure;

  @NonNull
  public final LinearLayout lnAdvice;

  @NonNull
  public final LinearLayout lnBabyTip;

  @NonNull
  public final LinearLayout lnMommyTip;

  @NonNull
  public final LinearLayout lnNutrition;

  @NonNull
  public final RecyclerView rvAdditionInfo;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvBabyLength;

  @NonNull
  public final TextView tvBabyTip;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvMomWeight;

  @NonNull
  public final TextView tvMommyNutrition;

  @NonNull
  public final TextView tvMommyTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvWeightChange;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Private so that instances come only from bind, which ensures every argument is a non-null view
   * found under the root; arguments are stored as given, in field order.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBaby,
      @NonNull TintableImageView ivSwitch, @NonNull ImageView ivWeightInfo,
      @NonNull LinearLayout lnAddMeasure, @NonNull LinearLayout lnAdvice,
      @NonNull LinearLayout lnBabyTip, @NonNull LinearLayout lnMommyTip,
      @NonNull LinearLayout lnNutrition, @NonNull RecyclerView rvAdditionInfo,
      @NonNull RecyclerView rvWeek, @NonNull TextView tvAdvice, @NonNull TextView tvBabyLength,
      @NonNull TextView tvBabyTip, @NonNull TextView tvBabyWeight, @NonNull TextView tvDueDate,
      @NonNull TextView tvMomWeight, @NonNull TextView tvMommyNutrition,
      @NonNull TextView tvMommyTip, @NonNull TextView tvUnit, @NonNull TextView tvUnit2,
      @NonNull TextView tvWeightChange, @NonNull TextView tvWeightUnit) {
    this.rootView = rootView;
    this.ivBaby = ivBaby;
    this.ivSwitch = ivSwitch;
    this.ivWeightInfo = ivWeightInfo;
    this.lnAddMeasure = lnAddMeasure;
    this.lnAdvice = lnAdvice;
    this.lnBabyTip = lnBabyTip;
    this.lnMommyTip = lnMommyTip;
    this.lnNutrition = lnNutrition;
    this.rvAdditionInfo = rvAdditionInfo;
    this.rvWeek = rvWeek;
    this.tvAdvice = tvAdvice;
    this.tvBabyLength = tvBabyLength;
    this.tvBabyTip = tvBabyTip;
    this.tvBabyWeight = tvBabyWeight;
    this.tvDueDate = tvDueDate;
    this.tvMomWeight = tvMomWeight;
    this.tvMommyNutrition = tvMommyNutrition;
    this.tvMommyTip = tvMommyTip;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvWeightChange = tvWeightChange;
    this.tvWeightUnit = tvWeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the view gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view; the next step handles attaching.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the one-argument overload avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as a single failure exit: each null lookup breaks to the error path
    // below, and only the path where every view is found returns from inside it.
    missingId: {
      // findViewById searches rootView itself and all its descendants, and the result is cast to
      // the declared type, so a view of an unrelated class at this id throws ClassCastException
      // instead of breaking out.
      id = com.pregnancy.baytracker.R.id.ivBaby;
      ImageView ivBaby = rootView.findViewById(id);
      if (ivBaby == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivSwitch;
      TintableImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      // Unlike the lookups around it, this id is read from the imported R class, the same one that
      // supplies the layout to inflate.
      id = R.id.ivWeightInfo;
      ImageView ivWeightInfo = rootView.findViewById(id);
      if (ivWeightInfo == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnAddMeasure;
      LinearLayout lnAddMeasure = rootView.findViewById(id);
      if (lnAddMeasure == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnAdvice;
      LinearLayout lnAdvice = rootView.findViewById(id);
      if (lnAdvice == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnBabyTip;
      LinearLayout lnBabyTip = rootView.findViewById(id);
      if (lnBabyTip == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnMommyTip;
      LinearLayout lnMommyTip = rootView.findViewById(id);
      if (lnMommyTip == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnNutrition;
      LinearLayout lnNutrition = rootView.findViewById(id);
      if (lnNutrition == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvAdditionInfo;
      RecyclerView rvAdditionInfo = rootView.findViewById(id);
      if (rvAdditionInfo == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvWeek;
      RecyclerView rvWeek = rootView.findViewById(id);
      if (rvWeek == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvAdvice;
      TextView tvAdvice = rootView.findViewById(id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvBabyLength;
      TextView tvBabyLength = rootView.findViewById(id);
      if (tvBabyLength == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvBabyTip;
      TextView tvBabyTip = rootView.findViewById(id);
      if (tvBabyTip == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvBabyWeight;
      TextView tvBabyWeight = rootView.findViewById(id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvMomWeight;
      TextView tvMomWeight = rootView.findViewById(id);
      if (tvMomWeight == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvMommyNutrition;
      TextView tvMommyNutrition = rootView.findViewById(id);
      if (tvMommyNutrition == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvMommyTip;
      TextView tvMommyTip = rootView.findViewById(id);
      if (tvMommyTip == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvUnit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeightChange;
      TextView tvWeightChange = rootView.findViewById(id);
      if (tvWeightChange == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeightUnit;
      TextView tvWeightUnit = rootView.findViewById(id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new FragmentMainBinding((LinearLayout) rootView, ivBaby, ivSwitch, ivWeightInfo,
          lnAddMeasure, lnAdvice, lnBabyTip, lnMommyTip, lnNutrition, rvAdditionInfo, rvWeek,
          tvAdvice, tvBabyLength, tvBabyTip, tvBabyWeight, tvDueDate, tvMomWeight, tvMommyNutrition,
          tvMommyTip, tvUnit, tvUnit2, tvWeightChange, tvWeightUnit);
    }
    // Turns the numeric id into its package:type/name form for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
