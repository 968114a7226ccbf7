/*
 * Builds EsiaLinkedUsersViewModel instances from a SavedStateHandle. The instance method get and
 * the static newInstance end in the same constructor call, and create returns a new factory that
 * holds no state.
 */
package ru.jaltatec.esia.esiaLinkedUsers.presentation;

import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EsiaLinkedUsersViewModel_Factory {
  public EsiaLinkedUsersViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static EsiaLinkedUsersViewModel_Factory create() {
    return new EsiaLinkedUsersViewModel_Factory();
  }

  public static EsiaLinkedUsersViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EsiaLinkedUsersViewModel( savedStateHandle);
  }
}
