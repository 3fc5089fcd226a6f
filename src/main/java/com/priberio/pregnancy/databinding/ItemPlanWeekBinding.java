/*
 * Binds the item_plan_week layout to seven child views under a LinearLayout root: two ImageViews,
 * two LinearLayouts and three TextViews. Either inflate overload ends in bind, which checks each
 * ID in declaration order and only then calls the private constructor, so a returned binding never
 * has a null field. The fields are public and final, and the binding owns no state beyond these
 * view references.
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
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class ItemPlanWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDividerH;

  @NonNull
  public final ImageView ivDividerV;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final LinearLayout lnBg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ItemPlanWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDividerH,
      @NonNull ImageView ivDividerV, @NonNull LinearLayout lnBackground,
      @NonNull LinearLayout lnBg, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDividerH = ivDividerH;
    this.ivDividerV = ivDividerV;
    this.lnBackground = lnBackground;
    this.lnBg = lnBg;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so adding to the parent happens in one place: the addView
    // call guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_plan_week, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanWeekBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivDividerH;
      ImageView ivDividerH = rootView.findViewById(id);
      if (ivDividerH == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivDividerV;
      ImageView ivDividerV = rootView.findViewById(id);
      if (ivDividerV == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnBackground;
      LinearLayout lnBackground = rootView.findViewById(id);
      if (lnBackground == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnBg;
      LinearLayout lnBg = rootView.findViewById(id);
      if (lnBg == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // All seven lookups have succeeded. The root cast can still fail with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemPlanWeekBinding((LinearLayout) rootView, ivDividerH, ivDividerV,
          lnBackground, lnBg, tvDate, tvTitle, tvWeek);
    }
    // id holds the first ID whose lookup returned null. For example, it holds lnBg's ID when both
    // dividers and lnBackground were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
