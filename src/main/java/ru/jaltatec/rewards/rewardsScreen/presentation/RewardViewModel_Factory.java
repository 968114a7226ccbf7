/*
 * Creates RewardViewModel instances from a SavedStateHandle: get and the static newInstance both
 * call the constructor directly, and create returns a new factory that holds no state.
 */
package ru.jaltatec.rewards.rewardsScreen.presentation;

import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RewardViewModel_Factory {
  public RewardViewModel_Factory() {
  }

  public RewardViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static RewardViewModel_Factory create() {
    return new RewardViewModel_Factory();
  }

  public static RewardViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new RewardViewModel(savedStateHandle);
  }
}
