/*
 * Binds the fragment_list layout, a FrameLayout root holding six LinearLayouts, a RoundedImageView
 * from the com.rishabhharit library and a title TextView. inflate creates the tree and calls bind,
 * which looks up the eight children by id in declaration order and constructs the binding only
 * when every one is found. A missing view ends the lookups at once with a NullPointerException
 * naming that view's resource id, so a returned binding never holds a null field.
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

import com.rishabhharit.roundedimageview.RoundedImageView;
import com.priberio.pregnancy.R;

public final class FragmentListBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind, so the top element of the layout must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnAfter;

  @NonNull
  public final LinearLayout lnBefore;

  @NonNull
  public final LinearLayout lnFirst;

  @NonNull
  public final LinearLayout lnSecond;

  @NonNull
  public final LinearLayout lnThird;

  @NonNull
  public final LinearLayout lnView;

  /**
   * Typed as the library RoundedImageView; the view with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after all eight lookups succeed.
   */
  private FragmentListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lnAfter,
      @NonNull LinearLayout lnBefore, @NonNull LinearLayout lnFirst, @NonNull LinearLayout lnSecond,
      @NonNull LinearLayout lnThird, @NonNull LinearLayout lnView,
      @NonNull RoundedImageView roundedImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lnAfter = lnAfter;
    this.lnBefore = lnBefore;
    this.lnFirst = lnFirst;
    this.lnSecond = lnSecond;
    this.lnThird = lnThird;
    this.lnView = lnView;
    this.roundedImageView = roundedImageView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names the view that was not
    // found.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.lnAfter;
      LinearLayout lnAfter = rootView.findViewById(id);
      if (lnAfter == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnBefore;
      LinearLayout lnBefore = rootView.findViewById(id);
      if (lnBefore == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnFirst;
      LinearLayout lnFirst = rootView.findViewById(id);
      if (lnFirst == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnSecond;
      LinearLayout lnSecond = rootView.findViewById(id);
      if (lnSecond == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnThird;
      LinearLayout lnThird = rootView.findViewById(id);
      if (lnThird == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than com.pregnancy.baytracker.R; the lookup
      // succeeds only if that value matches the id of the view in the inflated layout.
      id = R.id.lnView;
      LinearLayout lnView = rootView.findViewById(id);
      if (lnView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.roundedImageView;
      RoundedImageView roundedImageView = rootView.findViewById(id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast throws ClassCastException
      // for a root that is not a FrameLayout.
      return new FragmentListBinding((FrameLayout) rootView, lnAfter, lnBefore, lnFirst, lnSecond,
          lnThird, lnView, roundedImageView, tvTitle);
    }
    // getResourceName turns the failed id into a package:type/entry string that is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
