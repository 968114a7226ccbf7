/*
 * Wraps the item_daybook_lesson_no_marks layout: a LinearLayout root with lesson and date
 * TextViews, a LinearLayout for important works, a homework TextView, a check box and a
 * ProgressBar for homework completion. inflate creates the tree, adds it to a parent only on
 * request, and hands the root to bind. bind looks up the six children in a fixed order. It returns
 * a binding holding all of them, or throws naming the first id it could not resolve, so a partly
 * filled binding is never built.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.jaltatec.app.R;

/**
 * Binding for the item_daybook_lesson_no_marks layout.
 */
public final class ItemDaybookLessonNoMarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout importantWorksContainer;

  @NonNull
  public final TextView homeWorkTextView;

  /**
   * Typed as AppCompatCheckBox, so it carries a checked state that callers can read or set.
   */
  @NonNull
  public final AppCompatCheckBox homeworkCompleteButton;

  @NonNull
  public final ProgressBar homeworkCompleteProgress;

  private ItemDaybookLessonNoMarksBinding(@NonNull LinearLayout rootView, @NonNull TextView lessonTextView, @NonNull TextView dateTextView, @NonNull LinearLayout importantWorksContainer, @NonNull TextView homeWorkTextView, @NonNull AppCompatCheckBox homeworkCompleteButton, @NonNull ProgressBar homeworkCompleteProgress) {
    this.rootView = rootView;
    this.lessonTextView = lessonTextView;
    this.dateTextView = dateTextView;
    this.importantWorksContainer = importantWorksContainer;
    this.homeWorkTextView = homeWorkTextView;
    this.homeworkCompleteButton = homeworkCompleteButton;
    this.homeworkCompleteProgress = homeworkCompleteProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaybookLessonNoMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root layout params from parent while still
   * returning the row itself.
   */
  @NonNull
  public static ItemDaybookLessonNoMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daybook_lesson_no_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaybookLessonNoMarksBinding bind(@NonNull View rootView) {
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

      // Same id as in ItemDaybookLessonNoHomeWorksBinding, but bound as a LinearLayout here; the
      // lookup returns whatever view carries the id, so its type must match this layout.
      id = R.id.importantWorksContainer;
      LinearLayout importantWorksContainer = ViewBindings.findChildViewById(rootView, id);
      if (importantWorksContainer == null) {
        break missingId;
      }

      id = R.id.homeWorkTextView;
      TextView homeWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkTextView == null) {
        break missingId;
      }

      id = R.id.homeworkCompleteButton;
      AppCompatCheckBox homeworkCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCompleteButton == null) {
        break missingId;
      }

      id = R.id.homeworkCompleteProgress;
      // Last lookup: reaching the constructor below means all six checks passed.
      ProgressBar homeworkCompleteProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCompleteProgress == null) {
        break missingId;
      }

      return new ItemDaybookLessonNoMarksBinding((LinearLayout) rootView, lessonTextView, dateTextView, importantWorksContainer, homeWorkTextView, homeworkCompleteButton, homeworkCompleteProgress);
    }
    // id still holds the lookup that failed, for example R.id.homeWorkTextView if the first three
    // views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
