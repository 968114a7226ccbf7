/*
 * Carries the single required navigation argument esiaTicket, a non-null String, into the manual
 * account link screen. Values enter through fromBundle, fromSavedStateHandle or the Builder, and
 * each of these rejects a missing or null ticket with IllegalArgumentException. Values leave
 * through getEsiaTicket, toBundle or toSavedStateHandle under the same key, and equals, hashCode
 * and toString all read through the map.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EsiaManualAccountLinkFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only the key esiaTicket is ever put, and every public
   * path into this class puts it before returning.
   */
  private final HashMap arguments = new HashMap();

  private EsiaManualAccountLinkFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EsiaManualAccountLinkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsiaManualAccountLinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsiaManualAccountLinkFragmentArgs __result = new EsiaManualAccountLinkFragmentArgs();
    // The class loader is set before any read so that parcelled values in the bundle can be
    // unmarshalled with this module's classes.
    bundle.setClassLoader(EsiaManualAccountLinkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("esiaTicket")) {
      String esiaTicket;
      esiaTicket = bundle.getString("esiaTicket");
      // A key that is present but holds null fails just like a missing key, so getEsiaTicket never
      // returns null for an instance built here.
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      throw new IllegalArgumentException("Required argument \"esiaTicket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsiaManualAccountLinkFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EsiaManualAccountLinkFragmentArgs __result = new EsiaManualAccountLinkFragmentArgs();
    if (savedStateHandle.contains("esiaTicket")) {
      String esiaTicket;
      esiaTicket = savedStateHandle.get("esiaTicket");
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("esiaTicket", esiaTicket);
    } else {
      throw new IllegalArgumentException("Required argument \"esiaTicket\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getEsiaTicket() {
    // The cast cannot fail, because only Strings are stored under this key.
    return (String) arguments.get("esiaTicket");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances built through the public paths this guard always passes, so the bundle always
    // carries esiaTicket.
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.putString("esiaTicket", esiaTicket);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("esiaTicket")) {
      String esiaTicket = (String) arguments.get("esiaTicket");
      __result.set("esiaTicket", esiaTicket);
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
    EsiaManualAccountLinkFragmentArgs that = (EsiaManualAccountLinkFragmentArgs) object;
    if (arguments.containsKey("esiaTicket") != that.arguments.containsKey("esiaTicket")) {
      return false;
    }
    // Null-safe comparison of the tickets; the containsKey check above already separates a missing
    // key from a present one.
    if (getEsiaTicket() != null ? !getEsiaTicket().equals(that.getEsiaTicket()) : that.getEsiaTicket() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31 * result pattern starting from 1, so with one argument the hash is 31 plus the
    // ticket's hash; a null ticket would give 31.
    result = 31 * result + (getEsiaTicket() != null ? getEsiaTicket().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsiaManualAccountLinkFragmentArgs{"
        + "esiaTicket=" + getEsiaTicket()
        + "}";
  }

  /**
   * Mutable builder that starts either from an existing args object, copying its map, or from a
   * ticket. build passes the current map to a constructor that copies it, so later setEsiaTicket
   * calls do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsiaManualAccountLinkFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String esiaTicket) {
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("esiaTicket", esiaTicket);
    }

    @NonNull
    public EsiaManualAccountLinkFragmentArgs build() {
      EsiaManualAccountLinkFragmentArgs result = new EsiaManualAccountLinkFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEsiaTicket(@NonNull String esiaTicket) {
      if (esiaTicket == null) {
        throw new IllegalArgumentException("Argument \"esiaTicket\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("esiaTicket", esiaTicket);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getEsiaTicket() {
      return (String) arguments.get("esiaTicket");
    }
  }
}
