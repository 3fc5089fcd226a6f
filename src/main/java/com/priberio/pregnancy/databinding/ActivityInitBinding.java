/*
 * Binds the activity_init layout: a LinearLayout root holding one FrameLayout and two TextViews.
 * inflate builds the tree and passes it to bind. bind looks up the three children by id and either
 * returns an instance or throws, naming the first missing view.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

@SuppressWarnings("unchecked")
public final class ActivityInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReset;

  private ActivityInitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull TextView tvNext, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.tvNext = tvNext;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than the parent. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // Lookups go frContainer, tvNext, tvReset. A break after any null leaves id naming that view,
    // and the later views are not searched.
    missingId: {
      id = com.pregnancy.baytracker.R.id.fr_container;
      // The field frContainer maps to the resource id fr_container, read from the
      // com.pregnancy.baytracker R class.
      FrameLayout frContainer = rootView.findViewById(com.pregnancy.baytracker.R.id.fr_container);
      if (frContainer == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvNext;
      TextView tvNext = rootView.findViewById(com.pregnancy.baytracker.R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvReset;
      TextView tvReset = rootView.findViewById(com.pregnancy.baytracker.R.id.tvReset);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityInitBinding((LinearLayout) rootView, frContainer, tvNext, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
