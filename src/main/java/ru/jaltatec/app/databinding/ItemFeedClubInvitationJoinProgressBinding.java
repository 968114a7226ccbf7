/*
 * Binds the item_feed_club_invitation_join_progress layout, a ConstraintLayout root with a Barrier
 * and a text view, looked up by the same id names as the invitation layout but with no buttons.
 * inflate builds the tree and passes it to bind. bind finds both children by id and returns a
 * binding, or throws naming the first one missing. postInvitationProgressRoot is the root itself.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedClubInvitationJoinProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView invitationTextView;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final ConstraintLayout postInvitationProgressRoot;

  private ItemFeedClubInvitationJoinProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView invitationTextView,
      @NonNull ConstraintLayout postInvitationProgressRoot) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.invitationTextView = invitationTextView;
    this.postInvitationProgressRoot = postInvitationProgressRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedClubInvitationJoinProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedClubInvitationJoinProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the separate step below.
    View root = inflater.inflate(R.layout.item_feed_club_invitation_join_progress, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedClubInvitationJoinProgressBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // barrier is checked before invitationTextView, so if both are absent only barrier is named.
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

      // Reached after both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout postInvitationProgressRoot = (ConstraintLayout) rootView;

      return new ItemFeedClubInvitationJoinProgressBinding((ConstraintLayout) rootView, barrier,
          invitationTextView, postInvitationProgressRoot);
    }
    // Converts the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
