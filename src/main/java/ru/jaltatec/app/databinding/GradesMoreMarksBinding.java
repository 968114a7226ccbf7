/*
 * Wraps the grades_more_marks layout, whose root is a single TextView exposed as moreMarks.
 * inflate builds the view, and bind wraps it without looking up any child.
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

public final class GradesMoreMarksBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moreMarks;

  private GradesMoreMarksBinding(@NonNull TextView rootView, @NonNull TextView moreMarks) {
    this.rootView = rootView;
    this.moreMarks = moreMarks;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradesMoreMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradesMoreMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grades_more_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradesMoreMarksBinding bind(@NonNull View rootView) {
    // Checked by hand because this bind does no lookup that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and moreMarks are the same view. A root that is not a TextView throws
    // ClassCastException here.
    TextView moreMarks = (TextView) rootView;

    return new GradesMoreMarksBinding((TextView) rootView, moreMarks);
  }
}
