/*
 * Binds the activity_main layout, exposing a CommonTabLayout and a ViewPager2 under a LinearLayout
 * root. Both inflate paths end in bind, which checks the two views by id and throws with the name
 * of the first one absent.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.tablayout.CommonTabLayout;
import com.priberio.pregnancy.R;

@SuppressWarnings("unchecked")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root stays the layout's own root, then added to parent by
    // hand. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    // If tabLayout is missing, the break fires with id still set to its id, so viewPager is never
    // looked up and only tabLayout appears in the error.
    missingId: {
      id = com.pregnancy.baytracker.R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(com.pregnancy.baytracker.R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(com.pregnancy.baytracker.R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
