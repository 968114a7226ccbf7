/*
 * Wraps the fragment_find_place_by_address layout, whose root is the only view it exposes, so bind
 * does no child lookups and can fail only on a null or wrongly typed root.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class FragmentFindPlaceByAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it under both fields.
   */
  @NonNull
  public final ConstraintLayout findPlaceByAddressFragmentRoot;

  private FragmentFindPlaceByAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout findPlaceByAddressFragmentRoot) {
    this.rootView = rootView;
    this.findPlaceByAddressFragmentRoot = findPlaceByAddressFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPlaceByAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPlaceByAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind then casts.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_place_by_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPlaceByAddressBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException labelled with the parameter name, before the
    // cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout findPlaceByAddressFragmentRoot = (ConstraintLayout) rootView;

    return new FragmentFindPlaceByAddressBinding((ConstraintLayout) rootView,
        findPlaceByAddressFragmentRoot);
  }
}
