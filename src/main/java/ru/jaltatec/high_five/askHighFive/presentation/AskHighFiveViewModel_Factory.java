/*
 * Creates an AskHighFiveViewModel from a SavedStateHandle: both get and the static newInstance
 * call the constructor directly, and because the factory has no fields, one instance can serve any
 * number of calls.
 */
package ru.jaltatec.high_five.askHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

public final class AskHighFiveViewModel_Factory {
  public AskHighFiveViewModel_Factory() {
  }

  public AskHighFiveViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static AskHighFiveViewModel_Factory create() {
    return new AskHighFiveViewModel_Factory();
  }

  public static AskHighFiveViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AskHighFiveViewModel(savedStateHandle);
  }
}
