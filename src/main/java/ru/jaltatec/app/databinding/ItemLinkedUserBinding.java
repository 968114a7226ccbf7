/*
 * Binds the linked-user item layout. inflate builds it from R.layout.item_linked_user, and bind
 * finds the divider, avatar, school text and name text by ID. The root ConstraintLayout is exposed
 * both through getRoot and as linkedUserRoot. A missing child makes bind throw with its resource
 * name instead of returning.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jaltatec.app.R;

public final class ItemLinkedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView linkedUserAvatar;

  @NonNull
  public final ConstraintLayout linkedUserRoot;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final TextView userName;

  private ItemLinkedUserBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView linkedUserAvatar, @NonNull ConstraintLayout linkedUserRoot,
      @NonNull TextView schoolInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.divider = divider;
    this.linkedUserAvatar = linkedUserAvatar;
    this.linkedUserRoot = linkedUserRoot;
    this.schoolInfo = schoolInfo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_linked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linkedUserAvatar;
      ImageView linkedUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linkedUserAvatar == null) {
        break missingId;
      }

      ConstraintLayout linkedUserRoot = (ConstraintLayout) rootView;

      id = R.id.schoolInfo;
      TextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemLinkedUserBinding((ConstraintLayout) rootView, divider, linkedUserAvatar,
          linkedUserRoot, schoolInfo, userName);
    }
    // id names the first failed lookup; for example, R.id.schoolInfo when the divider and avatar
    // were found but schoolInfo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
