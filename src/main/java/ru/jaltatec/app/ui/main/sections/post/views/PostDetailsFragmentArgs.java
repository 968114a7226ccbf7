/*
 * Holds one required navigation argument, a Post stored under the string key "NewPost", and
 * converts it to and from a Bundle or a SavedStateHandle. Both readers reject a missing key and a
 * null value with IllegalArgumentException, and the Builder rejects null on entry. The writers
 * store the Post as Parcelable when Post implements it, and otherwise as Serializable. Every path
 * reads and writes the same untyped map through that literal key, so renaming it in one place
 * breaks the round trip.
 */
package ru.jaltatec.app.ui.main.sections.post.views;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.core.networking.responses.Post;

public class PostDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map with string keys; values come back out through unchecked casts to Post.
   */
  private final HashMap arguments = new HashMap();

  private PostDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PostDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PostDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PostDetailsFragmentArgs __result = new PostDetailsFragmentArgs();
    // Sets the class loader before any read, so that the Post stored in the bundle can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(PostDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("NewPost")) {
      // Bundle.get returns either stored form, so one cast covers both the Parcelable and the
      // Serializable case.
      if (Parcelable.class.isAssignableFrom(Post.class) || Serializable.class.isAssignableFrom(Post.class)) {
        Post newPost = (Post) bundle.get("NewPost");
        // A key that is present but maps to null is refused just like a missing key, so a bundle
        // holding "NewPost" -> null throws instead of producing empty args.
        if (newPost == null) {
          throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("NewPost", newPost);
      } else {
        throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"NewPost\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PostDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PostDetailsFragmentArgs __result = new PostDetailsFragmentArgs();
    // Unlike the Bundle path, this needs no class loader and relies on the handle's generic get
    // for the cast to Post.
    if (savedStateHandle.contains("NewPost")) {
      Post newPost;
      newPost = savedStateHandle.get("NewPost");
      if (newPost == null) {
        throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NewPost", newPost);
    } else {
      throw new IllegalArgumentException("Required argument \"NewPost\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Post getNewPost() {
    return (Post) arguments.get("NewPost");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, an empty Bundle is returned rather than an exception.
    if (arguments.containsKey("NewPost")) {
      Post newPost = (Post) arguments.get("NewPost");
      // A null value takes the Parcelable branch, and casting null succeeds, so null is written as
      // a null Parcelable instead of reaching the Serializable check.
      if (Parcelable.class.isAssignableFrom(Post.class) || newPost == null) {
        __result.putParcelable("NewPost", Parcelable.class.cast(newPost));
      } else if (Serializable.class.isAssignableFrom(Post.class)) {
        __result.putSerializable("NewPost", Serializable.class.cast(newPost));
      } else {
        throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("NewPost")) {
      Post newPost = (Post) arguments.get("NewPost");
      // Mirrors toBundle: the same Parcelable-first choice and the same null routing, written into
      // a new handle.
      if (Parcelable.class.isAssignableFrom(Post.class) || newPost == null) {
        __result.set("NewPost", Parcelable.class.cast(newPost));
      } else if (Serializable.class.isAssignableFrom(Post.class)) {
        __result.set("NewPost", Serializable.class.cast(newPost));
      } else {
        throw new UnsupportedOperationException(Post.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PostDetailsFragmentArgs that = (PostDetailsFragmentArgs) object;
    // Instances differ if only one holds the key. When both hold it, the Posts are compared with
    // Post.equals, and two nulls count as equal.
    if (arguments.containsKey("NewPost") != that.arguments.containsKey("NewPost")) {
      return false;
    }
    if (getNewPost() != null ? !getNewPost().equals(that.getNewPost()) : that.getNewPost() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, so the result is 31 plus the Post's hash; a Post hashing to 5 gives 36 and a
    // null Post gives 31. This stays consistent with equals.
    result = 31 * result + (getNewPost() != null ? getNewPost().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PostDetailsFragmentArgs{"
        + "NewPost=" + getNewPost()
        + "}";
  }

  /**
   * Mutable companion that starts from existing args or a Post and produces new immutable args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PostDetailsFragmentArgs original) {
      // Copies the original's entries, so later setNewPost calls leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Post NewPost) {
      if (NewPost == null) {
        throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NewPost", NewPost);
    }

    @NonNull
    public PostDetailsFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and reused without
      // altering args it has already built.
      PostDetailsFragmentArgs result = new PostDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setNewPost(@NonNull Post NewPost) {
      if (NewPost == null) {
        throw new IllegalArgumentException("Argument \"NewPost\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NewPost", NewPost);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Post getNewPost() {
      return (Post) arguments.get("NewPost");
    }
  }
}
