/*
 * Carries five optional string arguments for the feed screen between a Bundle, a SavedStateHandle
 * and typed getters. fromBundle and fromSavedStateHandle read each key and store null when it is
 * absent, so every instance they build holds all five keys. The Builder starts empty and holds
 * only the keys it was given. toBundle and toSavedStateHandle write all five keys back, with null
 * for any that are missing, so a value survives a round trip through either container. equals
 * compares both the values and which keys are present, while hashCode uses only the values.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, holding String or null values, shared by every getter and
   * converter. A key that is present with a null value differs from a missing key only in equals;
   * the getters and the converters treat both as null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which fill every key themselves.
   */
  private FeedFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder setters do not
   * change an instance that was already built.
   */
  private FeedFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedFragmentArgs __result = new FeedFragmentArgs();
    // Sets the loader the bundle uses when it unparcels its contents, before any key is read.
    bundle.setClassLoader(FeedFragmentArgs.class.getClassLoader());
    // An absent key is stored as null rather than skipped, so toBundle later writes it back. For
    // example, a bundle holding only content "x" yields screenName null, content "x", and null for
    // the other three.
    if (bundle.containsKey("screenName")) {
      String screenName;
      // getString returns null when the key holds a value that is not a String, so such a value
      // reads as null instead of throwing.
      screenName = bundle.getString("screenName");
      __result.arguments.put("screenName", screenName);
    } else {
      __result.arguments.put("screenName", null);
    }
    if (bundle.containsKey("content")) {
      String content;
      content = bundle.getString("content");
      __result.arguments.put("content", content);
    } else {
      __result.arguments.put("content", null);
    }
    if (bundle.containsKey("sourceUserId")) {
      String sourceUserId;
      sourceUserId = bundle.getString("sourceUserId");
      __result.arguments.put("sourceUserId", sourceUserId);
    } else {
      __result.arguments.put("sourceUserId", null);
    }
    if (bundle.containsKey("sharingDate")) {
      String sharingDate;
      sharingDate = bundle.getString("sharingDate");
      __result.arguments.put("sharingDate", sharingDate);
    } else {
      __result.arguments.put("sharingDate", null);
    }
    if (bundle.containsKey("contextUserId")) {
      String contextUserId;
      contextUserId = bundle.getString("contextUserId");
      __result.arguments.put("contextUserId", contextUserId);
    } else {
      __result.arguments.put("contextUserId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FeedFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    FeedFragmentArgs __result = new FeedFragmentArgs();
    // Follows the same per-key rule as fromBundle, and no class loader is needed because the
    // handle already holds objects.
    if (savedStateHandle.contains("screenName")) {
      String screenName;
      // get is generic, so the assignment casts, and a non-string value under this key throws
      // ClassCastException here.
      screenName = savedStateHandle.get("screenName");
      __result.arguments.put("screenName", screenName);
    } else {
      __result.arguments.put("screenName", null);
    }
    if (savedStateHandle.contains("content")) {
      String content;
      content = savedStateHandle.get("content");
      __result.arguments.put("content", content);
    } else {
      __result.arguments.put("content", null);
    }
    if (savedStateHandle.contains("sourceUserId")) {
      String sourceUserId;
      sourceUserId = savedStateHandle.get("sourceUserId");
      __result.arguments.put("sourceUserId", sourceUserId);
    } else {
      __result.arguments.put("sourceUserId", null);
    }
    if (savedStateHandle.contains("sharingDate")) {
      String sharingDate;
      sharingDate = savedStateHandle.get("sharingDate");
      __result.arguments.put("sharingDate", sharingDate);
    } else {
      __result.arguments.put("sharingDate", null);
    }
    if (savedStateHandle.contains("contextUserId")) {
      String contextUserId;
      contextUserId = savedStateHandle.get("contextUserId");
      __result.arguments.put("contextUserId", contextUserId);
    } else {
      __result.arguments.put("contextUserId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getScreenName() {
    // Returns null both when the key was set to null and when it was never set, as with a Builder
    // that skipped setScreenName.
    return (String) arguments.get("screenName");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContent() {
    return (String) arguments.get("content");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSourceUserId() {
    return (String) arguments.get("sourceUserId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSharingDate() {
    return (String) arguments.get("sharingDate");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getContextUserId() {
    return (String) arguments.get("contextUserId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing keys are written as explicit nulls, so the bundle always has all five keys and
    // fromBundle finds each one.
    if (arguments.containsKey("screenName")) {
      String screenName = (String) arguments.get("screenName");
      __result.putString("screenName", screenName);
    } else {
      __result.putString("screenName", null);
    }
    if (arguments.containsKey("content")) {
      String content = (String) arguments.get("content");
      __result.putString("content", content);
    } else {
      __result.putString("content", null);
    }
    if (arguments.containsKey("sourceUserId")) {
      String sourceUserId = (String) arguments.get("sourceUserId");
      __result.putString("sourceUserId", sourceUserId);
    } else {
      __result.putString("sourceUserId", null);
    }
    if (arguments.containsKey("sharingDate")) {
      String sharingDate = (String) arguments.get("sharingDate");
      __result.putString("sharingDate", sharingDate);
    } else {
      __result.putString("sharingDate", null);
    }
    if (arguments.containsKey("contextUserId")) {
      String contextUserId = (String) arguments.get("contextUserId");
      __result.putString("contextUserId", contextUserId);
    } else {
      __result.putString("contextUserId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Like toBundle, sets all five keys and uses null for any that are missing.
    if (arguments.containsKey("screenName")) {
      String screenName = (String) arguments.get("screenName");
      __result.set("screenName", screenName);
    } else {
      __result.set("screenName", null);
    }
    if (arguments.containsKey("content")) {
      String content = (String) arguments.get("content");
      __result.set("content", content);
    } else {
      __result.set("content", null);
    }
    if (arguments.containsKey("sourceUserId")) {
      String sourceUserId = (String) arguments.get("sourceUserId");
      __result.set("sourceUserId", sourceUserId);
    } else {
      __result.set("sourceUserId", null);
    }
    if (arguments.containsKey("sharingDate")) {
      String sharingDate = (String) arguments.get("sharingDate");
      __result.set("sharingDate", sharingDate);
    } else {
      __result.set("sharingDate", null);
    }
    if (arguments.containsKey("contextUserId")) {
      String contextUserId = (String) arguments.get("contextUserId");
      __result.set("contextUserId", contextUserId);
    } else {
      __result.set("contextUserId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedFragmentArgs that = (FeedFragmentArgs) object;
    // Key presence is compared before the values. An instance from a Builder that lacks a key is
    // therefore unequal to one from a bundle that holds the key as null, even though their getters
    // and hash codes agree.
    if (arguments.containsKey("screenName") != that.arguments.containsKey("screenName")) {
      return false;
    }
    // Null-aware comparison: two nulls match, but a null and a non-null do not.
    if (getScreenName() != null ? !getScreenName().equals(that.getScreenName()) : that.getScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    if (arguments.containsKey("sourceUserId") != that.arguments.containsKey("sourceUserId")) {
      return false;
    }
    if (getSourceUserId() != null ? !getSourceUserId().equals(that.getSourceUserId()) : that.getSourceUserId() != null) {
      return false;
    }
    if (arguments.containsKey("sharingDate") != that.arguments.containsKey("sharingDate")) {
      return false;
    }
    if (getSharingDate() != null ? !getSharingDate().equals(that.getSharingDate()) : that.getSharingDate() != null) {
      return false;
    }
    if (arguments.containsKey("contextUserId") != that.arguments.containsKey("contextUserId")) {
      return false;
    }
    if (getContextUserId() != null ? !getContextUserId().equals(that.getContextUserId()) : that.getContextUserId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values in fixed order with multiplier 31, counting null as 0. Key presence is
    // ignored, which still gives equal instances equal hashes because equal instances also have
    // equal values.
    int result = 1;
    result = 31 * result + (getScreenName() != null ? getScreenName().hashCode() : 0);
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    result = 31 * result + (getSourceUserId() != null ? getSourceUserId().hashCode() : 0);
    result = 31 * result + (getSharingDate() != null ? getSharingDate().hashCode() : 0);
    result = 31 * result + (getContextUserId() != null ? getContextUserId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Missing and null values both print as "null".
    return "FeedFragmentArgs{"
        + "screenName=" + getScreenName()
        + ", content=" + getContent()
        + ", sourceUserId=" + getSourceUserId()
        + ", sharingDate=" + getSharingDate()
        + ", contextUserId=" + getContextUserId()
        + "}";
  }

  /**
   * Mutable builder whose setters overwrite and chain. build copies the map, so one builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no keys, so unset arguments read as null but count as absent in equals.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FeedFragmentArgs original) {
      // Copies the original's entries, so changes made here leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FeedFragmentArgs build() {
      FeedFragmentArgs result = new FeedFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setScreenName(@Nullable String screenName) {
      // Passing null still records the key, which then counts as present in equals.
      this.arguments.put("screenName", screenName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setContent(@Nullable String content) {
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSourceUserId(@Nullable String sourceUserId) {
      this.arguments.put("sourceUserId", sourceUserId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSharingDate(@Nullable String sharingDate) {
      this.arguments.put("sharingDate", sharingDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setContextUserId(@Nullable String contextUserId) {
      this.arguments.put("contextUserId", contextUserId);
      return this;
    }

    /**
     * Reads the builder's current value, which is null if it is unset or was set to null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getScreenName() {
      return (String) arguments.get("screenName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContent() {
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSourceUserId() {
      return (String) arguments.get("sourceUserId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSharingDate() {
      return (String) arguments.get("sharingDate");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getContextUserId() {
      return (String) arguments.get("contextUserId");
    }
  }
}
