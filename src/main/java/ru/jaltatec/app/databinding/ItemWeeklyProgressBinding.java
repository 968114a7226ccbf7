/*
 * Holds typed references to the views of the item_weekly_progress layout, so callers reach its two
 * buttons, background image, progress bar and title without looking them up again. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each required child by id
 * and throws if one is missing. bind can also be called on a view that was inflated elsewhere. The
 * root is exposed twice, as the private rootView returned by getRoot and as the public root field,
 * and both hold the same ConstraintLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemWeeklyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, obtained in bind by casting the given view rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView titleTextView;

  private ItemWeeklyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView backgroundImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull MaterialButton shareButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImage = backgroundImage;
    this.progressBar = progressBar;
    this.root = root;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater produces no layout params for the root, so the caller's
    // container decides them later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied; the inflater never attaches, and
    // the manual addView below does, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weekly_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it can't take the missing-view path; a root of another
      // type throws ClassCastException here, after the first three children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemWeeklyProgressBinding((ConstraintLayout) rootView, actionButton,
          backgroundImage, progressBar, root, shareButton, titleTextView);
    }
    // id still holds the first lookup that failed, in the order above, and getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
