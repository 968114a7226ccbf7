/*
 * Holds the navigation arguments of the share-rating screen: one required Screen stored under the
 * key "screen" in a map. Instances come from a Bundle, a SavedStateHandle or the Builder, and each
 * of these rejects a missing or null screen, so a built instance always carries a non-null screen.
 * toBundle and toSavedStateHandle write it back under the same key. equals and hashCode depend
 * only on that one entry.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen;

public class ShareHighFiveRatingFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; it only ever holds "screen", and values are cast back to
   * Screen when read.
   */
  private final HashMap arguments = new HashMap();

  private ShareHighFiveRatingFragmentArgs() {
  }

  private ShareHighFiveRatingFragmentArgs(HashMap argumentsMap) {
    // Copies the map, so a Builder whose own map changes after build does not alter instances
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ShareHighFiveRatingFragmentArgs fromBundle(Bundle bundle) {
    ShareHighFiveRatingFragmentArgs __result = new ShareHighFiveRatingFragmentArgs();
    // Gives the bundle this class's loader so it can rebuild the app's Screen class when it reads
    // the value.
    bundle.setClassLoader(ShareHighFiveRatingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("screen")) {
      Screen screen;
      // This tests the declared Screen type, not the value, so the branch taken is the same for
      // every bundle.
      if (Parcelable.class.isAssignableFrom(Screen.class) || Serializable.class.isAssignableFrom(Screen.class)) {
        screen = (Screen) bundle.get("screen");
      } else {
        throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is still an error, because the argument is non-null.
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screen", screen);
    } else {
      // There is no default, so a missing key throws instead of giving empty args.
      throw new IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ShareHighFiveRatingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ShareHighFiveRatingFragmentArgs __result = new ShareHighFiveRatingFragmentArgs();
    // Unlike fromBundle, there is no Parcelable or Serializable check here; the stored value is
    // cast directly, so a value of another type throws ClassCastException.
    if (savedStateHandle.contains("screen")) {
      Screen screen;
      screen = (Screen) savedStateHandle.get("screen");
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
  public Screen getScreen() {
    return (Screen) arguments.get("screen");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from the public paths always have this key. A null value would still take the
    // Parcelable branch because of the screen == null test.
    if (arguments.containsKey("screen")) {
      Screen screen = (Screen) arguments.get("screen");
      // Parcelable wins over Serializable when Screen implements both.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("screen")) {
      Screen screen = (Screen) arguments.get("screen");
      if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
        // Same branch order and errors as toBundle; the casts only pick the declared type, and the
        // same object is stored.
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShareHighFiveRatingFragmentArgs that = (ShareHighFiveRatingFragmentArgs) object;
    // Presence of the key is compared before the value, so an instance without the key and one
    // holding a null screen are not equal, although both getScreen calls return null.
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
    // Starts from 1 and mixes in one field: a screen with hash h gives 31 + h, and a null screen
    // gives 31.
    result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShareHighFiveRatingFragmentArgs{"
        + "screen=" + getScreen()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setScreen on this builder leaves the original untouched.
     */
    public Builder(ShareHighFiveRatingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Null is refused here so build() can never produce args without a screen.
     */
    public Builder(Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
    }

    public ShareHighFiveRatingFragmentArgs build() {
      ShareHighFiveRatingFragmentArgs result = new ShareHighFiveRatingFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the current screen and returns this for chaining; null is refused as in the
     * constructor.
     */
    public Builder setScreen(Screen screen) {
      if (screen == null) {
        throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screen", screen);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Screen getScreen() {
      return (Screen) arguments.get("screen");
    }
  }
}
