/*
 * Binds the more_marks layout, whose root is a single TextView: inflate builds it, and bind wraps
 * it so rootView and moreMarks are the same view.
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

public final class MoreMarksBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moreMarks;

  private MoreMarksBinding(@NonNull TextView rootView, @NonNull TextView moreMarks) {
    this.rootView = rootView;
    this.moreMarks = moreMarks;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMarksBinding bind(@NonNull View rootView) {
    // Explicit check with the parameter name, because no child lookup follows that could name a
    // missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // moreMarks is the root itself, not a child; the cast throws ClassCastException for a root
    // that is not a TextView.
    TextView moreMarks = (TextView) rootView;

    return new MoreMarksBinding((TextView) rootView, moreMarks);
  }
}
