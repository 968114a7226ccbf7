/*
 * Wraps the item_rating_avg_mark_correction layout, rooted at a ConstraintLayout, in typed
 * references to ten looked-up children plus the root. Both inflate overloads end in bind, which
 * checks each required ID in field order. On the first missing view it leaves the labelled block
 * and throws a NullPointerException naming that view; otherwise it passes everything to the
 * private constructor. Two of the children are constraint Barrier helpers, which bind requires
 * just like the visible views.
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

import ru.jaltatec.app.R;

public final class ItemRatingAvgMarkCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Same object as rootView, taken by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout avgMarkCorrectionRoot;

  @NonNull
  public final TextView avgMarkCorrectionTitleTextView;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from its referenced views. It is
   * bound here because bind requires its ID, even though it shows no content itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final ImageView fromMarkLock;

  @NonNull
  public final TextView fromMarkTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView toMarkLock;

  @NonNull
  public final TextView toMarkTextview;

  private ItemRatingAvgMarkCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ConstraintLayout avgMarkCorrectionRoot,
      @NonNull TextView avgMarkCorrectionTitleTextView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull TextView emojiTextView, @NonNull ImageView fromMarkLock,
      @NonNull TextView fromMarkTextView, @NonNull TextView labelTextView,
      @NonNull ImageView toMarkLock, @NonNull TextView toMarkTextview) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.avgMarkCorrectionRoot = avgMarkCorrectionRoot;
    this.avgMarkCorrectionTitleTextView = avgMarkCorrectionTitleTextView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.emojiTextView = emojiTextView;
    this.fromMarkLock = fromMarkLock;
    this.fromMarkTextView = fromMarkTextView;
    this.labelTextView = labelTextView;
    this.toMarkLock = toMarkLock;
    this.toMarkTextview = toMarkTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingAvgMarkCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingAvgMarkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the inflater never returns the parent in place of
    // this item's root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_rating_avg_mark_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingAvgMarkCorrectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still holds the failed ID. If
    // arrowImageView and barrier2 are both missing, only arrowImageView is reported because it is
    // checked first.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the ConstraintLayout itself. The cast throws a
      // ClassCastException if the inflated root is of another type.
      ConstraintLayout avgMarkCorrectionRoot = (ConstraintLayout) rootView;

      id = R.id.avgMarkCorrectionTitleTextView;
      TextView avgMarkCorrectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgMarkCorrectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.emojiTextView;
      TextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.fromMarkLock;
      ImageView fromMarkLock = ViewBindings.findChildViewById(rootView, id);
      if (fromMarkLock == null) {
        break missingId;
      }

      id = R.id.fromMarkTextView;
      TextView fromMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromMarkTextView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.toMarkLock;
      ImageView toMarkLock = ViewBindings.findChildViewById(rootView, id);
      if (toMarkLock == null) {
        break missingId;
      }

      id = R.id.toMarkTextview;
      TextView toMarkTextview = ViewBindings.findChildViewById(rootView, id);
      if (toMarkTextview == null) {
        break missingId;
      }

      return new ItemRatingAvgMarkCorrectionBinding((ConstraintLayout) rootView, arrowImageView,
          avgMarkCorrectionRoot, avgMarkCorrectionTitleTextView, barrier, barrier2, emojiTextView,
          fromMarkLock, fromMarkTextView, labelTextView, toMarkLock, toMarkTextview);
    }
    // Reached only through a break. getResourceName gives the ID's package:type/name text, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
