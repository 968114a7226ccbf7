/*
 * Binds the item_feed_homework_state layout: a ConstraintLayout root holding a count text, a title
 * text and an image on the right. inflate builds the tree, and bind resolves the three children by
 * id, throwing at the first absent one. homeworkStateRoot is the root itself.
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

/**
 * Fields are public and final, so callers read the views directly. They are set once in the
 * constructor and never change.
 */
public final class ItemFeedHomeworkStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeworkStateCount;

  @NonNull
  public final ConstraintLayout homeworkStateRoot;

  @NonNull
  public final ImageView homeworkStateRootRight;

  @NonNull
  public final TextView homeworkStateRootTitle;

  private ItemFeedHomeworkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeworkStateCount, @NonNull ConstraintLayout homeworkStateRoot,
      @NonNull ImageView homeworkStateRootRight, @NonNull TextView homeworkStateRootTitle) {
    this.rootView = rootView;
    this.homeworkStateCount = homeworkStateCount;
    this.homeworkStateRoot = homeworkStateRoot;
    this.homeworkStateRootRight = homeworkStateRootRight;
    this.homeworkStateRootTitle = homeworkStateRootTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedHomeworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedHomeworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params suited to it while returning the
    // layout root. addView below adds it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_homework_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHomeworkStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.homeworkStateCount;
      TextView homeworkStateCount = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStateCount == null) {
        break missingId;
      }

      // homeworkStateRoot is not searched for: it is the same object as rootView. The cast throws
      // ClassCastException if the root is another view type, before the image and title are
      // checked.
      ConstraintLayout homeworkStateRoot = (ConstraintLayout) rootView;

      id = R.id.homeworkStateRootRight;
      ImageView homeworkStateRootRight = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStateRootRight == null) {
        break missingId;
      }

      id = R.id.homeworkStateRootTitle;
      TextView homeworkStateRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStateRootTitle == null) {
        break missingId;
      }

      return new ItemFeedHomeworkStateBinding((ConstraintLayout) rootView, homeworkStateCount,
          homeworkStateRoot, homeworkStateRootRight, homeworkStateRootTitle);
    }
    // Lookup order decides the name reported. With both count and title absent, the first break
    // leaves id at homeworkStateCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
