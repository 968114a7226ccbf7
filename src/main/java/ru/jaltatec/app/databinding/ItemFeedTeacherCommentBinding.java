/*
 * Binds the views of the item_feed_teacher_comment layout, whose root is a MaterialCardView, into
 * one holder of final references. Both inflate overloads lead to bind, which resolves eleven
 * children by id in a fixed order. It returns the holder or throws naming the first id it could
 * not find. teacherCommentContainer and the private rootView are the same card object, while
 * cardRoot is a separate ConstraintLayout found beneath it. The Barrier and Guideline fields are
 * required like the text and image views, so their absence also makes bind fail.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.jaltatec.app.R;

public final class ItemFeedTeacherCommentBinding implements ViewBinding {
  /**
   * Backs getRoot and is the card itself, also reachable as teacherCommentContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView knowledgeAreaImageView;

  @NonNull
  public final TextView lessonTextView;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final MaterialCardView teacherCommentContainer;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final Guideline verticalGuidline1;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemFeedTeacherCommentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView avatar, @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull ConstraintLayout cardRoot, @NonNull TextView commentTextView,
      @NonNull TextView dateTextView, @NonNull ImageView knowledgeAreaImageView,
      @NonNull TextView lessonTextView, @NonNull TextView subjectNameTextView,
      @NonNull MaterialCardView teacherCommentContainer, @NonNull TextView teacherName,
      @NonNull Guideline verticalGuidline1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.cardRoot = cardRoot;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.knowledgeAreaImageView = knowledgeAreaImageView;
    this.lessonTextView = lessonTextView;
    this.subjectNameTextView = subjectNameTextView;
    this.teacherCommentContainer = teacherCommentContainer;
    this.teacherName = teacherName;
    this.verticalGuidline1 = verticalGuidline1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because LayoutInflater returns the parent, not the new card, when
    // it attaches itself. A true attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_feed_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTeacherCommentBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each search means a break carries the id that failed. The eleven lookups
    // stop at the first miss, so later views are never searched once one is absent.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      // findChildViewById is generic. If a view with this id exists but is not a Barrier, the
      // assignment throws ClassCastException rather than taking the missing-id path. The same
      // holds for every typed lookup below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.knowledgeAreaImageView;
      ImageView knowledgeAreaImageView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeAreaImageView == null) {
        break missingId;
      }

      id = R.id.lessonTextView;
      TextView lessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // The card is the root itself, and the search covers only views beneath it, so it is
      // obtained by cast. A root that is not a MaterialCardView fails here with
      // ClassCastException.
      MaterialCardView teacherCommentContainer = (MaterialCardView) rootView;

      id = R.id.teacherName;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.verticalGuidline1;
      Guideline verticalGuidline1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidline1 == null) {
        break missingId;
      }

      // The root is cast again for the constructor; both casts yield the same object, so rootView
      // and teacherCommentContainer stay identical.
      return new ItemFeedTeacherCommentBinding((MaterialCardView) rootView, avatar, barrier,
          barrier1, cardRoot, commentTextView, dateTextView, knowledgeAreaImageView, lessonTextView,
          subjectNameTextView, teacherCommentContainer, teacherName, verticalGuidline1);
    }
    // Converts the failed int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
