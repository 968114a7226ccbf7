/*
 * Builds ShareHighFiveRatingViewModel from a SavedStateHandle. It holds no state, so one instance
 * can serve every request, and get just forwards to the static newInstance, which calls the
 * constructor.
 */
package ru.jaltatec.high_five.shareRatingHighFive.presentation;

import androidx.lifecycle.SavedStateHandle;

public final class ShareHighFiveRatingViewModel_Factory {
  public ShareHighFiveRatingViewModel_Factory() {
  }

  public ShareHighFiveRatingViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle);
  }

  public static ShareHighFiveRatingViewModel_Factory create() {
    return new ShareHighFiveRatingViewModel_Factory();
  }

  public static ShareHighFiveRatingViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ShareHighFiveRatingViewModel(savedStateHandle);
  }
}
