/*
 * Binds the views of the fragment_pressure_tracker layout, rooted at a FrameLayout, to eleven
 * typed fields that cannot be null once built. inflate produces the tree and bind walks it,
 * calling findViewById for each child in declaration order and breaking out of a labeled block at
 * the first miss. A miss ends in a NullPointerException whose message carries the missing view's
 * resource name; otherwise the root is cast to FrameLayout and stored with its children.
 * findViewById searches the whole subtree, so children may sit at any depth below the root.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.priberio.pregnancy.R;
import com.priberio.pregnancy.ui.customview.MyStickyScrollView;
import com.priberio.pregnancy.ui.customview.TintableImageView;

public final class FragmentPressureTrackerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frHeader;

  @NonNull
  public final TintableImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnEmpty;

  @NonNull
  public final LinearLayout lnListItem;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final RecyclerView rvPressure;

  @NonNull
  public final MyStickyScrollView stickyScrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPressureTrackerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frHeader, @NonNull TintableImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeaderBg, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lnEmpty, @NonNull LinearLayout lnListItem,
      @NonNull RoundedImageView roundedImageView, @NonNull RecyclerView rvPressure,
      @NonNull MyStickyScrollView stickyScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frHeader = frHeader;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivHeaderBg = ivHeaderBg;
    this.linearLayout = linearLayout;
    this.lnEmpty = lnEmpty;
    this.lnListItem = lnListItem;
    this.roundedImageView = roundedImageView;
    this.rvPressure = rvPressure;
    this.stickyScrollView = stickyScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and receives no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentPressureTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, while a non-null parent
    // still shapes its layout params. Because the root is added afterwards, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pressure_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureTrackerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // ID. For example, if frHeader and rvPressure are both absent, only frHeader is reported and
    // rvPressure is never searched.
    missingId: {
      id = com.pregnancy.baytracker.R.id.frHeader;
      FrameLayout frHeader = rootView.findViewById(id);
      if (frHeader == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the missing-view report.
      id = com.pregnancy.baytracker.R.id.ivAdd;
      TintableImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivHeaderBg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      // Unlike the lookups around it, this ID is read from com.priberio.pregnancy.R, so changing
      // that source changes which ID is searched.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnEmpty;
      LinearLayout lnEmpty = rootView.findViewById(id);
      if (lnEmpty == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnListItem;
      LinearLayout lnListItem = rootView.findViewById(id);
      if (lnListItem == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.roundedImageView;
      RoundedImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvPressure;
      RecyclerView rvPressure = rootView.findViewById(id);
      if (rvPressure == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.stickyScrollView;
      MyStickyScrollView stickyScrollView = rootView.findViewById(id);
      if (stickyScrollView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new FragmentPressureTrackerBinding((FrameLayout) rootView, frHeader, ivAdd, ivBack,
          ivHeaderBg, linearLayout, lnEmpty, lnListItem, roundedImageView, rvPressure,
          stickyScrollView, tvTitle);
    }
    // id here is always the ID of the lookup that failed, so the printed name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
