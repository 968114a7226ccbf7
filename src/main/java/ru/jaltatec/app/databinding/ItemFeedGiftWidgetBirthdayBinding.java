/*
 * Binds the item_feed_gift_widget_birthday layout, a ConstraintLayout root with an action button,
 * an avatar image, an icon and a title. inflate builds the tree, and bind resolves each child by
 * id in a fixed order, throwing at the first one absent. giftRoot shares the root object rather
 * than being searched for.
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
 * Differs from ItemFeedGiftWidgetBinding in having avatarImageView and icon where that one has
 * backgroundImageView and giftImageView. Both keep actionButton, giftRoot and titleTextView under
 * the same names.
 */
public final class ItemFeedGiftWidgetBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ConstraintLayout giftRoot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleTextView;

  private ItemFeedGiftWidgetBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView avatarImageView,
      @NonNull ConstraintLayout giftRoot, @NonNull ImageView icon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImageView = avatarImageView;
    this.giftRoot = giftRoot;
    this.icon = icon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGiftWidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGiftWidgetBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens next, only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_feed_gift_widget_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGiftWidgetBirthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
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

      // The cast to ConstraintLayout comes between lookups, so a root of another type throws
      // ClassCastException even when icon and title exist.
      ConstraintLayout giftRoot = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemFeedGiftWidgetBirthdayBinding((ConstraintLayout) rootView, actionButton,
          avatarImageView, giftRoot, icon, titleTextView);
    }
    // id holds the last id tried, which is the missing one. If only titleTextView is absent, the
    // three earlier lookups pass and the message names titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
