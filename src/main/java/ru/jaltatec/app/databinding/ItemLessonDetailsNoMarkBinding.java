/*
 * Holds a layout whose root is one TextView and hands that view to callers as both getRoot and
 * markTextView. The inflate overloads build the view and pass it to bind, which is the only place
 * an instance is created.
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

public final class ItemLessonDetailsNoMarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView markTextView;

  private ItemLessonDetailsNoMarkBinding(@NonNull TextView rootView,
      @NonNull TextView markTextView) {
    this.rootView = rootView;
    this.markTextView = markTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from any container until something
   * adds it to one.
   */
  @NonNull
  public static ItemLessonDetailsNoMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsNoMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_no_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsNoMarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView markTextView = (TextView) rootView;

    return new ItemLessonDetailsNoMarkBinding((TextView) rootView, markTextView);
  }
}
