/*
 * Wraps the fragment_health_tracker layout. inflate builds the view tree and hands it to bind,
 * which looks up seven required child views by id and stores them in final public fields next to
 * the FrameLayout root. bind is the only place that validates the tree, and the constructor is
 * reachable only from it, so every returned binding holds non-null references. Callers read the
 * fields directly and use getRoot for the view to display.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;
import com.priberio.pregnancy.ui.customview.TintableImageView;

public final class FragmentHealthTrackerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; because bind casts the passed root to this
   * type, the top element of the layout must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TintableImageView ivContraction;

  @NonNull
  public final TintableImageView ivGrowth;

  @NonNull
  public final TintableImageView ivHitCounter;

  @NonNull
  public final TintableImageView ivPressure;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWeightChange;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentHealthTrackerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TintableImageView ivContraction, @NonNull TintableImageView ivGrowth,
      @NonNull TintableImageView ivHitCounter, @NonNull TintableImageView ivPressure,
      @NonNull TextView tvValue, @NonNull TextView tvWeightChange) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivContraction = ivContraction;
    this.ivGrowth = ivGrowth;
    this.ivHitCounter = ivHitCounter;
    this.ivPressure = ivPressure;
    this.tvValue = tvValue;
    this.tvWeightChange = tvWeightChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach, so the inflated root
   * gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentHealthTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout params
    // and the attach happens in the explicit addView below; attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_health_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTrackerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the error message then names.
    int id;
    // Lookups run in field order and the first null breaks out, so only the first missing view is
    // reported; for example, if ivAdd is found but ivContraction is not, id holds the
    // ivContraction id when control leaves the block and no later id is tried.
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivContraction;
      TintableImageView ivContraction = rootView.findViewById(id);
      if (ivContraction == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivGrowth;
      TintableImageView ivGrowth = rootView.findViewById(id);
      if (ivGrowth == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivHitCounter;
      TintableImageView ivHitCounter = rootView.findViewById(id);
      if (ivHitCounter == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivPressure;
      TintableImageView ivPressure = rootView.findViewById(id);
      if (ivPressure == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeightChange;
      TextView tvWeightChange = rootView.findViewById(id);
      if (tvWeightChange == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if bind was given a root that is not a FrameLayout.
      return new FragmentHealthTrackerBinding((FrameLayout) rootView, ivAdd, ivContraction,
          ivGrowth, ivHitCounter, ivPressure, tvValue, tvWeightChange);
    }
    // getResourceName turns the failed id into a package:type/entry string, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
