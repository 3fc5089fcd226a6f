/*
 * Gives typed access to the views of the fragment_setting layout, whose root is a
 * NestedScrollView: one EditText, five LinearLayouts, three RadioButtons and three TextViews.
 * inflate creates the tree from the layout and forwards the root to bind. bind finds the twelve
 * children by view ID in order and either builds the holder or throws a NullPointerException
 * naming the first one absent. Every public field is final, so the holder keeps pointing at the
 * views found at bind time.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final LinearLayout lnAbout;

  @NonNull
  public final LinearLayout lnPolicy;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final LinearLayout lnSupport;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbUnknow;

  @NonNull
  public final TextView tvConception;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMetric;

  /**
   * Only bind calls this, after each of the twelve lookups has returned a non-null view.
   */
  private FragmentSettingBinding(@NonNull NestedScrollView rootView, @NonNull EditText edName,
      @NonNull LinearLayout lnAbout, @NonNull LinearLayout lnPolicy, @NonNull LinearLayout lnRate,
      @NonNull LinearLayout lnShare, @NonNull LinearLayout lnSupport, @NonNull RadioButton rbBoy,
      @NonNull RadioButton rbGirl, @NonNull RadioButton rbUnknow, @NonNull TextView tvConception,
      @NonNull TextView tvLanguage, @NonNull TextView tvMetric) {
    this.rootView = rootView;
    this.edName = edName;
    this.lnAbout = lnAbout;
    this.lnPolicy = lnPolicy;
    this.lnRate = lnRate;
    this.lnShare = lnShare;
    this.lnSupport = lnSupport;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rbUnknow = rbUnknow;
    this.tvConception = tvConception;
    this.tvLanguage = tvLanguage;
    this.tvMetric = tvMetric;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent the root gets no parent layout params, and the caller
   * attaches it later.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while the
    // returned view stays the layout root for bind. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup writes its ID into id first, so a break always leaves id on the view that was
    // not found. With rbGirl absent, for example, edName through rbBoy succeed and the break
    // follows rbGirl's lookup, so rbUnknow and the three TextViews are never searched.
    missingId: {
      id = com.pregnancy.baytracker.R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnAbout;
      LinearLayout lnAbout = rootView.findViewById(id);
      if (lnAbout == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnPolicy;
      LinearLayout lnPolicy = rootView.findViewById(id);
      if (lnPolicy == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnRate;
      LinearLayout lnRate = rootView.findViewById(id);
      if (lnRate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnShare;
      LinearLayout lnShare = rootView.findViewById(id);
      if (lnShare == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnSupport;
      LinearLayout lnSupport = rootView.findViewById(id);
      if (lnSupport == null) {
        break missingId;
      }

      // Each RadioButton is looked up on its own; bind sets no checked state on them.
      id = com.pregnancy.baytracker.R.id.rbBoy;
      RadioButton rbBoy = rootView.findViewById(id);
      if (rbBoy == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rbGirl;
      RadioButton rbGirl = rootView.findViewById(id);
      if (rbGirl == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rbUnknow;
      RadioButton rbUnknow = rootView.findViewById(id);
      if (rbUnknow == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvConception;
      TextView tvConception = rootView.findViewById(id);
      if (tvConception == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvMetric;
      TextView tvMetric = rootView.findViewById(id);
      if (tvMetric == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // NestedScrollView, even when all twelve children exist.
      return new FragmentSettingBinding((NestedScrollView) rootView, edName, lnAbout, lnPolicy,
          lnRate, lnShare, lnSupport, rbBoy, rbGirl, rbUnknow, tvConception, tvLanguage, tvMetric);
    }
    // The message is the fixed prefix followed by the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
