/*
 * Binds the views of the item_feed_club_invitation_join_success layout to typed fields. The
 * inflate overloads build the view tree and hand it to bind. bind checks that the one required
 * text view exists, then wraps the root. postInvitationSuccessRoot is the same object as the root,
 * cast to ConstraintLayout.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemFeedClubInvitationJoinSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invitationTextView;

  @NonNull
  public final ConstraintLayout postInvitationSuccessRoot;

  /**
   * The constructor is private, so instances come only from bind, after every field has been
   * resolved and checked.
   */
  private ItemFeedClubInvitationJoinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invitationTextView,
      @NonNull ConstraintLayout postInvitationSuccessRoot) {
    this.rootView = rootView;
    this.invitationTextView = invitationTextView;
    this.postInvitationSuccessRoot = postInvitationSuccessRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedClubInvitationJoinSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedClubInvitationJoinSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Attaching happens next, only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_club_invitation_join_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedClubInvitationJoinSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.invitationTextView;
      TextView invitationTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitationTextView == null) {
        break missingId;
      }

      // No lookup is done here: the root view itself serves as this field. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout postInvitationSuccessRoot = (ConstraintLayout) rootView;

      return new ItemFeedClubInvitationJoinSuccessBinding((ConstraintLayout) rootView,
          invitationTextView, postInvitationSuccessRoot);
    }
    // id still holds the id that failed. It is turned into its resource name, of the form
    // package:id/entry, so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
