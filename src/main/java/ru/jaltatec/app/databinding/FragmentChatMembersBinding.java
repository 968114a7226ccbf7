/*
 * Binds the fragment_chat_members layout, whose root is a MotionLayout, to typed fields for its
 * avatar, text views, toolbar, scroll container, member list and leave button. Callers either use
 * inflate, which inflates the layout and delegates to bind, or call bind on a view already built
 * from that layout. bind looks up eight children in a fixed order and constructs the binding only
 * if every one is found; otherwise it throws, naming the first missing id. The root must also be a
 * MotionLayout, since it is cast twice.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.jaltatec.app.R;

public final class FragmentChatMembersBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final MaterialButton leaveButton;

  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final TextView membersTittle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is the same object as rootView, obtained by casting the root instead of by a lookup.
   */
  @NonNull
  public final MotionLayout participantsFragmentRoot;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChatMembersBinding(@NonNull MotionLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull MaterialButton leaveButton,
      @NonNull RecyclerView membersRecyclerView, @NonNull TextView membersTittle,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull MotionLayout participantsFragmentRoot, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.leaveButton = leaveButton;
    this.membersRecyclerView = membersRecyclerView;
    this.membersTittle = membersTittle;
    this.nestedScrollView = nestedScrollView;
    this.participantsFragmentRoot = participantsFragmentRoot;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the control of the flag below, so
    // the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_chat_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMembersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each lookup sets id first, so a failed lookup leaves exactly that view's id for the error
      // message.
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.leaveButton;
      MaterialButton leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.membersRecyclerView;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.membersTittle;
      TextView membersTittle = ViewBindings.findChildViewById(rootView, id);
      if (membersTittle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Done between lookups without touching id, because this cast cannot produce a missing-view
      // break; a wrong root type throws a ClassCastException instead.
      MotionLayout participantsFragmentRoot = (MotionLayout) rootView;

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight children were found, so every field passed here is non-null.
      return new FragmentChatMembersBinding((MotionLayout) rootView, avatarImageView, leaveButton,
          membersRecyclerView, membersTittle, nestedScrollView, participantsFragmentRoot,
          subTitleTextView, titleTextView, toolbar);
    }
    // Resolves the failing id to its resource name, such as one ending in ":id/toolbar" when the
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
