/*
 * Wraps the item_rating_by_subject_history_person_top layout, a LinearLayout root holding an image
 * and a text view, in typed references. The inflate overloads build the view tree and defer to
 * bind, which requires both child IDs. bind throws a NullPointerException naming the first ID it
 * cannot find, and otherwise builds the binding with topRoot aliasing the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRatingBySubjectHistoryPersonTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView averagePlaceholderAvatarImageView;

  @NonNull
  public final TextView averageTextView;

  @NonNull
  public final LinearLayout topRoot;

  private ItemRatingBySubjectHistoryPersonTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView averagePlaceholderAvatarImageView, @NonNull TextView averageTextView,
      @NonNull LinearLayout topRoot) {
    this.rootView = rootView;
    this.averagePlaceholderAvatarImageView = averagePlaceholderAvatarImageView;
    this.averageTextView = averageTextView;
    this.topRoot = topRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBySubjectHistoryPersonTopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBySubjectHistoryPersonTopBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below, so bind always
    // receives this item's LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rating_by_subject_history_person_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBySubjectHistoryPersonTopBinding bind(@NonNull View rootView) {
    int id;
    // If averagePlaceholderAvatarImageView is missing, the break happens before averageTextView is
    // checked. The error then names the avatar ID even when both views are absent.
    missingId: {
      id = R.id.averagePlaceholderAvatarImageView;
      ImageView averagePlaceholderAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceholderAvatarImageView == null) {
        break missingId;
      }

      id = R.id.averageTextView;
      TextView averageTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageTextView == null) {
        break missingId;
      }

      // Cast, not looked up; a non-LinearLayout root fails here with a ClassCastException.
      LinearLayout topRoot = (LinearLayout) rootView;

      return new ItemRatingBySubjectHistoryPersonTopBinding((LinearLayout) rootView,
          averagePlaceholderAvatarImageView, averageTextView, topRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
