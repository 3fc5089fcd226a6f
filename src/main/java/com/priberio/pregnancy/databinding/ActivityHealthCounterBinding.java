/*
 * Binds the activity_health_counter layout to eighteen typed child views plus its LinearLayout
 * root. inflate builds the view tree from the layout and hands it to bind, and bind can also take
 * a tree inflated elsewhere. bind finds each child by id in a fixed order and builds an instance
 * only if all of them are present; otherwise it throws, naming the first absent view. All fields
 * are final and set once in the constructor, so an instance is a fixed set of view references for
 * the tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

@SuppressWarnings("unchecked")
public final class ActivityHealthCounterBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns it, and bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvController;

  @NonNull
  public final FrameLayout frStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHit;

  @NonNull
  public final ImageView ivHitChild;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPauseChild;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnListItem;

  @NonNull
  public final LinearLayout lnSubController;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTracker;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTapNumber;

  @NonNull
  public final TextView tvTapNumberChild;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChild;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the eighteen child
   * fields is null once an instance exists.
   */
  private ActivityHealthCounterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvController, @NonNull FrameLayout frStart, @NonNull ImageView ivBack,
      @NonNull ImageView ivHit, @NonNull ImageView ivHitChild, @NonNull ImageView ivPause,
      @NonNull ImageView ivPauseChild, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lnListItem, @NonNull LinearLayout lnSubController,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTracker,
      @NonNull TextView tvStart, @NonNull TextView tvTapNumber,
      @NonNull TextView tvTapNumberChild, @NonNull TextView tvTime,
      @NonNull TextView tvTimeChild, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvController = cvController;
    this.frStart = frStart;
    this.ivBack = ivBack;
    this.ivHit = ivHit;
    this.ivHitChild = ivHitChild;
    this.ivPause = ivPause;
    this.ivPauseChild = ivPauseChild;
    this.linearLayout = linearLayout;
    this.lnListItem = lnListItem;
    this.lnSubController = lnSubController;
    this.nestedScrollView = nestedScrollView;
    this.rvTracker = rvTracker;
    this.tvStart = tvStart;
    this.tvTapNumber = tvTapNumber;
    this.tvTapNumberChild = tvTapNumberChild;
    this.tvTime = tvTime;
    this.tvTimeChild = tvTimeChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is not attached anywhere and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that root is the inflated layout itself
    // rather than the parent. The inflater would return the parent if it did the attaching.
    View root = inflater.inflate(R.layout.activity_health_counter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCounterBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // Before each lookup, id is set to that view's id. When a lookup returns null, the break
    // leaves this block with id still holding it, and the code after the block turns it into the
    // error. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      // Child ids here are read from the com.pregnancy.baytracker R class, while the layout itself
      // is inflated from the imported R.
      id = com.pregnancy.baytracker.R.id.cvController;
      CardView cvController = rootView.findViewById(com.pregnancy.baytracker.R.id.cvController);
      if (cvController == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.frStart;
      FrameLayout frStart = rootView.findViewById(com.pregnancy.baytracker.R.id.frStart);
      if (frStart == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivBack;
      ImageView ivBack = rootView.findViewById(com.pregnancy.baytracker.R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivHit;
      ImageView ivHit = rootView.findViewById(com.pregnancy.baytracker.R.id.ivHit);
      if (ivHit == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivHitChild;
      ImageView ivHitChild = rootView.findViewById(com.pregnancy.baytracker.R.id.ivHitChild);
      if (ivHitChild == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivPause;
      ImageView ivPause = rootView.findViewById(com.pregnancy.baytracker.R.id.ivPause);
      if (ivPause == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivPauseChild;
      ImageView ivPauseChild = rootView.findViewById(com.pregnancy.baytracker.R.id.ivPauseChild);
      if (ivPauseChild == null) {
        break missingId;
      }

      // This lookup alone reads its id from the imported R class rather than the
      // com.pregnancy.baytracker one used by the other children.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnListItem;
      LinearLayout lnListItem = rootView.findViewById(com.pregnancy.baytracker.R.id.lnListItem);
      if (lnListItem == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.lnSubController;
      LinearLayout lnSubController = rootView.findViewById(com.pregnancy.baytracker.R.id.lnSubController);
      if (lnSubController == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(com.pregnancy.baytracker.R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.rvTracker;
      RecyclerView rvTracker = rootView.findViewById(com.pregnancy.baytracker.R.id.rvTracker);
      if (rvTracker == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvStart;
      TextView tvStart = rootView.findViewById(com.pregnancy.baytracker.R.id.tvStart);
      if (tvStart == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTapNumber;
      TextView tvTapNumber = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTapNumber);
      if (tvTapNumber == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTapNumberChild;
      TextView tvTapNumberChild = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTapNumberChild);
      if (tvTapNumberChild == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTime;
      TextView tvTime = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTimeChild;
      TextView tvTimeChild = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTimeChild);
      if (tvTimeChild == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(com.pregnancy.baytracker.R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityHealthCounterBinding((LinearLayout) rootView, cvController, frStart,
          ivBack, ivHit, ivHitChild, ivPause, ivPauseChild, linearLayout, lnListItem,
          lnSubController, nestedScrollView, rvTracker, tvStart, tvTapNumber, tvTapNumberChild,
          tvTime, tvTimeChild, tvTitle);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvStart is missing, every lookup before it has succeeded, id holds tvStart's
    // id, and the thrown message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
