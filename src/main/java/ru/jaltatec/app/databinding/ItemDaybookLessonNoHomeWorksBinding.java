/*
 * Wraps the item_daybook_lesson_no_home_works layout. Its LinearLayout root holds lesson and date
 * TextViews, a LinearLayout for marks, a FrameLayout for important works, a comment TextView and a
 * ConstraintLayout Group for the teacher comment. bind resolves these six children in the order
 * the fields are declared, stopping at the first absent one and throwing with its resource name;
 * otherwise it passes them all to the private constructor. Both inflate overloads end in bind, so
 * every instance has all six fields non-null.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_daybook_lesson_no_home_works layout.
 */
public final class ItemDaybookLessonNoHomeWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout marksContainer;

  /**
   * Typed as FrameLayout here, whereas ItemDaybookLessonNoMarksBinding binds the same id as a
   * LinearLayout; code shared between the two must not assume one type.
   */
  @NonNull
  public final FrameLayout importantWorksContainer;

  @NonNull
  public final TextView commentTextView;

  /**
   * A Group is a ConstraintLayout helper whose visibility is applied to the views it references,
   * so changing its visibility shows or hides those views together.
   */
  @NonNull
  public final Group teacherCommentGroup;

  private ItemDaybookLessonNoHomeWorksBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonTextView, @NonNull TextView dateTextView, @NonNull LinearLayout marksContainer, @NonNull FrameLayout importantWorksContainer, @NonNull TextView commentTextView, @NonNull Group teacherCommentGroup) {
    this.rootView = rootView;
    this.lessonTextView = lessonTextView;
    this.dateTextView = dateTextView;
    this.marksContainer = marksContainer;
    this.importantWorksContainer = importantWorksContainer;
    this.commentTextView = commentTextView;
    this.teacherCommentGroup = teacherCommentGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookLessonNoHomeWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookLessonNoHomeWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daybook_lesson_no_home_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookLessonNoHomeWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lessonTextView;
      TextView lessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.marksContainer;
      LinearLayout marksContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksContainer == null) {
        break missingId;
      }

      id = R.id.importantWorksContainer;
      FrameLayout importantWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (importantWorksContainer == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.teacherCommentGroup;
      // Found by id like any other child, since Group is a View subclass placed in the hierarchy.
      Group teacherCommentGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentGroup == null) {
        break missingId;
      }

      return new ItemDaybookLessonNoHomeWorksBinding((LinearLayout) rootView, lessonTextView, dateTextView, marksContainer, importantWorksContainer, commentTextView, teacherCommentGroup);
    }
    // For example, a layout lacking only teacherCommentGroup passes the first five checks and
    // yields a message ending in id/teacherCommentGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
