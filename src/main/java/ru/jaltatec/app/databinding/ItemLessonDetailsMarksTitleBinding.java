/*
 * Wraps a layout whose root is a single TextView and exposes that view as both getRoot and
 * marksTitleTextView, which are the same object. Either inflate overload ends in bind, which
 * rejects a null root and then casts it.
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

public final class ItemLessonDetailsMarksTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView marksTitleTextView;

  private ItemLessonDetailsMarksTitleBinding(@NonNull TextView rootView,
      @NonNull TextView marksTitleTextView) {
    this.rootView = rootView;
    this.marksTitleTextView = marksTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsMarksTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so the parent only supplies
   * layout parameters and bind receives the new root rather than the parent. Passing true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ItemLessonDetailsMarksTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_marks_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsMarksTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView marksTitleTextView = (TextView) rootView;

    return new ItemLessonDetailsMarksTitleBinding((TextView) rootView, marksTitleTextView);
  }
}
