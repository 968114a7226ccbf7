/*
 * Binds item_group_rating_by_subject, a ConstraintLayout holding three image views and four text
 * views. inflate produces the tree and calls bind, which looks up the seven children by id, each
 * in the order of its field, and stops at the first absent one; only a complete set reaches the
 * private constructor. The root is exposed twice, as rootView for getRoot and as the public
 * ratingBySubjectRoot.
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

import ru.jaltatec.app.R;

public final class ItemGroupRatingBySubjectBinding implements ViewBinding {
  /**
   * The bound tree's top view; getRoot returns it, and it is the same instance as
   * ratingBySubjectRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classBackgroundImageView;

  @NonNull
  public final TextView classNameTextView;

  @NonNull
  public final TextView placeTextView;

  @NonNull
  public final ConstraintLayout ratingBySubjectRoot;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final ImageView trendBackgroundImageView;

  @NonNull
  public final ImageView trendStrokeImageView;

  /**
   * Private: instances are built only by bind after all seven lookups succeed, so no field can
   * hold null.
   */
  private ItemGroupRatingBySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classBackgroundImageView, @NonNull TextView classNameTextView,
      @NonNull TextView placeTextView, @NonNull ConstraintLayout ratingBySubjectRoot,
      @NonNull TextView statusTextView, @NonNull TextView subjectNameTextView,
      @NonNull ImageView trendBackgroundImageView, @NonNull ImageView trendStrokeImageView) {
    this.rootView = rootView;
    this.classBackgroundImageView = classBackgroundImageView;
    this.classNameTextView = classNameTextView;
    this.placeTextView = placeTextView;
    this.ratingBySubjectRoot = ratingBySubjectRoot;
    this.statusTextView = statusTextView;
    this.subjectNameTextView = subjectNameTextView;
    this.trendBackgroundImageView = trendBackgroundImageView;
    this.trendStrokeImageView = trendStrokeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupRatingBySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupRatingBySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand makes the returned View the item root in both cases,
    // so bind always receives the layout's own top element. attachToParent set to true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_group_rating_by_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupRatingBySubjectBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.classBackgroundImageView;
      ImageView classBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (classBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.classNameTextView;
      TextView classNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (classNameTextView == null) {
        break missingId;
      }

      id = R.id.placeTextView;
      TextView placeTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeTextView == null) {
        break missingId;
      }

      // Unlike the lookups around it, this only casts the root, so it does not update id and
      // cannot cause the missing-view exception.
      ConstraintLayout ratingBySubjectRoot = (ConstraintLayout) rootView;

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // The two trend image views are looked up last; a layout lacking one of them passes all
      // earlier checks before failing here.
      id = R.id.trendBackgroundImageView;
      ImageView trendBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (trendBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.trendStrokeImageView;
      ImageView trendStrokeImageView = ViewBindings.findChildViewById(rootView, id);
      if (trendStrokeImageView == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held as ratingBySubjectRoot, so
      // both constructor arguments point at one view.
      return new ItemGroupRatingBySubjectBinding((ConstraintLayout) rootView,
          classBackgroundImageView, classNameTextView, placeTextView, ratingBySubjectRoot,
          statusTextView, subjectNameTextView, trendBackgroundImageView, trendStrokeImageView);
    }
    // The message carries the full resource name, such as "ru.jaltatec.app:id/placeTextView". The
    // exception type is NullPointerException, not IllegalStateException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
