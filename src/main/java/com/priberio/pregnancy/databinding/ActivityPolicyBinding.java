/*
 * Binds the activity_policy layout: an ImageView, a TextView and a WebView below a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind looks up the three children by id and
 * returns an instance only if all exist, otherwise it throws, naming the first missing one.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priberio.pregnancy.R;

@SuppressWarnings("unchecked")
public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the layout itself. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // id is updated before each lookup, so a break reports the view being searched for, in the
    // order ivBack, tvTitle, webview.
    missingId: {
      // The fields are camel case, while the ids they are found by are snake case (iv_back,
      // tv_title). Renaming a field does not change which view is found.
      id = com.pregnancy.baytracker.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.pregnancy.baytracker.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.pregnancy.baytracker.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.webview;
      WebView webview = rootView.findViewById(com.pregnancy.baytracker.R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Every lookup succeeded here. A root that is not a LinearLayout throws ClassCastException.
      return new ActivityPolicyBinding((LinearLayout) rootView, ivBack, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
