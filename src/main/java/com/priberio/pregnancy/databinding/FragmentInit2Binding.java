/*
 * Holds typed references into the fragment_init_2 layout: one ImageView and four LinearLayouts
 * under a LinearLayout root. inflate produces the tree and passes it to bind, which checks the
 * five children in turn and constructs the binding only when all are present; otherwise it throws
 * a NullPointerException carrying the resource name of the first absent id.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class FragmentInit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivFirst;

  @NonNull
  public final LinearLayout ivFourth;

  @NonNull
  public final LinearLayout ivSec;

  @NonNull
  public final LinearLayout ivThird;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private FragmentInit2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ivFirst, @NonNull LinearLayout ivFourth, @NonNull LinearLayout ivSec,
      @NonNull LinearLayout ivThird) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSec = ivSec;
    this.ivThird = ivThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static FragmentInit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_init_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInit2Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivFirst;
      LinearLayout ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivFourth;
      LinearLayout ivFourth = rootView.findViewById(id);
      if (ivFourth == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivSec;
      LinearLayout ivSec = rootView.findViewById(id);
      if (ivSec == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivThird;
      LinearLayout ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; the cast requires the passed root to be a
      // LinearLayout.
      return new FragmentInit2Binding((LinearLayout) rootView, ivBack, ivFirst, ivFourth, ivSec,
          ivThird);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
