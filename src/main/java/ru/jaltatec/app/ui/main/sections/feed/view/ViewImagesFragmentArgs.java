/*
 * Carries one required, non-null argument, the links wrapper, between a Bundle, a SavedStateHandle
 * and a typed getter. Both factory methods throw IllegalArgumentException when the key is missing
 * or its value is null. The Builder demands the value in its constructor, so every instance holds
 * a non-null value. On writing, the value is stored as Parcelable if its class implements
 * Parcelable and otherwise as Serializable. The reading side fetches it untyped and casts, so
 * either form reads back.
 */
package ru.jaltatec.app.ui.main.sections.feed.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.ui.main.sections.feed.data.LinksWithDescriptionWrapper;

public class ViewImagesFragmentArgs implements NavArgs {
  /**
   * Single-key map whose value every construction path checks for null before storing.
   */
  private final HashMap arguments = new HashMap();

  private ViewImagesFragmentArgs() {
  }

  private ViewImagesFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewImagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewImagesFragmentArgs __result = new ViewImagesFragmentArgs();
    // Sets the loader before reading, since the bundle must rebuild an app-defined class for this
    // value.
    bundle.setClassLoader(ViewImagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("links")) {
      LinksWithDescriptionWrapper links;
      // The type check runs before the read, and a class that is neither Parcelable nor
      // Serializable makes the method throw instead.
      if (Parcelable.class.isAssignableFrom(LinksWithDescriptionWrapper.class) || Serializable.class.isAssignableFrom(LinksWithDescriptionWrapper.class)) {
        // An untyped get reads back both the parcelable and the serializable form written by
        // toBundle.
        links = (LinksWithDescriptionWrapper) bundle.get("links");
      } else {
        throw new UnsupportedOperationException(LinksWithDescriptionWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("links", links);
    } else {
      // There is no fallback value, so a caller must always supply links.
      throw new IllegalArgumentException("Required argument \"links\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ViewImagesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ViewImagesFragmentArgs __result = new ViewImagesFragmentArgs();
    if (savedStateHandle.contains("links")) {
      LinksWithDescriptionWrapper links;
      // Handle values are already objects, so no type check or class loader is needed, and the
      // assignment performs the cast.
      links = savedStateHandle.get("links");
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("links", links);
    } else {
      throw new IllegalArgumentException("Required argument \"links\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LinksWithDescriptionWrapper getLinks() {
    // Non-null for any instance, because every path that stores links rejects null.
    return (LinksWithDescriptionWrapper) arguments.get("links");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Holds for every instance built here; the check only guards the map lookup.
    if (arguments.containsKey("links")) {
      LinksWithDescriptionWrapper links = (LinksWithDescriptionWrapper) arguments.get("links");
      // Parcelable is preferred, so a class implementing both interfaces is stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(LinksWithDescriptionWrapper.class) || links == null) {
        __result.putParcelable("links", (Parcelable) Parcelable.class.cast(links));
      } else if (Serializable.class.isAssignableFrom(LinksWithDescriptionWrapper.class)) {
        __result.putSerializable("links", (Serializable) Serializable.class.cast(links));
      } else {
        throw new UnsupportedOperationException(LinksWithDescriptionWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("links")) {
      LinksWithDescriptionWrapper links = (LinksWithDescriptionWrapper) arguments.get("links");
      // Makes the same choice as toBundle, so both containers store the value in the same form.
      if (Parcelable.class.isAssignableFrom(LinksWithDescriptionWrapper.class) || links == null) {
        __result.set("links", (Parcelable) Parcelable.class.cast(links));
      } else if (Serializable.class.isAssignableFrom(LinksWithDescriptionWrapper.class)) {
        __result.set("links", (Serializable) Serializable.class.cast(links));
      } else {
        throw new UnsupportedOperationException(LinksWithDescriptionWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ViewImagesFragmentArgs that = (ViewImagesFragmentArgs) object;
    // Holds the same result for every instance built here, since each one contains the key.
    if (arguments.containsKey("links") != that.arguments.containsKey("links")) {
      return false;
    }
    // Delegates to the wrapper's own equals, so value equality depends on that class.
    if (getLinks() != null ? !getLinks().equals(that.getLinks()) : that.getLinks() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a wrapper hashing to 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getLinks() != null ? getLinks().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ViewImagesFragmentArgs{"
        + "links=" + getLinks()
        + "}";
  }

  /**
   * Requires links up front, so build never yields an instance without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LinksWithDescriptionWrapper links) {
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("links", links);
    }

    /**
     * Copies the original's map, which already holds a non-null value.
     */
    public Builder(@NonNull ViewImagesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ViewImagesFragmentArgs build() {
      ViewImagesFragmentArgs result = new ViewImagesFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLinks(@NonNull LinksWithDescriptionWrapper links) {
      // Checks for null at runtime as well, since the annotation alone does not stop a null from
      // being passed.
      if (links == null) {
        throw new IllegalArgumentException("Argument \"links\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("links", links);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LinksWithDescriptionWrapper getLinks() {
      return (LinksWithDescriptionWrapper) arguments.get("links");
    }
  }
}
