/*
 * Binds the fragment_init_1 layout, whose LinearLayout root holds a name EditText, a
 * TintableImageView, three RadioButtons and a WheelPicker. inflate creates the tree and delegates
 * to bind, which resolves each child by id in declaration order and either builds the binding or
 * throws, naming the first id it could not find. The fields are final and public, so callers
 * attach listeners and read values straight from them, and getRoot returns the root to show.
 */
package com.priberio.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.priberio.pregnancy.R;
import com.priberio.pregnancy.ui.customview.TintableImageView;

public final class FragmentInit1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TintableImageView ivClear;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbUnknow;

  @NonNull
  public final WheelPicker timeWheel;

  /**
   * Called only from bind, once every argument has been found non-null.
   */
  private FragmentInit1Binding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull TintableImageView ivClear, @NonNull RadioButton rbBoy, @NonNull RadioButton rbGirl,
      @NonNull RadioButton rbUnknow, @NonNull WheelPicker timeWheel) {
    this.rootView = rootView;
    this.edName = edName;
    this.ivClear = ivClear;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.rbUnknow = rbUnknow;
    this.timeWheel = timeWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent layout params, the same as passing null
   * and false.
   */
  @NonNull
  public static FragmentInit1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the explicit
    // addView; attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_init_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInit1Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = com.pregnancy.baytracker.R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.ivClear;
      TintableImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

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

      // Required like the others: if edName, ivClear, rbBoy and rbGirl are found but this id is
      // not, the exception names this id and timeWheel is never looked up.
      id = com.pregnancy.baytracker.R.id.rbUnknow;
      RadioButton rbUnknow = rootView.findViewById(id);
      if (rbUnknow == null) {
        break missingId;
      }

      id = com.pregnancy.baytracker.R.id.timeWheel;
      WheelPicker timeWheel = rootView.findViewById(id);
      if (timeWheel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout, not one of
      // its children.
      return new FragmentInit1Binding((LinearLayout) rootView, edName, ivClear, rbBoy, rbGirl,
          rbUnknow, timeWheel);
    }
    // Reached only through a break; the message ends with the resource name of the single id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
