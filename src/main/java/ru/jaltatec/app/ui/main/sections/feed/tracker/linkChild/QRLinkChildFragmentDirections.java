/*
 * Provides the navigation action from the QR link fragment to the QR code dialog as a
 * NavDirections object. The static factory builds the action with a required non-null link.
 * getArguments puts the stored link into a Bundle under the key "link", and getActionId names the
 * action resource the navigator follows. Equality and hashing cover both the link and the action
 * id.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.jaltatec.app.R;

public class QRLinkChildFragmentDirections {
  /**
   * Not instantiable; the static factory is the only way in.
   */
  private QRLinkChildFragmentDirections() {
  }

  @NonNull
  public static ActionQrLinkChildFragmentToQrCodeDialog actionQrLinkChildFragmentToQrCodeDialog(
      @NonNull String link) {
    return new ActionQrLinkChildFragmentToQrCodeDialog(link);
  }

  public static class ActionQrLinkChildFragmentToQrCodeDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionQrLinkChildFragmentToQrCodeDialog(@NonNull String link) {
      // The check also runs at run time, so a null link fails with IllegalArgumentException
      // despite the annotation.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @NonNull
    public ActionQrLinkChildFragmentToQrCodeDialog setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances made here, because the constructor stores the link.
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_qrLinkChildFragment_to_qrCodeDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQrLinkChildFragmentToQrCodeDialog that = (ActionQrLinkChildFragmentToQrCodeDialog)object;
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
        return false;
      }
      // Two actions with equal links still differ if their action ids differ.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      // For a link with hashCode h and action id a, the result is 31 * (31 + h) + a, which is 961
      // + 31h + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQrLinkChildFragmentToQrCodeDialog(actionId=" + getActionId() + "){"
          + "link=" + getLink()
          + "}";
    }
  }
}
