/*
 * Binds item_invitation_topic, whose whole layout is a single MaterialCheckBox. bind performs no
 * lookups: it checks the view for null and casts it, so the root and topicButton are one object.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.jaltatec.app.R;

public final class ItemInvitationTopicBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox topicButton;

  private ItemInvitationTopicBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox topicButton) {
    this.rootView = rootView;
    this.topicButton = topicButton;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitationTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitationTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invitation_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitationTopicBinding bind(@NonNull View rootView) {
    // With no children to search, a null view is the one missing case besides a bad cast, and it
    // is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a MaterialCheckBox, else ClassCastException; the same instance becomes both
    // getRoot and topicButton.
    MaterialCheckBox topicButton = (MaterialCheckBox) rootView;

    return new ItemInvitationTopicBinding((MaterialCheckBox) rootView, topicButton);
  }
}
