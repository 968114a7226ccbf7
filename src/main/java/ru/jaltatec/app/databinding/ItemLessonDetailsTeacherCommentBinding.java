/*
 * Binds a ConstraintLayout block made of a Barrier, an avatar ImageView, a date TextView and a
 * text TextView. inflate produces the tree and passes it to bind, which searches the four children
 * in turn and stops at the first one not found. The root doubles as teacherCommentContainer, so
 * that field and getRoot return the same ConstraintLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemLessonDetailsTeacherCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier avatarBarrier;

  @NonNull
  public final ImageView commentAuthorAvatar;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ConstraintLayout teacherCommentContainer;

  private ItemLessonDetailsTeacherCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier avatarBarrier, @NonNull ImageView commentAuthorAvatar,
      @NonNull TextView commentDate, @NonNull TextView commentText,
      @NonNull ConstraintLayout teacherCommentContainer) {
    this.rootView = rootView;
    this.avatarBarrier = avatarBarrier;
    this.commentAuthorAvatar = commentAuthorAvatar;
    this.commentDate = commentDate;
    this.commentText = commentText;
    this.teacherCommentContainer = teacherCommentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonDetailsTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true with a null parent throws NullPointerException at addView, after
   * inflation has already happened.
   */
  @NonNull
  public static ItemLessonDetailsTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_details_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonDetailsTeacherCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its search, so on a break id names the view that failed. For
    // example, a layout lacking commentDate yields a message with commentDate's resource name, and
    // commentText is never looked up. The Barrier is required like the visible views, so removing
    // it from the layout makes bind throw.
    missingId: {
      id = R.id.avatarBarrier;
      Barrier avatarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (avatarBarrier == null) {
        break missingId;
      }

      id = R.id.commentAuthorAvatar;
      ImageView commentAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The container is the root itself, obtained by a cast after all lookups, so it never takes
      // part in the missing-id check.
      ConstraintLayout teacherCommentContainer = (ConstraintLayout) rootView;

      return new ItemLessonDetailsTeacherCommentBinding((ConstraintLayout) rootView, avatarBarrier,
          commentAuthorAvatar, commentDate, commentText, teacherCommentContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
