/*
 * Holds the views of the onboarding screen under a ConstraintLayout root: a horizontal Guideline,
 * a main image, title and subtitle texts, a next button and a ScrollingPagerIndicator. inflate
 * creates the layout and passes its root to bind. bind looks up the six children by ID one after
 * another. It returns a filled instance when all of them exist, and otherwise throws for the first
 * missing ID.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside the ConstraintLayout, yet bind requires it by ID
   * like any visible view.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout onBoardingRoot;

  @NonNull
  public final ScrollingPagerIndicator pageIndicatorView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, with every view already checked non-null.
   */
  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageView mainImageView,
      @NonNull MaterialButton nextButton, @NonNull ConstraintLayout onBoardingRoot,
      @NonNull ScrollingPagerIndicator pageIndicatorView, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.mainImageView = mainImageView;
    this.nextButton = nextButton;
    this.onBoardingRoot = onBoardingRoot;
    this.pageIndicatorView = pageIndicatorView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params, so the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; with true,
    // the parent would come back instead.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guidelineHorizontal;
      // If the guideline is absent, this first lookup breaks at once, and id, still
      // R.id.guidelineHorizontal, names it in the error.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast sits between lookups and changes no ID; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout onBoardingRoot = (ConstraintLayout) rootView;

      id = R.id.pageIndicatorView;
      ScrollingPagerIndicator pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters. titleTextView and subTitleTextView
      // share a type, so swapping them would compile but bind the wrong views.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, guidelineHorizontal,
          mainImageView, nextButton, onBoardingRoot, pageIndicatorView, subTitleTextView,
          titleTextView);
    }
    // The message reads like "Missing required view with ID: ru.jaltatec.app:id/nextButton", using
    // the resource name of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
