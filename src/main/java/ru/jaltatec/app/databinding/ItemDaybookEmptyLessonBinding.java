/*
 * Wraps the item_daybook_empty_lesson layout, exposing its LinearLayout root and two TextViews for
 * the lesson and the date. bind checks lessonTextView before dateTextView, so when both are absent
 * the exception names lessonTextView. inflate adds the view to the parent only when asked and then
 * delegates to bind.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_daybook_empty_lesson layout.
 */
public final class ItemDaybookEmptyLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonTextView;

  @NonNull
  public final TextView dateTextView;

  private ItemDaybookEmptyLessonBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonTextView, @NonNull TextView dateTextView) {
    this.rootView = rootView;
    this.lessonTextView = lessonTextView;
    this.dateTextView = dateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookEmptyLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaybookEmptyLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daybook_empty_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookEmptyLessonBinding bind(@NonNull View rootView) {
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

      // The cast ties this binding to layouts whose root element is a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ItemDaybookEmptyLessonBinding((LinearLayout) rootView, lessonTextView, dateTextView);
    }
    // The message uses the resource name instead of the raw integer id, so the absent view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
