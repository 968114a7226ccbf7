/*
 * Binds the item_weekly_top_rating layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and passes them all to the private
 * constructor. getRoot returns the top ConstraintLayout, which is also exposed as the root field.
 * If any required child is absent, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemWeeklyTopRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView cupImageView;

  /**
   * Same object as rootView, because bind casts the root view itself for this field rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView titleTextView;

  private ItemWeeklyTopRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView avatarImageView,
      @NonNull ImageView backgroundImage, @NonNull ImageView cupImageView,
      @NonNull ConstraintLayout root, @NonNull MaterialButton shareButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImageView = avatarImageView;
    this.backgroundImage = backgroundImage;
    this.cupImageView = cupImageView;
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
  public static ItemWeeklyTopRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyTopRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater does not attach the view; attaching is done by addView
    // below, and the returned view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_weekly_top_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyTopRatingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the exception names the exact view
    // not found; lookups run in the order written, so only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cupImageView;
      ImageView cupImageView = ViewBindings.findChildViewById(rootView, id);
      if (cupImageView == null) {
        break missingId;
      }

      // The root view is reused here, not searched for; the cast throws ClassCastException if bind
      // gets a view that is not a ConstraintLayout.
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

      return new ItemWeeklyTopRatingBinding((ConstraintLayout) rootView, actionButton, avatarImageView,
          backgroundImage, cupImageView, root, shareButton, titleTextView);
    }
    // Reached only through a break: turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
