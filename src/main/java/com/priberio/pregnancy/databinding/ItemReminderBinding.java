/*
 * Binds the item_reminder layout to public final fields: a LinearLayout root holding two
 * ImageViews, one LinearLayout and three TextViews. Both inflate overloads end in bind, which
 * looks up the six views in field order and throws on the first one missing. The binding is
 * therefore constructed only with a complete set, and it keeps no state beyond the references it
 * was given.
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

public final class ItemReminderBinding implements ViewBinding {
  /**
   * The same object that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDividerH;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout lnBg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all six lookups have returned non-null.
   */
  private ItemReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDividerH,
      @NonNull ImageView ivRemove, @NonNull LinearLayout lnBg, @NonNull TextView tvAdd,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDividerH = ivDividerH;
    this.ivRemove = ivRemove;
    this.lnBg = lnBg;
    this.tvAdd = tvAdd;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the addView below is the only place where the root joins the parent.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivDividerH;
      ImageView ivDividerH = rootView.findViewById(id);
      if (ivDividerH == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivRemove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnBg;
      LinearLayout lnBg = rootView.findViewById(id);
      if (lnBg == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the six lookups, and a different root class
      // throws ClassCastException here.
      return new ItemReminderBinding((LinearLayout) rootView, ivDividerH, ivRemove, lnBg, tvAdd,
          tvTime, tvTitle);
    }
    // id is left at the failing lookup. For example, it is tvAdd's ID when both ImageViews and
    // lnBg were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
