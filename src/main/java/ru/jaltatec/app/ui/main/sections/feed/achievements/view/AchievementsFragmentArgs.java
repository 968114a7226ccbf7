/*
 * Carries the two navigation arguments of the achievements screen, the showSharing flag and a
 * non-null AchievementScreen, in a map keyed by argument name. Instances come from fromBundle or
 * fromSavedStateHandle, which require both keys and a non-null achievement, or from the Builder,
 * which enforces the same non-null rule. toBundle and toSavedStateHandle write the map back out.
 * equals, hashCode and toString read through the typed getters.
 */
package ru.jaltatec.app.ui.main.sections.feed.achievements.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.core.networking.achievementScreen.AchievementScreen;

public class AchievementsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value, a Boolean for showSharing and an AchievementScreen
   * for achievement. Every public way of creating an instance either fills both keys or throws, so
   * the getters' casts always find a value.
   */
  @SuppressWarnings("SyntheticAccessor")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("SyntheticAccessor")
  private AchievementsFragmentArgs() {
  }

  @SuppressWarnings("SyntheticAccessor")
  private AchievementsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the builder's map, so later builder setters do not
    // change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("SyntheticAccessor")
  public static AchievementsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AchievementsFragmentArgs __result = new AchievementsFragmentArgs();
    // Sets this class's loader on the bundle so that get can unmarshal the achievement value if it
    // is a Parcelable of an app class.
    bundle.setClassLoader(AchievementsFragmentArgs.class.getClassLoader());
    // showSharing is checked first, so a bundle missing both arguments reports showSharing as the
    // missing one.
    if (bundle.containsKey("showSharing")) {
      boolean showSharing;
      showSharing = bundle.getBoolean("showSharing");
      __result.arguments.put("showSharing", showSharing);
    } else {
      throw new IllegalArgumentException("Required argument \"showSharing\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("achievement")) {
      AchievementScreen achievement;
      // The test is on the declared class, not on the stored value. If AchievementScreen is
      // neither Parcelable nor Serializable, the read fails with UnsupportedOperationException
      // even when the key is present.
      if (Parcelable.class.isAssignableFrom(AchievementScreen.class) || Serializable.class.isAssignableFrom(AchievementScreen.class)) {
        achievement = (AchievementScreen) bundle.get("achievement");
      } else {
        throw new UnsupportedOperationException(AchievementScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected like a missing key, which keeps the
      // non-null contract of getAchievement.
      if (achievement == null) {
        throw new IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("achievement", achievement);
    } else {
      throw new IllegalArgumentException("Required argument \"achievement\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("SyntheticAccessor")
  public static AchievementsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AchievementsFragmentArgs __result = new AchievementsFragmentArgs();
    if (savedStateHandle.contains("showSharing")) {
      boolean showSharing;
      // The handle returns a Boolean that is unboxed here, so a stored null raises
      // NullPointerException on this assignment.
      showSharing = savedStateHandle.get("showSharing");
      __result.arguments.put("showSharing", showSharing);
    } else {
      throw new IllegalArgumentException("Required argument \"showSharing\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("achievement")) {
      AchievementScreen achievement;
      // The handle holds objects as they are, so no Parcelable or Serializable check is made here.
      achievement = savedStateHandle.get("achievement");
      if (achievement == null) {
        throw new IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("achievement", achievement);
    } else {
      throw new IllegalArgumentException("Required argument \"achievement\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  public boolean getShowSharing() {
    // Unboxes the stored Boolean; every creation path puts this key, so the value is never
    // missing.
    return (boolean) arguments.get("showSharing");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public AchievementScreen getAchievement() {
    return (AchievementScreen) arguments.get("achievement");
  }

  @SuppressWarnings("SyntheticAccessor")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showSharing")) {
      boolean showSharing = (boolean) arguments.get("showSharing");
      __result.putBoolean("showSharing", showSharing);
    }
    if (arguments.containsKey("achievement")) {
      AchievementScreen achievement = (AchievementScreen) arguments.get("achievement");
      // Parcelable is tried first and goes in with putParcelable. Otherwise Serializable is tried,
      // and a class with neither makes the write throw.
      if (Parcelable.class.isAssignableFrom(AchievementScreen.class) || achievement == null) {
        __result.putParcelable("achievement", (Parcelable) Parcelable.class.cast(achievement));
      } else if (Serializable.class.isAssignableFrom(AchievementScreen.class)) {
        __result.putSerializable("achievement", (Serializable) Serializable.class.cast(achievement));
      } else {
        throw new UnsupportedOperationException(AchievementScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("SyntheticAccessor")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showSharing")) {
      boolean showSharing = (boolean) arguments.get("showSharing");
      __result.set("showSharing", showSharing);
    }
    if (arguments.containsKey("achievement")) {
      AchievementScreen achievement = (AchievementScreen) arguments.get("achievement");
      // Uses the same Parcelable-then-Serializable choice as toBundle and throws the same
      // UnsupportedOperationException for a class with neither.
      if (Parcelable.class.isAssignableFrom(AchievementScreen.class) || achievement == null) {
        __result.set("achievement", (Parcelable) Parcelable.class.cast(achievement));
      } else if (Serializable.class.isAssignableFrom(AchievementScreen.class)) {
        __result.set("achievement", (Serializable) Serializable.class.cast(achievement));
      } else {
        throw new UnsupportedOperationException(AchievementScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares getClass rather than using instanceof, so only exact AchievementsFragmentArgs
    // instances can be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AchievementsFragmentArgs that = (AchievementsFragmentArgs) object;
    // Key presence is compared before values. Both keys are always present, so these checks pass
    // and equality rests on the flag and on AchievementScreen.equals.
    if (arguments.containsKey("showSharing") != that.arguments.containsKey("showSharing")) {
      return false;
    }
    if (getShowSharing() != that.getShowSharing()) {
      return false;
    }
    if (arguments.containsKey("achievement") != that.arguments.containsKey("achievement")) {
      return false;
    }
    if (getAchievement() != null ? !getAchievement().equals(that.getAchievement()) : that.getAchievement() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a true flag gives 32. Adding an achievement with hash h then gives 31 * 32
    // + h = 992 + h, or 961 + h when the flag is false.
    result = 31 * result + (getShowSharing() ? 1 : 0);
    result = 31 * result + (getAchievement() != null ? getAchievement().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AchievementsFragmentArgs{"
        + "showSharing=" + getShowSharing()
        + ", achievement=" + getAchievement()
        + "}";
  }

  /**
   * Mutable set of arguments for a new instance or for a changed copy of an existing one. build
   * copies the map, so the builder can keep being changed and reused.
   */
  public static final class Builder {
    @SuppressWarnings("SyntheticAccessor")
    private final HashMap arguments = new HashMap();

    /**
     * Starts from all of the original's entries; the setters then change only this builder's map.
     */
    public Builder(AchievementsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("SyntheticAccessor")
    public Builder(boolean showSharing, @NonNull AchievementScreen achievement) {
      // @NonNull is not enforced at run time, so the null check is explicit and throws
      // IllegalArgumentException the same way the readers do.
      if (achievement == null) {
        throw new IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("showSharing", showSharing);
      this.arguments.put("achievement", achievement);
    }

    @NonNull
    public AchievementsFragmentArgs build() {
      AchievementsFragmentArgs result = new AchievementsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setShowSharing(boolean showSharing) {
      this.arguments.put("showSharing", showSharing);
      return this;
    }

    @NonNull
    public Builder setAchievement(@NonNull AchievementScreen achievement) {
      if (achievement == null) {
        throw new IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("achievement", achievement);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getShowSharing() {
      return (boolean) arguments.get("showSharing");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public AchievementScreen getAchievement() {
      return (AchievementScreen) arguments.get("achievement");
    }
  }
}
