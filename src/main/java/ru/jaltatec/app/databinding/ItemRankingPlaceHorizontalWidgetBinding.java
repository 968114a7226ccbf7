/*
 * Wraps the item_ranking_place_horizontal_widget layout. inflate builds the view tree, and bind
 * requires the animal, progress and progressContainer views among the root's descendants. The root
 * ConstraintLayout is reachable both through getRoot() and through the public root field, which
 * hold the same object.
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

public final class ItemRankingPlaceHorizontalWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animal;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Same object as rootView, exposed under a public name.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemRankingPlaceHorizontalWidgetBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRankingPlaceHorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_place_horizontal_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingPlaceHorizontalWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order, and the first absent view stops the search. For
    // example, with progress and progressContainer both missing, the message names progress.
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

      // The root is cast after the lookups, so a missing child is reported before a wrong root
      // type would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemRankingPlaceHorizontalWidgetBinding((ConstraintLayout) rootView, animal,
          progress, progressContainer, root);
    }
    // id still holds the failed lookup, so the thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
