/*
 * Holds the views of the linked-users dialog layout. inflate creates the view tree, and bind
 * collects the divider, the title, subtitle and user-name texts and the list into final fields by
 * id. The root ConstraintLayout is exposed both as linkedUserRoot and through getRoot. A missing
 * child makes bind throw a NullPointerException naming its id.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class FragmentLinkedUsersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView linkedAccountsTitle;

  @NonNull
  public final ConstraintLayout linkedUserRoot;

  @NonNull
  public final RecyclerView linkedUsersRecyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind is its only caller and checks each looked-up argument for null first.
   */
  private FragmentLinkedUsersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView linkedAccountsTitle,
      @NonNull ConstraintLayout linkedUserRoot, @NonNull RecyclerView linkedUsersRecyclerView,
      @NonNull TextView subtitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.divider = divider;
    this.linkedAccountsTitle = linkedAccountsTitle;
    this.linkedUserRoot = linkedUserRoot;
    this.linkedUsersRecyclerView = linkedUsersRecyclerView;
    this.subtitle = subtitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkedUsersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkedUsersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attachment, if requested, happens on the next lines,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_linked_users_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkedUsersDialogBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so a view of any class under this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linkedAccountsTitle;
      TextView linkedAccountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedAccountsTitle == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused, so a root that is not a ConstraintLayout
      // fails at this point with ClassCastException.
      ConstraintLayout linkedUserRoot = (ConstraintLayout) rootView;

      id = R.id.linkedUsersRecyclerView;
      // The binding sets nothing on the list; it only stores the reference.
      RecyclerView linkedUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linkedUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentLinkedUsersDialogBinding((ConstraintLayout) rootView, divider,
          linkedAccountsTitle, linkedUserRoot, linkedUsersRecyclerView, subtitle, userName);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // it is R.id.subtitle when the divider and title were found but subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
