/*
 * Binds the fragment_esia_selected_region layout: a ConstraintLayout root holding a Group, two
 * MaterialButtons, a ProgressBar and a TextView. inflate hands the new root to bind, which looks
 * up the five children in name order, casts the root into selectedRegion and builds the instance.
 * The first child not found is reported through a NullPointerException carrying its resource name.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FragmentEsiaSelectedRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Group; setting its visibility changes every view the layout lists in it at once.
   */
  @NonNull
  public final Group allViews;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView regionName;

  @NonNull
  public final MaterialButton selectOtherButton;

  @NonNull
  public final ConstraintLayout selectedRegion;

  /**
   * Private: only bind calls it, and only after every argument has been checked to be non-null.
   */
  private FragmentEsiaSelectedRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group allViews, @NonNull MaterialButton continueButton,
      @NonNull ProgressBar progressBar, @NonNull TextView regionName,
      @NonNull MaterialButton selectOtherButton, @NonNull ConstraintLayout selectedRegion) {
    this.rootView = rootView;
    this.allViews = allViews;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.regionName = regionName;
    this.selectOtherButton = selectOtherButton;
    this.selectedRegion = selectedRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsiaSelectedRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaSelectedRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root, which bind needs. When
    // attachToParent is true, the parent must be non-null because addView follows.
    View root = inflater.inflate(R.layout.fragment_esia_selected_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaSelectedRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.allViews;
      Group allViews = ViewBindings.findChildViewById(rootView, id);
      if (allViews == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.regionName;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.selectOtherButton;
      MaterialButton selectOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherButton == null) {
        break missingId;
      }

      // The root itself has the selectedRegion id, so it is cast rather than looked up.
      // selectedRegion and getRoot refer to the same ConstraintLayout, and a root of another class
      // throws ClassCastException here, not the NullPointerException below.
      ConstraintLayout selectedRegion = (ConstraintLayout) rootView;

      return new FragmentEsiaSelectedRegionBinding((ConstraintLayout) rootView, allViews,
          continueButton, progressBar, regionName, selectOtherButton, selectedRegion);
    }
    // Example message: Missing required view with ID: ru.jaltatec.app:id/progressBar, produced
    // when the ProgressBar is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
