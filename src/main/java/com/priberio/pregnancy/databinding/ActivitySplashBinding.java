/*
 * Binds the activity_splash layout: a FrameLayout root with a LinearLayout and two TextViews.
 * inflate builds the tree and passes it to bind. bind finds the three children by id and either
 * returns an instance or throws, naming the first view it could not find.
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

import com.priberio.pregnancy.R;

@SuppressWarnings("unchecked")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lnTest;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lnTest,
      @NonNull TextView tvDebug, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.lnTest = lnTest;
    this.tvDebug = tvDebug;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of the inflater leaves root as the inflated layout. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // Unlike the other bindings, these ids come from the imported com.priberio.pregnancy R class.
    // As elsewhere, id holds the current lookup so that a break reports it.
    missingId: {
      id = R.id.ln_test;
      LinearLayout lnTest = rootView.findViewById(R.id.ln_test);
      if (lnTest == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = rootView.findViewById(R.id.tv_debug);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the field type, so a root of any other type
      // throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, lnTest, tvDebug, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
