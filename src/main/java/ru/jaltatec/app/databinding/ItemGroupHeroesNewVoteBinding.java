/*
 * Holds typed references to the views of item_group_heroes_new_vote, one layout per binding
 * instance. inflate builds the view tree and delegates to bind; bind walks six required ids in a
 * fixed order, recording the current id before each lookup so that a miss can report it, then
 * passes all found views to the private constructor. The root ConstraintLayout is exposed both via
 * getRoot and via the public root field, which point at one object.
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

public final class ItemGroupHeroesNewVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * Required like every other child: a layout without markerImageView makes bind throw rather than
   * leave this field null.
   */
  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemGroupHeroesNewVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView buttonTextView, @NonNull ImageView imageView,
      @NonNull ImageView markerImageView, @NonNull ConstraintLayout root,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonTextView = buttonTextView;
    this.imageView = imageView;
    this.markerImageView = markerImageView;
    this.root = root;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHeroesNewVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHeroesNewVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_heroes_new_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHeroesNewVoteBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked after imageView, so if both are absent the error names imageView, the earlier of
      // the two.
      id = R.id.markerImageView;
      ImageView markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      // The root needs no search and has no id assignment; it is only cast, which throws
      // ClassCastException if the root element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ItemGroupHeroesNewVoteBinding((ConstraintLayout) rootView, barrier, buttonTextView,
          imageView, markerImageView, root, subTitleTextView, titleTextView);
    }
    // Produces, for example, "Missing required view with ID: ru.jaltatec.app:id/markerImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
