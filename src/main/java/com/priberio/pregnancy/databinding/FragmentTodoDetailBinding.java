/*
 * Collects the views of the fragment_todo_detail layout, rooted at a LinearLayout, into eight
 * typed fields, among them a SwitchButton and an EditText. inflate builds the view tree, and bind
 * resolves each child by view ID. bind returns a holder only when all eight are present; otherwise
 * it throws with the resource name of the first missing view. The constructor is private, so
 * instances can only come from bind.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.priberio.pregnancy.R;

public final class FragmentTodoDetailBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lnDelete;

  @NonNull
  public final SwitchButton sbNoti;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrimester;

  private FragmentTodoDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull ImageView ivBack, @NonNull LinearLayout lnDelete, @NonNull SwitchButton sbNoti,
      @NonNull TextView tvDate, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull TextView tvTrimester) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.ivBack = ivBack;
    this.lnDelete = lnDelete;
    this.sbNoti = sbNoti;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTrimester = tvTrimester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root keeps no layout params from a parent.
   */
  @NonNull
  public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the inflater returns the layout root
    // rather than the parent. A true attachToParent adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_todo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run from edContent first to tvTrimester last, and a break leaves id on the failed
    // lookup. So if lnDelete is missing, the report names lnDelete and the lookups from sbNoti
    // onward are skipped.
    missingId: {
      id = com.pregnancy.baytracker.R.id.edContent;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnDelete;
      LinearLayout lnDelete = rootView.findViewById(id);
      if (lnDelete == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.sbNoti;
      // findViewById's result is cast to SwitchButton on assignment, so a view of another class
      // under this ID throws ClassCastException instead of the missing-view error.
      SwitchButton sbNoti = rootView.findViewById(id);
      if (sbNoti == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTrimester;
      TextView tvTrimester = rootView.findViewById(id);
      if (tvTrimester == null) {
        break missingId;
      }

      return new FragmentTodoDetailBinding((LinearLayout) rootView, edContent, ivBack, lnDelete,
          sbNoti, tvDate, tvSave, tvTime, tvTrimester);
    }
    // Resolves the numeric ID back to its name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
