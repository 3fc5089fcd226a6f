/*
 * Binds the fragment_init_5 layout, a LinearLayout root holding a back ImageView, a RecyclerView
 * and four TextViews. inflate creates the tree and passes it to bind, which resolves the six
 * children by id in declaration order and builds the binding only if all are found, otherwise
 * throwing with the first missing id's resource name. Callers fill the text views and configure
 * the RecyclerView through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

public final class FragmentInit5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Exposed as found; the binding sets no adapter on it, which is left to the caller.
   */
  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvGestation;

  @NonNull
  public final TextView tvPregnancy;

  /**
   * Private, so instances exist only after bind has checked all six views.
   */
  private FragmentInit5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvWeek, @NonNull TextView tvContent, @NonNull TextView tvDueDate,
      @NonNull TextView tvGestation, @NonNull TextView tvPregnancy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvWeek = rvWeek;
    this.tvContent = tvContent;
    this.tvDueDate = tvDueDate;
    this.tvGestation = tvGestation;
    this.tvPregnancy = tvPregnancy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, delegating to the three-argument form.
   */
  @NonNull
  public static FragmentInit5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInit5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_init_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInit5Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the failed id for the message.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The view with this id must be a RecyclerView or subclass, or the assignment throws
      // ClassCastException.
      id = com.pregnancy.baytracker.R.id.rvWeek;
      RecyclerView rvWeek = rootView.findViewById(id);
      if (rvWeek == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvDueDate;
      TextView tvDueDate = rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvGestation;
      TextView tvGestation = rootView.findViewById(id);
      if (tvGestation == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvPregnancy;
      TextView tvPregnancy = rootView.findViewById(id);
      if (tvPregnancy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the passed root to be a
      // LinearLayout.
      return new FragmentInit5Binding((LinearLayout) rootView, ivBack, rvWeek, tvContent, tvDueDate,
          tvGestation, tvPregnancy);
    }
    // Only the first missing id is reported: if ivBack and rvWeek are found but tvContent is not,
    // the message names tvContent and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
