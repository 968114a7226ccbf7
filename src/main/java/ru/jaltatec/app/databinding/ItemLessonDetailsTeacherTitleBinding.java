/*
 * Wraps a layout with a lone TextView root, exposed through both getRoot and teacherTitleTextView.
 * Every instance is made in bind, which is reached directly or through either inflate overload.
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

public final class ItemLessonDetailsTeacherTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView teacherTitleTextView;

  private ItemLessonDetailsTeacherTitleBinding(@NonNull TextView rootView,
      @NonNull TextView teacherTitleTextView) {
    this.rootView = rootView;
    this.teacherTitleTextView = teacherTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned view is detached and has no
   * layout parameters from a container.
   */
  @NonNull
  public static ItemLessonDetailsTeacherTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsTeacherTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_teacher_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsTeacherTitleBinding bind(@NonNull View rootView) {
    // The explicit null test reports a null root by name before the cast, since casting null
    // succeeds and would pass null on to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView teacherTitleTextView = (TextView) rootView;

    return new ItemLessonDetailsTeacherTitleBinding((TextView) rootView, teacherTitleTextView);
  }
}
