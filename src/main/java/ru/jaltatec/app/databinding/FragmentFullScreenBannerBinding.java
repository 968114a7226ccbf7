/*
 * Wraps the full-screen banner layout. The inflate overloads turn the layout resource into a view
 * tree and pass its root to bind, which finds each required child by id and stores it in a final
 * field. Callers reach the views through these fields and the root through getRoot, and nothing
 * changes after construction. A missing child stops binding with a NullPointerException that names
 * its id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FragmentFullScreenBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeBannerContainer;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ProgressBar closeProgressBar;

  @NonNull
  public final TextView countTimerTextView;

  @NonNull
  public final ConstraintLayout fullScreenBannerRoot;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Only bind calls this private constructor, and only after every lookup returned a view, so all
   * fields are non-null.
   */
  private FragmentFullScreenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeBannerContainer, @NonNull ImageView closeImageView,
      @NonNull ProgressBar closeProgressBar, @NonNull TextView countTimerTextView,
      @NonNull ConstraintLayout fullScreenBannerRoot, @NonNull ImageView mainImageView,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.closeBannerContainer = closeBannerContainer;
    this.closeImageView = closeImageView;
    this.closeProgressBar = closeProgressBar;
    this.countTimerTextView = countTimerTextView;
    // bind passes the same root view for both arguments, so fullScreenBannerRoot and the object
    // getRoot returns are one ConstraintLayout.
    this.fullScreenBannerRoot = fullScreenBannerRoot;
    this.mainImageView = mainImageView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type without adding the view. Attaching is done separately below, so bind always receives
    // the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_full_screen_banner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenBannerBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeBannerContainer;
      FrameLayout closeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeBannerContainer == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.closeProgressBar;
      ProgressBar closeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (closeProgressBar == null) {
        break missingId;
      }

      id = R.id.countTimerTextView;
      TextView countTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTimerTextView == null) {
        break missingId;
      }

      // The root itself serves as this field rather than a looked-up child. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, before the remaining lookups
      // run.
      ConstraintLayout fullScreenBannerRoot = (ConstraintLayout) rootView;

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

      return new FragmentFullScreenBannerBinding((ConstraintLayout) rootView,
          closeBannerContainer, closeImageView, closeProgressBar, countTimerTextView,
          fullScreenBannerRoot, mainImageView, nextButton);
    }
    // getResourceName yields "package:type/entry", e.g. "ru.jaltatec.app:id/closeImageView" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; if both mainImageView and nextButton
    // are absent, the message names mainImageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
