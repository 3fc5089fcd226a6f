/*
 * Binds the fragment_init_4 layout: two WheelPickers, a back ImageView and a title TextView under
 * a LinearLayout root. inflate creates the views and bind gathers them by id in the order
 * dayWheel, ivBack, tv_title, weekWheel, stopping at the first one not found and throwing with
 * that id's resource name.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.priberio.pregnancy.R;

public final class FragmentInit4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library WheelPicker; the view with this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelPicker dayWheel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelPicker weekWheel;

  private FragmentInit4Binding(@NonNull LinearLayout rootView, @NonNull WheelPicker dayWheel,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull WheelPicker weekWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.weekWheel = weekWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInit4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInit4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_init_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInit4Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.dayWheel;
      WheelPicker dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up as tv_title, not tvTitle, so the layout must use the underscored id.
      id = com.pregnancy.baytracker.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.weekWheel;
      WheelPicker weekWheel = rootView.findViewById(id);
      if (weekWheel == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root is cast to LinearLayout.
      return new FragmentInit4Binding((LinearLayout) rootView, dayWheel, ivBack, tvTitle, weekWheel);
    }
    // For example, if dayWheel and ivBack are found but tv_title is not, id holds the tv_title id
    // here and weekWheel was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
