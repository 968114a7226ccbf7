/*
 * Gives typed access to the item_daybook_marks_available_pro layout, a ConstraintLayout root that
 * holds one text view. inflate builds the layout and hands it to bind. bind casts the root and
 * finds the text view by id, throwing when it is absent, so both public fields of a returned
 * binding are set.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemDaybookMarksAvailableProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed by a cast of the root rather than by an id lookup,
   * because the child search looks only below the root.
   */
  @NonNull
  public final ConstraintLayout noLessonsDayBookRoot;

  @NonNull
  public final TextView noLessonsTextView;

  private ItemDaybookMarksAvailableProBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noLessonsDayBookRoot, @NonNull TextView noLessonsTextView) {
    this.rootView = rootView;
    this.noLessonsDayBookRoot = noLessonsDayBookRoot;
    this.noLessonsTextView = noLessonsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookMarksAvailableProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookMarksAvailableProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_daybook_marks_available_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookMarksAvailableProBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before the text view is looked up.
      ConstraintLayout noLessonsDayBookRoot = (ConstraintLayout) rootView;

      // The only lookup that can fail. On failure, id still holds R.id.noLessonsTextView when the
      // block is left.
      id = R.id.noLessonsTextView;
      TextView noLessonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsTextView == null) {
        break missingId;
      }

      return new ItemDaybookMarksAvailableProBinding((ConstraintLayout) rootView,
          noLessonsDayBookRoot, noLessonsTextView);
    }
    // Reached only through the break, so the message always names noLessonsTextView's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
