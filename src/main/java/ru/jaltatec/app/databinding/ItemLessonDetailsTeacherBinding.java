/*
 * Binds a LinearLayout row holding an avatar ImageView and a name TextView. inflate creates the
 * view tree and calls bind, which finds both children below the root. bind returns the binding
 * only when both are present and otherwise throws with the missing view's resource name.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teacherAvatarImageView;

  @NonNull
  public final TextView teacherNameTextView;

  private ItemLessonDetailsTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teacherAvatarImageView, @NonNull TextView teacherNameTextView) {
    this.rootView = rootView;
    this.teacherAvatarImageView = teacherAvatarImageView;
    this.teacherNameTextView = teacherNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container; the three-argument
   * overload supplies them.
   */
  @NonNull
  public static ItemLessonDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonDetailsTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is looked up first, so if both views are absent the message names
    // teacherAvatarImageView, because the block exits before the name view is searched.
    missingId: {
      id = R.id.teacherAvatarImageView;
      ImageView teacherAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarImageView == null) {
        break missingId;
      }

      id = R.id.teacherNameTextView;
      TextView teacherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextView == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ItemLessonDetailsTeacherBinding((LinearLayout) rootView, teacherAvatarImageView,
          teacherNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
