/*
 * Wraps the views of the fragment_plan_week layout in typed, non-null fields. inflate turns the
 * layout into a view tree and hands its root to bind. bind finds each required child by view ID
 * and stops at the first one that is absent, reporting it by resource name. If none is absent, it
 * casts the root to FrameLayout and builds the holder.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class FragmentPlanWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCurrent;

  @NonNull
  public final RecyclerView rvPlan;

  private FragmentPlanWeekBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCurrent,
      @NonNull RecyclerView rvPlan) {
    this.rootView = rootView;
    this.ivCurrent = ivCurrent;
    this.rvPlan = rvPlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentPlanWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below, so a parent still
    // supplies layout params while bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanWeekBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report below. ivCurrent
    // is checked before rvPlan, so if both are absent only ivCurrent is named.
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivCurrent;
      ImageView ivCurrent = rootView.findViewById(id);
      if (ivCurrent == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvPlan;
      RecyclerView rvPlan = rootView.findViewById(id);
      if (rvPlan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentPlanWeekBinding((FrameLayout) rootView, ivCurrent, rvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
