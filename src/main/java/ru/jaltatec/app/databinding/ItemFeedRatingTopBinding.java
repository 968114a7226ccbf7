/*
 * Binds the rating-top feed item layout to typed view references. inflate builds the view tree
 * from R.layout.item_feed_rating_top and hands its root to bind. bind looks up every required
 * child by ID and passes them to the private constructor, after which callers read the public
 * final fields. The root ConstraintLayout is held twice, as the private rootView returned by
 * getRoot and as the public ratingTopRoot, and both are the same object. Any required child
 * missing from the tree makes bind throw, so a returned binding has no null field.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

/**
 * Holds one reference per required view. Each field is assigned once in the constructor and never
 * changes, so a binding stays tied to the tree it was built from.
 */
public final class ItemFeedRatingTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView1;

  @NonNull
  public final ImageView avatarImageView2;

  @NonNull
  public final ImageView avatarImageView3;

  @NonNull
  public final ImageView averagePlaceholderAvatarImageView;

  @NonNull
  public final View averagePlaceholderBackground;

  /**
   * This is a ConstraintLayout Group helper, so changing its visibility also changes the
   * visibility of every view it references.
   */
  @NonNull
  public final Group averagePlaceholderGroup;

  @NonNull
  public final TextView averagePlaceholderTitle;

  @NonNull
  public final TextView averagePlaceholderValueTextView;

  @NonNull
  public final ImageView oliveImage;

  @NonNull
  public final ImageView podiumImage1;

  @NonNull
  public final ImageView podiumImage2;

  @NonNull
  public final ImageView podiumImage3;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout ratingTopRoot;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout topDynamicContainer;

  @NonNull
  public final Group topDynamicGroup;

  @NonNull
  public final TextView topDynamicTitleTextView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemFeedRatingTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView1, @NonNull ImageView avatarImageView2,
      @NonNull ImageView avatarImageView3, @NonNull ImageView averagePlaceholderAvatarImageView,
      @NonNull View averagePlaceholderBackground, @NonNull Group averagePlaceholderGroup,
      @NonNull TextView averagePlaceholderTitle, @NonNull TextView averagePlaceholderValueTextView,
      @NonNull ImageView oliveImage, @NonNull ImageView podiumImage1,
      @NonNull ImageView podiumImage2, @NonNull ImageView podiumImage3,
      @NonNull ConstraintLayout ratingTopRoot, @NonNull TextView statusTextView,
      @NonNull TextView titleTextView, @NonNull LinearLayout topDynamicContainer,
      @NonNull Group topDynamicGroup, @NonNull TextView topDynamicTitleTextView) {
    this.rootView = rootView;
    this.avatarImageView1 = avatarImageView1;
    this.avatarImageView2 = avatarImageView2;
    this.avatarImageView3 = avatarImageView3;
    this.averagePlaceholderAvatarImageView = averagePlaceholderAvatarImageView;
    this.averagePlaceholderBackground = averagePlaceholderBackground;
    this.averagePlaceholderGroup = averagePlaceholderGroup;
    this.averagePlaceholderTitle = averagePlaceholderTitle;
    this.averagePlaceholderValueTextView = averagePlaceholderValueTextView;
    this.oliveImage = oliveImage;
    this.podiumImage1 = podiumImage1;
    this.podiumImage2 = podiumImage2;
    this.podiumImage3 = podiumImage3;
    this.ratingTopRoot = ratingTopRoot;
    this.statusTextView = statusTextView;
    this.titleTextView = titleTextView;
    this.topDynamicContainer = topDynamicContainer;
    this.topDynamicGroup = topDynamicGroup;
    this.topDynamicTitleTextView = topDynamicTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedRatingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedRatingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_rating_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedRatingTopBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.avatarImageView1;
      ImageView avatarImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView1 == null) {
        break missingId;
      }

      id = R.id.avatarImageView2;
      ImageView avatarImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView2 == null) {
        break missingId;
      }

      id = R.id.avatarImageView3;
      ImageView avatarImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView3 == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderAvatarImageView;
      ImageView averagePlaceholderAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderAvatarImageView == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderBackground;
      View averagePlaceholderBackground = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderBackground == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderGroup;
      Group averagePlaceholderGroup = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderGroup == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderTitle;
      TextView averagePlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderTitle == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderValueTextView;
      TextView averagePlaceholderValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderValueTextView == null) {
        break missingId;
      }

      id = R.id.oliveImage;
      ImageView oliveImage = ViewBindings.findChildViewById(rootView, id);
      if (oliveImage == null) {
        break missingId;
      }

      id = R.id.podiumImage1;
      ImageView podiumImage1 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImage1 == null) {
        break missingId;
      }

      id = R.id.podiumImage2;
      ImageView podiumImage2 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImage2 == null) {
        break missingId;
      }

      id = R.id.podiumImage3;
      ImageView podiumImage3 = ViewBindings.findChildViewById(rootView, id);
      if (podiumImage3 == null) {
        break missingId;
      }

      // The root is this view itself, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout ratingTopRoot = (ConstraintLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDynamicContainer;
      LinearLayout topDynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (topDynamicContainer == null) {
        break missingId;
      }

      id = R.id.topDynamicGroup;
      Group topDynamicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topDynamicGroup == null) {
        break missingId;
      }

      id = R.id.topDynamicTitleTextView;
      TextView topDynamicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topDynamicTitleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ItemFeedRatingTopBinding((ConstraintLayout) rootView, avatarImageView1,
          avatarImageView2, avatarImageView3, averagePlaceholderAvatarImageView,
          averagePlaceholderBackground, averagePlaceholderGroup, averagePlaceholderTitle,
          averagePlaceholderValueTextView, oliveImage, podiumImage1, podiumImage2, podiumImage3,
          ratingTopRoot, statusTextView, titleTextView, topDynamicContainer, topDynamicGroup,
          topDynamicTitleTextView);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable view name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
