/*
 * Binds the three required children of the item_feed_topic_invitation_progress layout, a Barrier,
 * a TextView and an ImageView, under a ConstraintLayout root. Every route to an instance passes
 * through bind, which either finds all three or throws naming the first missing id.
 * topicInvitationProgressRoot and the private rootView hold the same root object.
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

public final class ItemFeedTopicInvitationProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; identical to topicInvitationProgressRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView invitationTextView;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final ConstraintLayout topicInvitationProgressRoot;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ItemFeedTopicInvitationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView invitationTextView,
      @NonNull ImageView topicImage, @NonNull ConstraintLayout topicInvitationProgressRoot) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.invitationTextView = invitationTextView;
    this.topicImage = topicImage;
    this.topicInvitationProgressRoot = topicInvitationProgressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedTopicInvitationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedTopicInvitationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is inflated unattached so that root is the item itself, not the parent. It is
    // added afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_topic_invitation_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedTopicInvitationProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run barrier, invitationTextView, topicImage, and id is assigned before each one. If
    // both barrier and topicImage are absent, the message names barrier.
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

      id = R.id.topicImage;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      // Cast instead of searched, since the search covers only views beneath the root. A root of
      // another type throws ClassCastException.
      ConstraintLayout topicInvitationProgressRoot = (ConstraintLayout) rootView;

      return new ItemFeedTopicInvitationProgressBinding((ConstraintLayout) rootView, barrier,
          invitationTextView, topicImage, topicInvitationProgressRoot);
    }
    // Only a break reaches here; the failed id becomes a resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
