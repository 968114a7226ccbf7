/*
 * Holds the reward fragment's two navigation arguments, a boolean shareOnStart and a required
 * non-null RewardScreen, in a map keyed by argument name. Instances come only from fromBundle,
 * fromSavedStateHandle or the Builder, and every one of those paths either stores both keys or
 * throws, so the getters always find both. toBundle and toSavedStateHandle write the values back
 * out under the same keys, so a value written out can be read back by the matching from method.
 * equals, hashCode and toString all read through the getters.
 */
package ru.jaltatec.rewards.rewardsScreen.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.rewardScreen.RewardScreen;

public class RewardFragmentArgs implements NavArgs {
  /**
   * Raw map with the keys "shareOnStart" (boxed Boolean) and "rewardScreen" (RewardScreen); values
   * are cast back on every read.
   */
  private final HashMap arguments = new HashMap();

  private RewardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RewardFragmentArgs(HashMap argumentsMap) {
    // Copies entries into this instance's own map, so later setter calls on the Builder that
    // supplied argumentsMap do not change an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RewardFragmentArgs fromBundle(Bundle bundle) {
    RewardFragmentArgs __result = new RewardFragmentArgs();
    // The Bundle needs a class loader that can see RewardScreen before it can unparcel that value.
    bundle.setClassLoader(RewardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shareOnStart")) {
      boolean shareOnStart = bundle.getBoolean("shareOnStart");
      __result.arguments.put("shareOnStart", shareOnStart);
    } else {
      // Arguments are checked in order, so a bundle missing both keys reports shareOnStart first.
      throw new IllegalArgumentException("Required argument \"shareOnStart\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rewardScreen")) {
      // This test is on the RewardScreen class, not on the stored value, so if the class
      // implements neither interface every bundle that has the key ends up in the
      // UnsupportedOperationException branch.
      if (Parcelable.class.isAssignableFrom(RewardScreen.class) || Serializable.class.isAssignableFrom(RewardScreen.class)) {
        RewardScreen rewardScreen = (RewardScreen) bundle.get("rewardScreen");
        if (rewardScreen == null) {
          throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("rewardScreen", rewardScreen);
      } else {
        throw new UnsupportedOperationException(RewardScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"rewardScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RewardFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    RewardFragmentArgs __result = new RewardFragmentArgs();
    if (savedStateHandle.contains("shareOnStart")) {
      // The value is unboxed into a primitive, so a key that is present but holds null fails on
      // unboxing here instead of raising the IllegalArgumentException below.
      boolean shareOnStart = savedStateHandle.<Boolean>get("shareOnStart");
      __result.arguments.put("shareOnStart", shareOnStart);
    } else {
      throw new IllegalArgumentException("Required argument \"shareOnStart\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("rewardScreen")) {
      // Unlike fromBundle, there is no Parcelable or Serializable check on this path; the value is
      // taken straight from the handle.
      RewardScreen rewardScreen = savedStateHandle.get("rewardScreen");
      if (rewardScreen == null) {
        throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rewardScreen", rewardScreen);
    } else {
      throw new IllegalArgumentException("Required argument \"rewardScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getShareOnStart() {
    // The cast unboxes the stored Boolean; every construction path stores this key, so the lookup
    // does not return null.
    return (boolean) arguments.get("shareOnStart");
  }

  @SuppressWarnings("unchecked")
  public RewardScreen getRewardScreen() {
    return (RewardScreen) arguments.get("rewardScreen");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shareOnStart")) {
      boolean shareOnStart = (boolean) arguments.get("shareOnStart");
      __result.putBoolean("shareOnStart", shareOnStart);
    }
    if (arguments.containsKey("rewardScreen")) {
      RewardScreen rewardScreen = (RewardScreen) arguments.get("rewardScreen");
      // When RewardScreen implements both interfaces the Parcelable branch wins, and a null value
      // is also routed through putParcelable.
      if (Parcelable.class.isAssignableFrom(RewardScreen.class) || rewardScreen == null) {
        __result.putParcelable("rewardScreen", Parcelable.class.cast(rewardScreen));
      } else if (Serializable.class.isAssignableFrom(RewardScreen.class)) {
        __result.putSerializable("rewardScreen", Serializable.class.cast(rewardScreen));
      } else {
        throw new UnsupportedOperationException(RewardScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("shareOnStart")) {
      boolean shareOnStart = (boolean) arguments.get("shareOnStart");
      __result.set("shareOnStart", shareOnStart);
    }
    if (arguments.containsKey("rewardScreen")) {
      RewardScreen rewardScreen = (RewardScreen) arguments.get("rewardScreen");
      if (Parcelable.class.isAssignableFrom(RewardScreen.class) || rewardScreen == null) {
        // Mirrors toBundle: the class check chooses the Parcelable form first, then Serializable.
        __result.set("rewardScreen", Parcelable.class.cast(rewardScreen));
      } else if (Serializable.class.isAssignableFrom(RewardScreen.class)) {
        __result.set("rewardScreen", Serializable.class.cast(rewardScreen));
      } else {
        throw new UnsupportedOperationException(RewardScreen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RewardFragmentArgs that = (RewardFragmentArgs) object;
    // Key presence is compared before the values because getShareOnStart unboxes and needs the key
    // to be there.
    if (arguments.containsKey("shareOnStart") != that.arguments.containsKey("shareOnStart")) {
      return false;
    }
    if (getShareOnStart() != that.getShareOnStart()) {
      return false;
    }
    if (arguments.containsKey("rewardScreen") != that.arguments.containsKey("rewardScreen")) {
      return false;
    }
    // Null-safe comparison: two null screens count as equal, otherwise RewardScreen.equals
    // decides.
    if (getRewardScreen() != null ? !getRewardScreen().equals(that.getRewardScreen()) : that.getRewardScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in each field times 31; for shareOnStart true and a screen hash h
    // the result is 31 * (31 + 1) + h = 992 + h, and for false it is 961 + h.
    result = 31 * result + (getShareOnStart() ? 1 : 0);
    result = 31 * result + (getRewardScreen() != null ? getRewardScreen().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RewardFragmentArgs{"
        + "shareOnStart=" + getShareOnStart()
        + ", rewardScreen=" + getRewardScreen()
        + "}";
  }

  /**
   * Two ways to start: copy an existing instance, or give both values directly; both leave the
   * builder holding both keys, so build always produces a complete instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RewardFragmentArgs original) {
      // Copies the original's entries, so edits made through this builder never change the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean shareOnStart, RewardScreen rewardScreen) {
      // shareOnStart is stored before the null check, but a null rewardScreen throws out of the
      // constructor, so no half-filled builder escapes.
      this.arguments.put("shareOnStart", shareOnStart);
      if (rewardScreen == null) {
        throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardScreen", rewardScreen);
    }

    public RewardFragmentArgs build() {
      // Each build copies the map at that moment, so one builder can produce several independent
      // instances between setter calls.
      RewardFragmentArgs result = new RewardFragmentArgs(arguments);
      return result;
    }

    public Builder setShareOnStart(boolean shareOnStart) {
      this.arguments.put("shareOnStart", shareOnStart);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setRewardScreen(RewardScreen rewardScreen) {
      // Same non-null rule as the read paths, so a builder can never hold a null RewardScreen.
      if (rewardScreen == null) {
        throw new IllegalArgumentException("Argument \"rewardScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rewardScreen", rewardScreen);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getShareOnStart() {
      return (boolean) arguments.get("shareOnStart");
    }

    @SuppressWarnings("unchecked")
    public RewardScreen getRewardScreen() {
      return (RewardScreen) arguments.get("rewardScreen");
    }
  }
}
