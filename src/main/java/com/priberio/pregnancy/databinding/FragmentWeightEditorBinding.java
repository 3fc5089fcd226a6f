/*
 * Holds typed references to the views of the fragment_weight_editor layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind,
 * which finds eleven child views by id before calling the private constructor. Every public field
 * is therefore set once and is non-null. A lookup that returns null stops bind and throws with
 * that id's resource name, so no binding is ever built from a partial tree.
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
import com.rishabhharit.roundedimageview.RoundedImageView;
import com.priberio.pregnancy.R;

public final class FragmentWeightEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCurrentWeight;

  @NonNull
  public final EditText edInitWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivWeight;

  @NonNull
  public final LinearLayout lnReminder;

  @NonNull
  public final SwitchButton rbReminder;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvInitDate;

  @NonNull
  public final TextView tvMommy;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, and only after all eleven lookups have succeeded.
   */
  private FragmentWeightEditorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edCurrentWeight, @NonNull EditText edInitWeight, @NonNull ImageView ivBack,
      @NonNull TextView ivWeight, @NonNull LinearLayout lnReminder, @NonNull SwitchButton rbReminder,
      @NonNull RoundedImageView roundedImageView, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvInitDate, @NonNull TextView tvMommy, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edCurrentWeight = edCurrentWeight;
    this.edInitWeight = edInitWeight;
    this.ivBack = ivBack;
    this.ivWeight = ivWeight;
    this.lnReminder = lnReminder;
    this.rbReminder = rbReminder;
    this.roundedImageView = roundedImageView;
    this.tvCurrentDate = tvCurrentDate;
    this.tvInitDate = tvInitDate;
    this.tvMommy = tvMommy;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // parameters are built for it, and attaching is done by hand below. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_weight_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of this
    // block. If edCurrentWeight and tvSave were both absent, id would still hold the
    // edCurrentWeight id, because the later lookups never run.
    missingId: {
      id = com.pregnancy.baytracker.R.id.edCurrentWeight;
      EditText edCurrentWeight = rootView.findViewById(id);
      if (edCurrentWeight == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.edInitWeight;
      EditText edInitWeight = rootView.findViewById(id);
      if (edInitWeight == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWeight;
      TextView ivWeight = rootView.findViewById(id);
      if (ivWeight == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnReminder;
      LinearLayout lnReminder = rootView.findViewById(id);
      if (lnReminder == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rbReminder;
      SwitchButton rbReminder = rootView.findViewById(id);
      if (rbReminder == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.roundedImageView;
      RoundedImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvCurrentDate;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvInitDate;
      TextView tvInitDate = rootView.findViewById(id);
      if (tvInitDate == null) {
        break missingId;
      }

      id = R.id.tvMommy;
      TextView tvMommy = rootView.findViewById(id);
      if (tvMommy == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentWeightEditorBinding((LinearLayout) rootView, edCurrentWeight, edInitWeight,
          ivBack, ivWeight, lnReminder, rbReminder, roundedImageView, tvCurrentDate, tvInitDate,
          tvMommy, tvSave);
    }
    // Turns the failed numeric id into its full resource name, so the message names the missing
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
