/*
 * Carries the single required navigation argument, a Screen, for the ask-high-five screen, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "screen". The readers
 * fromBundle and fromSavedStateHandle require the key to be present and non-null, and throw
 * IllegalArgumentException otherwise. The writers store it as Parcelable or Serializable,
 * depending on which of the two Screen implements. Builder starts the argument map or copies it,
 * applies the same non-null rule, and passes the map to the private constructor.
 */
package ru.jaltatec.high_five.askHighFive.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen;

public class AskHighFiveFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name that only ever holds "screen". Every path that fills it refuses
   * null, so getScreen is non-null for instances made by fromBundle, fromSavedStateHandle or a
   * Builder.
   */
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private final HashMap arguments = new HashMap();

  private AskHighFiveFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AskHighFiveFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AskHighFiveFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AskHighFiveFragmentArgs __result = new AskHighFiveFragmentArgs();
    // Points the Bundle at this class's loader so that unparcelling can resolve the Screen class.
    bundle.setClassLoader(AskHighFiveFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("screen")) {
      Screen screen;
      // Screen must be Parcelable or Serializable for bundle.get to return it; if it is neither,
      // UnsupportedOperationException is thrown before any read.
      if (Parcelable.class.isAssignableFrom(Screen.class) || Serializable.class.isAssignableFrom(Screen.class)) {
        screen = (Screen) bundle.get("screen");
      } else {
        throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key.
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screen", screen);
    } else {
      throw new IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AskHighFiveFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AskHighFiveFragmentArgs __result = new AskHighFiveFragmentArgs();
    // Unlike fromBundle, this does no type check and sets no class loader; the rules on presence
    // and non-null are the same.
    if (savedStateHandle.contains("screen")) {
      Screen screen;
      screen = savedStateHandle.get("screen");
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screen", screen);
    } else {
      throw new IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Screen getScreen() {
    return (Screen) arguments.get("screen");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("screen")) {
      Screen screen = (Screen) arguments.get("screen");
      // If Screen is Parcelable, the value goes in through putParcelable, otherwise through
      // putSerializable; a map without the key yields an empty Bundle.
      if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
        __result.putParcelable("screen", Parcelable.class.cast(screen));
      } else if (Serializable.class.isAssignableFrom(Screen.class)) {
        __result.putSerializable("screen", Serializable.class.cast(screen));
      } else {
        throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("screen")) {
      Screen screen = (Screen) arguments.get("screen");
      if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
        __result.set("screen", Parcelable.class.cast(screen));
      } else if (Serializable.class.isAssignableFrom(Screen.class)) {
        __result.set("screen", Serializable.class.cast(screen));
      } else {
        throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Uses getClass rather than instanceof, so only exact AskHighFiveFragmentArgs instances can be
    // equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AskHighFiveFragmentArgs that = (AskHighFiveFragmentArgs) object;
    // Compares key presence first, then compares the screens with equals, so two instances that
    // both lack the key are equal.
    if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
      return false;
    }
    if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31*result scheme starting at 1. For example, a screen whose hash is 5 gives 31*1+5
    // = 36, and a missing screen gives 31, which matches equals.
    result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AskHighFiveFragmentArgs{"
        + "screen=" + getScreen()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into the builder's own map, so a later setScreen changes only
     * the builder.
     */
    public Builder(AskHighFiveFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
    }

    @NonNull
    public AskHighFiveFragmentArgs build() {
      // The private constructor copies this map again, so editing the builder after build leaves
      // the built arguments unchanged.
      AskHighFiveFragmentArgs result = new AskHighFiveFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScreen(@NonNull Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
      return (Screen) arguments.get("screen");
    }
  }
}
