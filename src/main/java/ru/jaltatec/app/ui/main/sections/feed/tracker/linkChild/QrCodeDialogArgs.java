/*
 * Carries the one required string argument "link" for the QR code dialog, stored in a raw map
 * under that key. Instances come from a Bundle, a SavedStateHandle or the Builder, and can be
 * written back to either container. Both read paths throw IllegalArgumentException when the key is
 * absent or its value is null, and the Builder also refuses a null link. equals, hashCode and
 * toString go through getLink.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.linkChild;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class QrCodeDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private QrCodeDialogArgs() {
  }

  private QrCodeDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static QrCodeDialogArgs fromBundle(@NonNull Bundle bundle) {
    QrCodeDialogArgs __result = new QrCodeDialogArgs();
    bundle.setClassLoader(QrCodeDialogArgs.class.getClassLoader());
    if (bundle.containsKey("link")) {
      String link;
      // getString returns null both for a stored null and for a key that maps to a non-String, so
      // either case ends in the IllegalArgumentException below.
      link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static QrCodeDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    QrCodeDialogArgs __result = new QrCodeDialogArgs();
    // The key's presence is checked apart from its value, so a stored null is reported as a null
    // value, not as a missing argument.
    if (savedStateHandle.contains("link")) {
      String link;
      link = savedStateHandle.get("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLink() {
    return (String) arguments.get("link");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Copies the link only if it was set, and every construction path here sets it.
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.set("link", link);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QrCodeDialogArgs that = (QrCodeDialogArgs)object;
    // Presence is compared before value, so a missing link and a null link are not equal.
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a link with hashCode h the result is 31 + h.
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QrCodeDialogArgs{"
        + "link=" + getLink()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String link) {
      // The null check runs at run time, so a null link fails here and not at a later read.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    public Builder(@NonNull QrCodeDialogArgs original) {
      // Copies the original's entries, and since String is immutable the copy and the original
      // cannot affect each other afterwards.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public QrCodeDialogArgs build() {
      // The constructor copies the builder's map, so later setLink calls on the builder leave the
      // built args unchanged.
      QrCodeDialogArgs result = new QrCodeDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLink(@NonNull String link) {
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }
  }
}
