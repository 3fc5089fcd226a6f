/*
 * Maps the fragment_todo_list layout, rooted at a LinearLayout, to five typed views, including a
 * RecyclerView and a TintableImageView. inflate creates the tree and calls bind, which looks up
 * each child by view ID and throws on the first one missing, naming it by resource name.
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
import com.priberio.pregnancy.ui.customview.TintableImageView;

public final class FragmentTodoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTrimester;

  @NonNull
  public final RecyclerView rvTodo;

  @NonNull
  public final TextView tvTitle;

  private FragmentTodoListBinding(@NonNull LinearLayout rootView, @NonNull TintableImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivTrimester, @NonNull RecyclerView rvTodo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivTrimester = ivTrimester;
    this.rvTodo = rvTodo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent there are no parent layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root view, not the parent, reaches
    // bind. When it is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodoListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go ivAdd, ivBack, ivTrimester, rvTodo, tvTitle, and id is set before each search. So
    // a break after rvTodo's lookup, for example, reports rvTodo, and tvTitle is not searched.
    missingId: {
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

      id = com.pregnancy.baytracker.R.id.ivTrimester;
      ImageView ivTrimester = rootView.findViewById(id);
      if (ivTrimester == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvTodo;
      RecyclerView rvTodo = rootView.findViewById(id);
      if (rvTodo == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all five views found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentTodoListBinding((LinearLayout) rootView, ivAdd, ivBack, ivTrimester,
          rvTodo, tvTitle);
    }
    // The thrown NullPointerException carries the prefix plus the name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
