/*
 * Binds the item_todo layout to a LinearLayout root and three children, one of them the project's
 * TintableImageView. Inflation always runs through bind, which finds ivCalendar, ivCheckBox and
 * tvCheckBox in that order and builds the binding only when all three are present.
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
import com.priberio.pregnancy.ui.customview.TintableImageView;

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TintableImageView. The view under this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TintableImageView ivCalendar;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvCheckBox;

  private ItemTodoBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView ivCalendar, @NonNull ImageView ivCheckBox,
      @NonNull TextView tvCheckBox) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivCheckBox = ivCheckBox;
    this.tvCheckBox = tvCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivCalendar;
      TintableImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvCheckBox;
      TextView tvCheckBox = rootView.findViewById(id);
      if (tvCheckBox == null) {
        break missingId;
      }

      return new ItemTodoBinding((LinearLayout) rootView, ivCalendar, ivCheckBox, tvCheckBox);
    }
    // If ivCalendar is found but ivCheckBox is not, id still holds ivCheckBox's ID and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
