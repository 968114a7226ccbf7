/*
 * Binds the rating-average-change feed item, whose LinearLayoutCompat root holds an avatar image
 * and a placeholder value text. bind looks up the two children by id in order, then reuses the
 * root as ratingAverageChangeRoot, so that field and getRoot give the same object. Each inflate
 * overload ends in bind, and any missing child stops it with a NullPointerException naming the id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedRatingAverageChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView averagePlaceholderValueTextView;

  @NonNull
  public final LinearLayoutCompat ratingAverageChangeRoot;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ItemFeedRatingAverageChangeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView averagePlaceholderValueTextView,
      @NonNull LinearLayoutCompat ratingAverageChangeRoot) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.averagePlaceholderValueTextView = averagePlaceholderValueTextView;
    this.ratingAverageChangeRoot = ratingAverageChangeRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedRatingAverageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedRatingAverageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.item_feed_rating_average_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedRatingAverageChangeBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    // Lookups run avatar first, then the value text; the first one that returns null decides which
    // id is reported.
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.averagePlaceholderValueTextView;
      TextView averagePlaceholderValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderValueTextView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      LinearLayoutCompat ratingAverageChangeRoot = (LinearLayoutCompat) rootView;

      return new ItemFeedRatingAverageChangeBinding((LinearLayoutCompat) rootView, avatarImageView,
          averagePlaceholderValueTextView, ratingAverageChangeRoot);
    }
    // For example, with the avatar present and the value text missing, id holds
    // R.id.averagePlaceholderValueTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
