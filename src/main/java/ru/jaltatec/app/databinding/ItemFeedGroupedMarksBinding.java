/*
 * Wraps the grouped-marks feed item. inflate builds the layout, and bind resolves the barrier, the
 * lock image and its background, the title, message and see-in-pro texts and the trend image by
 * id, in that fixed order. It then builds a holder whose fields never change. The ConstraintLayout
 * root is stored twice, as groupedMarksRoot and through getRoot. Any absent child aborts binding
 * with a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;

public final class ItemFeedGroupedMarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is a ConstraintLayout helper, not a visible widget, but it is still required: its
   * absence makes bind fail like any other missing child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout groupedMarksRoot;

  @NonNull
  public final ShapeableImageView lockBackgroundImageView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView seeInProTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trendImageView;

  /**
   * Private; bind passes the root twice, for rootView and for groupedMarksRoot.
   */
  private ItemFeedGroupedMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout groupedMarksRoot,
      @NonNull ShapeableImageView lockBackgroundImageView, @NonNull ImageView lockImageView,
      @NonNull TextView messageTextView, @NonNull TextView seeInProTextView,
      @NonNull TextView titleTextView, @NonNull ImageView trendImageView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.groupedMarksRoot = groupedMarksRoot;
    this.lockBackgroundImageView = lockBackgroundImageView;
    this.lockImageView = lockImageView;
    this.messageTextView = messageTextView;
    this.seeInProTextView = seeInProTextView;
    this.titleTextView = titleTextView;
    this.trendImageView = trendImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedGroupedMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedGroupedMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only. Attaching is left to the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_grouped_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedGroupedMarksBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so the root must be a ConstraintLayout.
      // Otherwise this cast throws before the lock and text views are searched.
      ConstraintLayout groupedMarksRoot = (ConstraintLayout) rootView;

      id = R.id.lockBackgroundImageView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out to
      // the missing-id error.
      ShapeableImageView lockBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.seeInProTextView;
      TextView seeInProTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeInProTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trendImageView;
      ImageView trendImageView = ViewBindings.findChildViewById(rootView, id);
      if (trendImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemFeedGroupedMarksBinding((ConstraintLayout) rootView, barrier,
          groupedMarksRoot, lockBackgroundImageView, lockImageView, messageTextView,
          seeInProTextView, titleTextView, trendImageView);
    }
    // For example, with the barrier and lockBackgroundImageView present but lockImageView missing,
    // id is R.id.lockImageView and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
