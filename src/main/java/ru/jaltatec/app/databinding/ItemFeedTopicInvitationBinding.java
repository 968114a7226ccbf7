/*
 * Holds typed references to the views of the item_feed_topic_invitation layout. That layout is a
 * ConstraintLayout with a text, an image, two MaterialButtons, a Barrier and a FlexboxLayout.
 * Callers get an instance by inflating through either overload or by calling bind on an existing
 * root, and inflate always ends in bind. bind checks six children in order and throws a
 * NullPointerException naming the first absent id. topicInvitationRoot is the root view itself,
 * reached by cast rather than by lookup.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemFeedTopicInvitationBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as topicInvitationRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView invitationTextView;

  @NonNull
  public final MaterialButton joinInvitationButton;

  @NonNull
  public final MaterialButton refuseInvitationButton;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final ConstraintLayout topicInvitationRoot;

  @NonNull
  public final FlexboxLayout topicsContainer;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemFeedTopicInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView invitationTextView,
      @NonNull MaterialButton joinInvitationButton,
      @NonNull MaterialButton refuseInvitationButton, @NonNull ImageView topicImage,
      @NonNull ConstraintLayout topicInvitationRoot, @NonNull FlexboxLayout topicsContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.invitationTextView = invitationTextView;
    this.joinInvitationButton = joinInvitationButton;
    this.refuseInvitationButton = refuseInvitationButton;
    this.topicImage = topicImage;
    this.topicInvitationRoot = topicInvitationRoot;
    this.topicsContainer = topicsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTopicInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTopicInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root, which is added to parent afterwards only
    // when asked. That path requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feed_topic_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTopicInvitationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the id that was not found. For example,
    // with topicImage missing, the four earlier lookups succeed and the message names topicImage.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.invitationTextView;
      TextView invitationTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationTextView == null) {
        break missingId;
      }

      id = R.id.joinInvitationButton;
      MaterialButton joinInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (joinInvitationButton == null) {
        break missingId;
      }

      id = R.id.refuseInvitationButton;
      MaterialButton refuseInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseInvitationButton == null) {
        break missingId;
      }

      id = R.id.topicImage;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      // The root's own id is not among the views searched, so the root is cast directly. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout topicInvitationRoot = (ConstraintLayout) rootView;

      id = R.id.topicsContainer;
      FlexboxLayout topicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicsContainer == null) {
        break missingId;
      }

      return new ItemFeedTopicInvitationBinding((ConstraintLayout) rootView, barrier,
          invitationTextView, joinInvitationButton, refuseInvitationButton, topicImage,
          topicInvitationRoot, topicsContainer);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
