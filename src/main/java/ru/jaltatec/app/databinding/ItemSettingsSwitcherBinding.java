/*
 * Binds the item_settings_switcher layout, whose root must be a ConstraintLayout, to typed
 * references for a text view, a paid button, a Group and a push switch. inflate creates the tree
 * and forwards to bind. bind looks up the four views by id in a fixed order and either returns the
 * binding or throws a NullPointerException naming the first id not found.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.jaltatec.app.R;

public final class ItemSettingsSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enabledInProTextView;

  @NonNull
  public final MaterialButton plugPaidButton;

  /**
   * Changing this Group's visibility changes that of every view it references in the layout, so
   * several views can be shown or hidden through one call.
   */
  @NonNull
  public final Group plugPushGroup;

  @NonNull
  public final SwitchMaterial pushSwitcher;

  private ItemSettingsSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enabledInProTextView, @NonNull MaterialButton plugPaidButton,
      @NonNull Group plugPushGroup, @NonNull SwitchMaterial pushSwitcher) {
    this.rootView = rootView;
    this.enabledInProTextView = enabledInProTextView;
    this.plugPaidButton = plugPaidButton;
    this.plugPushGroup = plugPushGroup;
    this.pushSwitcher = pushSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to attachToParent, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.item_settings_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both enabledInProTextView and
      // pushSwitcher are absent, the message names enabledInProTextView, since it is checked
      // first.
      id = R.id.enabledInProTextView;
      TextView enabledInProTextView = ViewBindings.findChildViewById(rootView, id);
      if (enabledInProTextView == null) {
        break missingId;
      }

      id = R.id.plugPaidButton;
      MaterialButton plugPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (plugPaidButton == null) {
        break missingId;
      }

      id = R.id.plugPushGroup;
      Group plugPushGroup = ViewBindings.findChildViewById(rootView, id);
      if (plugPushGroup == null) {
        break missingId;
      }

      id = R.id.pushSwitcher;
      SwitchMaterial pushSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitcher == null) {
        break missingId;
      }

      // Reached only after all four checks pass. The root cast here is the only one in this method
      // and throws ClassCastException for a root of another type.
      return new ItemSettingsSwitcherBinding((ConstraintLayout) rootView, enabledInProTextView,
          plugPaidButton, plugPushGroup, pushSwitcher);
    }
    // id holds the failed lookup's id, expanded by getResourceName into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
