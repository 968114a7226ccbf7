/*
 * Gives typed access to the item_daybook_no_lessons layout, a ConstraintLayout root with one text
 * view inside it. inflate builds the layout and hands it to bind. bind casts the root, finds the
 * text view by id and throws if it is missing, so a returned binding never holds null.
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

public final class ItemDaybookNoLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView. It is filled by a cast, because the id search in bind does
   * not test the root itself.
   */
  @NonNull
  public final ConstraintLayout noLessonsDayBookRoot;

  @NonNull
  public final TextView noLessonsTextView;

  private ItemDaybookNoLessonsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDaybookNoLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookNoLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_daybook_no_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookNoLessonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Done before the lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked.
      ConstraintLayout noLessonsDayBookRoot = (ConstraintLayout) rootView;

      // Setting id first means a missing text view leaves this exact id for the error message.
      id = R.id.noLessonsTextView;
      TextView noLessonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLessonsTextView == null) {
        break missingId;
      }

      return new ItemDaybookNoLessonsBinding((ConstraintLayout) rootView, noLessonsDayBookRoot,
          noLessonsTextView);
    }
    // Turns the missing id into its full resource name; this line runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
