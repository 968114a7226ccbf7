/*
 * Wraps a layout whose root is one TextView, which callers get as both getRoot and
 * teacherCommentTitleTextView, the same object. Both inflate overloads end in bind, which rejects
 * a null root and casts it.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsTeacherCommentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView teacherCommentTitleTextView;

  private ItemLessonDetailsTeacherCommentTitleBinding(@NonNull TextView rootView,
      @NonNull TextView teacherCommentTitleTextView) {
    this.rootView = rootView;
    this.teacherCommentTitleTextView = teacherCommentTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsTeacherCommentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsTeacherCommentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the new title
    // rather than the parent; the parent only gives layout parameters.
    View root = inflater.inflate(R.layout.item_lesson_details_teacher_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsTeacherCommentTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView teacherCommentTitleTextView = (TextView) rootView;

    return new ItemLessonDetailsTeacherCommentTitleBinding((TextView) rootView,
        teacherCommentTitleTextView);
  }
}
