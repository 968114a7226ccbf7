/*
 * Binds a layout holding a toolbar, two SwitchMaterial switches, three UIModeRadioView fields, a
 * UIModeRadioGroup and a title TextView, each exposed as a typed final field. inflate produces the
 * root and hands it to bind. bind looks up eight IDs beneath the root in a fixed order and either
 * builds the instance or throws, naming the first ID not found. settingsFragmentRoot is the root
 * itself, filled by a cast rather than by a lookup.
 */
package ru.jaltatec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.jaltatec.app.R;
import ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioGroup;
import ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView;

/** @noinspection ALL*/
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout object as settingsFragmentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three UIModeRadioView fields and uiModeRadioGroup are each found on their own by ID; bind
   * does not check that the radio views sit inside the group.
   */
  @NonNull
  public final UIModeRadioView dayUIMode;

  @NonNull
  public final SwitchMaterial mainRatingSwitch;

  @NonNull
  public final UIModeRadioView nightUIMode;

  @NonNull
  public final SwitchMaterial postInvitationSwitch;

  /**
   * Alias of rootView, so the root can also be used under this field name.
   */
  @NonNull
  public final LinearLayout settingsFragmentRoot;

  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final UIModeRadioView systemUIMode;

  @NonNull
  public final UIModeRadioGroup uiModeRadioGroup;

  @NonNull
  public final TextView uiModeTittle;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull UIModeRadioView dayUIMode, @NonNull SwitchMaterial mainRatingSwitch,
      @NonNull UIModeRadioView nightUIMode, @NonNull SwitchMaterial postInvitationSwitch,
      @NonNull LinearLayout settingsFragmentRoot, @NonNull Toolbar settingsToolbar,
      @NonNull UIModeRadioView systemUIMode, @NonNull UIModeRadioGroup uiModeRadioGroup,
      @NonNull TextView uiModeTittle) {
    this.rootView = rootView;
    this.dayUIMode = dayUIMode;
    this.mainRatingSwitch = mainRatingSwitch;
    this.nightUIMode = nightUIMode;
    this.postInvitationSwitch = postInvitationSwitch;
    this.settingsFragmentRoot = settingsFragmentRoot;
    this.settingsToolbar = settingsToolbar;
    this.systemUIMode = systemUIMode;
    this.uiModeRadioGroup = uiModeRadioGroup;
    this.uiModeTittle = uiModeTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; a true attachToParent needs a non-null
    // parent, and because attaching happens before bind, a missing ID still leaves the root added
    // to the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to that lookup's ID. Example: if dayUIMode,
    // mainRatingSwitch, nightUIMode and postInvitationSwitch are found but settingsToolbar is not,
    // id holds R.id.settingsToolbar and only that name is thrown, whatever later views are also
    // missing.
    missingId: {
      id = R.id.dayUIMode;
      UIModeRadioView dayUIMode = ViewBindings.findChildViewById(rootView, id);
      if (dayUIMode == null) {
        break missingId;
      }

      id = R.id.mainRatingSwitch;
      SwitchMaterial mainRatingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainRatingSwitch == null) {
        break missingId;
      }

      id = R.id.nightUIMode;
      UIModeRadioView nightUIMode = ViewBindings.findChildViewById(rootView, id);
      if (nightUIMode == null) {
        break missingId;
      }

      id = R.id.postInvitationSwitch;
      SwitchMaterial postInvitationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (postInvitationSwitch == null) {
        break missingId;
      }

      // This cast of the root sits between lookups; it can fail only with ClassCastException,
      // never with the missing-ID error below.
      LinearLayout settingsFragmentRoot = (LinearLayout) rootView;

      id = R.id.settingsToolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.systemUIMode;
      UIModeRadioView systemUIMode = ViewBindings.findChildViewById(rootView, id);
      if (systemUIMode == null) {
        break missingId;
      }

      id = R.id.uiModeRadioGroup;
      UIModeRadioGroup uiModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (uiModeRadioGroup == null) {
        break missingId;
      }

      id = R.id.uiModeTittle;
      TextView uiModeTittle = ViewBindings.findChildViewById(rootView, id);
      if (uiModeTittle == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, dayUIMode, mainRatingSwitch,
          nightUIMode, postInvitationSwitch, settingsFragmentRoot, settingsToolbar, systemUIMode,
          uiModeRadioGroup, uiModeTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
