/*
 * Binds the item_feed_club_invitation layout, a ConstraintLayout root holding a Barrier, a text
 * view and two MaterialButtons. inflate creates the tree and defers to bind. bind resolves the
 * four children by id in a fixed order and returns a binding, or throws naming the first one
 * missing. postInvitationRoot and rootView are the same layout.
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

import com.google.android.material.button.MaterialButton;

import ru.jaltatec.app.R;

public final class ItemFeedClubInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a view, so it is bound by id like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView invitationTextView;

  @NonNull
  public final MaterialButton joinInvitationButton;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final ConstraintLayout postInvitationRoot;

  @NonNull
  public final MaterialButton refuseInvitationButton;

  private ItemFeedClubInvitationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView invitationTextView,
      @NonNull MaterialButton joinInvitationButton,
      @NonNull ConstraintLayout postInvitationRoot,
      @NonNull MaterialButton refuseInvitationButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.invitationTextView = invitationTextView;
    this.joinInvitationButton = joinInvitationButton;
    this.postInvitationRoot = postInvitationRoot;
    this.refuseInvitationButton = refuseInvitationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedClubInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedClubInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional attach is done below.
    View root = inflater.inflate(R.layout.item_feed_club_invitation, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedClubInvitationBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go barrier, invitationTextView, joinInvitationButton, refuseInvitationButton, and
    // the first null is reported. For example, with both buttons missing, the message names
    // joinInvitationButton.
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

      // The cast comes before the refuse button lookup, so a wrong root type throws
      // ClassCastException before refuseInvitationButton is checked.
      ConstraintLayout postInvitationRoot = (ConstraintLayout) rootView;

      id = R.id.refuseInvitationButton;
      MaterialButton refuseInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseInvitationButton == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as postInvitationRoot.
      return new ItemFeedClubInvitationBinding((ConstraintLayout) rootView, barrier,
          invitationTextView, joinInvitationButton, postInvitationRoot, refuseInvitationButton);
    }
    // id still holds the failed lookup and is turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
