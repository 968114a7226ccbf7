/*
 * Wraps the item_ranking_place_vertical_widget layout in typed view references. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID, throws on the first one that is absent, and otherwise hands all views to the private
 * constructor. The ConstraintLayout root is returned by getRoot and is also exposed as the public
 * root field.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemRankingPlaceVerticalWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animal;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Same object as rootView, obtained by casting in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemRankingPlaceVerticalWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animal, @NonNull FrameLayout progress,
      @NonNull FrameLayout progressContainer, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.animal = animal;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingPlaceVerticalWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingPlaceVerticalWidgetBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params and the returned view is
    // the item root. Attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_place_vertical_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingPlaceVerticalWidgetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the first missing view.
    // For example, if animal is found but progress is not, the error names progress.
    missingId: {
      id = R.id.animal;
      ImageView animal = ViewBindings.findChildViewById(rootView, id);
      if (animal == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemRankingPlaceVerticalWidgetBinding((ConstraintLayout) rootView, animal,
          progress, progressContainer, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
