/*
 * Binds the views of the second link-child instruction screen: buttons, images, text, a progress
 * bar and a ConstraintLayout Barrier, all under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind resolves eleven children by ID in a fixed order and stops at the first one
 * that is absent, throwing with that ID's resource name. A successful bind yields a holder with
 * only final fields, in which rootInstruction and the private rootView are the same root object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class FragmentLinkChildInstructionsSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton anotherWayButton;

  @NonNull
  public final ImageView appleStoreImage;

  @NonNull
  public final ImageView backButtonImageView;

  /**
   * A Barrier only positions other views and draws nothing, yet it still has an ID and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier barier;

  @NonNull
  public final ImageView childAvatar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView googleStoreImage;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not found by ID: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootInstruction;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView trackerIcon;

  /**
   * Argument order must match the order bind passes. Several parameters share a type (five
   * ImageViews, two MaterialButtons, two TextViews), so swapping two of them would still compile
   * but would bind the wrong views.
   */
  private FragmentLinkChildInstructionsSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton anotherWayButton, @NonNull ImageView appleStoreImage,
      @NonNull ImageView backButtonImageView, @NonNull Barrier barier,
      @NonNull ImageView childAvatar, @NonNull TextView firstTextView,
      @NonNull ImageView googleStoreImage, @NonNull MaterialButton nextButton,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout rootInstruction,
      @NonNull TextView secondText, @NonNull ImageView trackerIcon) {
    this.rootView = rootView;
    this.anotherWayButton = anotherWayButton;
    this.appleStoreImage = appleStoreImage;
    this.backButtonImageView = backButtonImageView;
    this.barier = barier;
    this.childAvatar = childAvatar;
    this.firstTextView = firstTextView;
    this.googleStoreImage = googleStoreImage;
    this.nextButton = nextButton;
    this.progress = progress;
    this.rootInstruction = rootInstruction;
    this.secondText = secondText;
    this.trackerIcon = trackerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkChildInstructionsSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkChildInstructionsSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_link_child_instructions_second, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkChildInstructionsSecondBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and its last value is what the error message reports.
    int id;
    missingId: {
      id = R.id.anotherWayButton;
      MaterialButton anotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (anotherWayButton == null) {
        break missingId;
      }

      id = R.id.appleStoreImage;
      ImageView appleStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (appleStoreImage == null) {
        break missingId;
      }

      id = R.id.backButtonImageView;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      id = R.id.barier;
      // findChildViewById is generic, so the declared type here sets the expected class; a view
      // with this ID of another class fails with ClassCastException.
      Barrier barier = ViewBindings.findChildViewById(rootView, id);
      if (barier == null) {
        break missingId;
      }

      id = R.id.childAvatar;
      ImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.googleStoreImage;
      ImageView googleStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (googleStoreImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast sits between lookups and changes no ID, so id still holds R.id.progress. A root
      // of the wrong type throws ClassCastException rather than the missing-view error.
      ConstraintLayout rootInstruction = (ConstraintLayout) rootView;

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.trackerIcon;
      ImageView trackerIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackerIcon == null) {
        break missingId;
      }

      // rootView and rootInstruction receive the same cast root.
      return new FragmentLinkChildInstructionsSecondBinding((ConstraintLayout) rootView,
          anotherWayButton, appleStoreImage, backButtonImageView, barier, childAvatar, firstTextView,
          googleStoreImage, nextButton, progress, rootInstruction, secondText, trackerIcon);
    }
    // Reached only by a break; the readable name comes from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
