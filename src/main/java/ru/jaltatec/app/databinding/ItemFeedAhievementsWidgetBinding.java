/*
 * Binds the item_feed_ahievements_widget layout, whose ConstraintLayout root holds image views, a
 * MaterialButton, text views and a ConstraintLayout Group. inflate builds the tree and passes it
 * to bind. bind resolves seven children by id in a fixed order and returns a binding holding them
 * together with the root, or throws, naming the first id that was not found. rewardWidgetRoot is
 * the root itself, so the binding exposes the root through both that field and getRoot().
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemFeedAhievementsWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achieveImageView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Group rewardRareGroup;

  @NonNull
  public final ImageView rewardRareStarImageView;

  @NonNull
  public final TextView rewardRareTextView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rewardWidgetRoot;

  @NonNull
  public final TextView rewardWidgetTitleTextView;

  private ItemFeedAhievementsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achieveImageView, @NonNull MaterialButton actionButton,
      @NonNull ImageView backgroundImageView, @NonNull Group rewardRareGroup,
      @NonNull ImageView rewardRareStarImageView, @NonNull TextView rewardRareTextView,
      @NonNull ConstraintLayout rewardWidgetRoot, @NonNull TextView rewardWidgetTitleTextView) {
    this.rootView = rootView;
    this.achieveImageView = achieveImageView;
    this.actionButton = actionButton;
    this.backgroundImageView = backgroundImageView;
    this.rewardRareGroup = rewardRareGroup;
    this.rewardRareStarImageView = rewardRareStarImageView;
    this.rewardRareTextView = rewardRareTextView;
    this.rewardWidgetRoot = rewardWidgetRoot;
    this.rewardWidgetTitleTextView = rewardWidgetTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedAhievementsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedAhievementsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.item_feed_ahievements_widget, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedAhievementsWidgetBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so when a view is null the break leaves id pointing at
    // that view, and the code after the block reports it. With the first six views found and
    // rewardWidgetTitleTextView absent, the message ends with that view's resource name.
    missingId: {
      id = R.id.achieveImageView;
      ImageView achieveImageView = ViewBindings.findChildViewById(rootView, id);
      if (achieveImageView == null) {
        break missingId;
      }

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

      id = R.id.rewardRareGroup;
      Group rewardRareGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardRareGroup == null) {
        break missingId;
      }

      id = R.id.rewardRareStarImageView;
      ImageView rewardRareStarImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRareStarImageView == null) {
        break missingId;
      }

      id = R.id.rewardRareTextView;
      TextView rewardRareTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardRareTextView == null) {
        break missingId;
      }

      // The cast sits between the lookups. A view missing among the first six is reported before
      // any ClassCastException for a wrong root type, while a missing title view is reached only
      // after the cast succeeds.
      ConstraintLayout rewardWidgetRoot = (ConstraintLayout) rootView;

      id = R.id.rewardWidgetTitleTextView;
      TextView rewardWidgetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardWidgetTitleTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView for getRoot() and as rewardWidgetRoot.
      return new ItemFeedAhievementsWidgetBinding((ConstraintLayout) rootView, achieveImageView,
          actionButton, backgroundImageView, rewardRareGroup, rewardRareStarImageView,
          rewardRareTextView, rewardWidgetRoot, rewardWidgetTitleTextView);
    }
    // Turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
