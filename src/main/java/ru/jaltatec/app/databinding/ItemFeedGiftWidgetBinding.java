/*
 * Binds the item_feed_gift_widget layout: a ConstraintLayout root with an action button, two
 * images and a title text view. inflate creates the tree and passes it to bind. bind resolves the
 * children in a fixed order and stops at the first one missing. giftRoot is not looked up; it is
 * the root itself.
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

/**
 * Instances hold direct references to the views, so a caller can set the title, images and button
 * without searching by id again.
 */
public final class ItemFeedGiftWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final ConstraintLayout giftRoot;

  @NonNull
  public final TextView titleTextView;

  private ItemFeedGiftWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView backgroundImageView,
      @NonNull ImageView giftImageView, @NonNull ConstraintLayout giftRoot,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backgroundImageView = backgroundImageView;
    this.giftImageView = giftImageView;
    this.giftRoot = giftRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGiftWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGiftWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated layout's own root rather than
    // the parent. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_feed_gift_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGiftWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.giftImageView;
      ImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      // giftRoot and rootView end up as the same ConstraintLayout. If the root has another type,
      // the cast throws ClassCastException before titleTextView is searched for.
      ConstraintLayout giftRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFeedGiftWidgetBinding((ConstraintLayout) rootView, actionButton,
          backgroundImageView, giftImageView, giftRoot, titleTextView);
    }
    // This is reached only through a break, so id names the first missing view in lookup order.
    // With both image views absent, the message names backgroundImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
