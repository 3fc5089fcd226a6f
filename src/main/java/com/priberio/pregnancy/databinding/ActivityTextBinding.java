/*
 * Binds the activity_text layout: one ImageView and three TextViews under a LinearLayout root.
 * Both inflate overloads funnel into bind, which also accepts a tree inflated elsewhere. bind
 * searches the children by id in a fixed order and builds an instance only when all four are
 * present. Otherwise it throws with the resource name of the first absent view.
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

@SuppressWarnings("unchecked")
public final class ActivityTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  private ActivityTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, which bind casts. Attaching is done by
    // hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // If tvTitle is absent, then ivBack and tvContent were found, id holds tvTitle's id when the
    // break fires, tvWeek is never searched, and the exception names tvTitle.
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(com.pregnancy.baytracker.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvContent;
      TextView tvContent = rootView.findViewById(com.pregnancy.baytracker.R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(com.pregnancy.baytracker.R.id.tvWeek);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityTextBinding((LinearLayout) rootView, ivBack, tvContent, tvTitle, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
