/*
 * Binds the fragment_plan_editor layout and gives typed access to three EditTexts, an ImageView, a
 * TintableImageView, a LinearLayout, a SwitchButton from the kyleduo switchbutton library and two
 * TextViews. inflate builds the tree from that layout and calls bind. bind resolves the nine
 * children in a fixed order inside a labeled block. It then either builds the binding with all of
 * them or throws a NullPointerException naming the first id it could not find.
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
import com.priberio.pregnancy.ui.customview.TintableImageView;

/**
 * Final, with a private constructor, so bind is the only way to create it, and all its view fields
 * are final.
 */
public final class FragmentPlanEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edSpec;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TintableImageView ivClear;

  @NonNull
  public final LinearLayout lnDelete;

  @NonNull
  public final SwitchButton sbNoti;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, relying on bind to
   * reject nulls first.
   */
  private FragmentPlanEditorBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull EditText edName, @NonNull EditText edSpec, @NonNull ImageView ivBack,
      @NonNull TintableImageView ivClear, @NonNull LinearLayout lnDelete,
      @NonNull SwitchButton sbNoti, @NonNull TextView tvSave, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edName = edName;
    this.edSpec = edSpec;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.lnDelete = lnDelete;
    this.sbNoti = sbNoti;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = com.pregnancy.baytracker.R.id.edContent;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.edSpec;
      EditText edSpec = rootView.findViewById(id);
      if (edSpec == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivClear;
      TintableImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnDelete;
      LinearLayout lnDelete = rootView.findViewById(id);
      if (lnDelete == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.sbNoti;
      // The generic findViewById casts to SwitchButton, so a different view class at this id
      // throws ClassCastException rather than taking the missing-view path.
      SwitchButton sbNoti = rootView.findViewById(id);
      if (sbNoti == null) {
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

      return new FragmentPlanEditorBinding((LinearLayout) rootView, edContent, edName, edSpec,
          ivBack, ivClear, lnDelete, sbNoti, tvSave, tvTime);
    }
    // Reached only through a break; getResourceName turns the failing id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
