/*
 * Binds the item_week layout to typed fields: a LinearLayout root holding lnBackground, tvDate and
 * tvWeek. Both inflate overloads pass the new tree to bind, which checks the three IDs in order
 * and throws on the first missing one, so callers never see a partly filled binding.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private. bind supplies only views it has found.
   */
  private ItemWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnBackground,
      @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.lnBackground = lnBackground;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.lnBackground;
      LinearLayout lnBackground = rootView.findViewById(id);
      if (lnBackground == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookups and throws ClassCastException for any
      // other root class.
      return new ItemWeekBinding((LinearLayout) rootView, lnBackground, tvDate, tvWeek);
    }
    // Example: with lnBackground present and tvDate absent, the break leaves id at tvDate's ID and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
