/*
 * Binds the top-rating event item layout: a root ConstraintLayout with two MaterialButtons, avatar
 * and podium images, background and confetti images, an olive image, a title text, a Barrier and a
 * Guideline. The inflate overloads inflate the layout and hand the view to bind. bind looks up
 * thirteen child ids in a fixed order and builds the binding only when every one is found;
 * otherwise it names the first missing id in an exception.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemPeriodResultsTopRatingEventBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as periodMarksPercentageEventRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView avatarImageView1;

  @NonNull
  public final ImageView avatarImageView2;

  @NonNull
  public final ImageView avatarImageView3;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * Holds a ConstraintLayout Barrier despite its name, so code that uses it must treat it as a
   * Barrier and not as a Guideline.
   */
  @NonNull
  public final Barrier bottomHorizontalGuideline;

  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final ImageView confettiBackgroundImageView;

  @NonNull
  public final ImageView oliveImage;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout periodMarksPercentageEventRoot;

  @NonNull
  public final ImageView podiumImage1;

  @NonNull
  public final ImageView podiumImage2;

  @NonNull
  public final ImageView podiumImage3;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final TextView tittleTextView;

  private ItemPeriodResultsTopRatingEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView avatarImageView1,
      @NonNull ImageView avatarImageView2, @NonNull ImageView avatarImageView3,
      @NonNull ImageView backgroundImageView, @NonNull Barrier bottomHorizontalGuideline,
      @NonNull Guideline centerVerticalGuideline, @NonNull ImageView confettiBackgroundImageView,
      @NonNull ImageView oliveImage, @NonNull ConstraintLayout periodMarksPercentageEventRoot,
      @NonNull ImageView podiumImage1, @NonNull ImageView podiumImage2,
      @NonNull ImageView podiumImage3, @NonNull MaterialButton shareButton,
      @NonNull TextView tittleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImageView1 = avatarImageView1;
    this.avatarImageView2 = avatarImageView2;
    this.avatarImageView3 = avatarImageView3;
    this.backgroundImageView = backgroundImageView;
    this.bottomHorizontalGuideline = bottomHorizontalGuideline;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.confettiBackgroundImageView = confettiBackgroundImageView;
    this.oliveImage = oliveImage;
    this.periodMarksPercentageEventRoot = periodMarksPercentageEventRoot;
    this.podiumImage1 = podiumImage1;
    this.podiumImage2 = podiumImage2;
    this.podiumImage3 = podiumImage3;
    this.shareButton = shareButton;
    this.tittleTextView = tittleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeriodResultsTopRatingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is built without parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeriodResultsTopRatingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the inflater still
    // gets the parent for layout params, while attachment happens only on request. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_period_results_top_rating_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeriodResultsTopRatingEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionButton, the three avatars, backgroundImageView,
    // bottomHorizontalGuideline, centerVerticalGuideline, confettiBackgroundImageView, oliveImage,
    // the three podium images, shareButton, then tittleTextView. For example, if everything up to
    // oliveImage is found but podiumImage1 is absent, id still holds R.id.podiumImage1 at the
    // break, and that is the id reported.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottomHorizontalGuideline;
      // The view found under this id must be a Barrier; the generic return type is inferred from
      // the local, so a different view type fails with ClassCastException.
      Barrier bottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.confettiBackgroundImageView;
      ImageView confettiBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (confettiBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.oliveImage;
      ImageView oliveImage = ViewBindings.findChildViewById(rootView, id);
      if (oliveImage == null) {
        break missingId;
      }

      // This cast comes after nine successful lookups, so a root that is not a ConstraintLayout is
      // reported as a ClassCastException only once those nine children exist.
      ConstraintLayout periodMarksPercentageEventRoot = (ConstraintLayout) rootView;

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

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tittleTextView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      return new ItemPeriodResultsTopRatingEventBinding((ConstraintLayout) rootView, actionButton,
          avatarImageView1, avatarImageView2, avatarImageView3, backgroundImageView,
          bottomHorizontalGuideline, centerVerticalGuideline, confettiBackgroundImageView,
          oliveImage, periodMarksPercentageEventRoot, podiumImage1, podiumImage2, podiumImage3,
          shareButton, tittleTextView);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
