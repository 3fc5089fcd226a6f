/*
 * Binds the item_addition_info layout: a LinearLayout root with five TextViews, four text lines
 * and a title. inflate builds the tree and passes the root to bind, which searches for the five
 * views in order. bind returns a binding only when all five are found, and otherwise throws with
 * the name of the first missing id.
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

public final class ItemAdditionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind once all five TextViews are found, so none of the public
   * fields can be null.
   */
  private ItemAdditionInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true the root is added
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_addition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it holds the failing id. If tvText3 were
    // missing, tvText1 and tvText2 would be found, the break would happen there, and tvText4 and
    // tvTitle would never be searched.
    missingId: {
      id = com.pregnancy.baytracker.R.id.tvText1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvText2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvText3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvText4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemAdditionInfoBinding((LinearLayout) rootView, tvText1, tvText2, tvText3, tvText4,
          tvTitle);
    }
    // Converts the failing numeric id to its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
