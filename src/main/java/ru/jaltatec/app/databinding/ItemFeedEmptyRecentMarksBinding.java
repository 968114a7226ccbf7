/*
 * Binds the item_feed_empty_recent_marks layout, a FrameLayout root holding one required text
 * view, to typed fields. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming the id if that view is missing.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedEmptyRecentMarksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyGradesView;

  private ItemFeedEmptyRecentMarksBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyGradesView) {
    this.rootView = rootView;
    this.emptyGradesView = emptyGradesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedEmptyRecentMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedEmptyRecentMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the layout params match it. The view is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_empty_recent_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedEmptyRecentMarksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyGradesView;
      TextView emptyGradesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGradesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when the child
      // was found.
      return new ItemFeedEmptyRecentMarksBinding((FrameLayout) rootView, emptyGradesView);
    }
    // The resource name of the failed id makes the message readable, for example one ending in
    // id/emptyGradesView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
