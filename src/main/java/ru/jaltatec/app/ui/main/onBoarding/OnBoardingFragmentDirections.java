/*
 * Describes the navigation action from the onboarding screen back to itself, identified by
 * R.id.actionOpenSelf. It carries the same three arguments under the same keys that
 * OnBoardingFragmentArgs reads. actionOpenSelf sets the required stage and non-null
 * onboardingData. The chaining setters then adjust the values, and getArguments flattens them into
 * the Bundle that the navigation call delivers. Unlike OnBoardingFragmentArgs, getBackPressEnabled
 * here returns false while the flag is unset instead of reading a stored value.
 */
package ru.jaltatec.app.ui.main.onBoarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.jaltatec.app.R;
import ru.jaltatec.core.networking.models.OnBoarding;

public class OnBoardingFragmentDirections {
    private OnBoardingFragmentDirections() {
    }

    @NonNull
    public static ActionOpenSelf actionOpenSelf(int stage, @NonNull OnBoarding onboardingData) {
        return new ActionOpenSelf(stage, onboardingData);
    }

    public static class ActionOpenSelf implements NavDirections {
        /**
         * Argument map keyed by the same names that OnBoardingFragmentArgs.fromBundle expects.
         */
        private final HashMap arguments = new HashMap();

        private ActionOpenSelf(int stage, @NonNull OnBoarding onboardingData) {
            this.arguments.put("stage", stage);
            // Stage is stored before the null check, but the exception leaves no instance behind,
            // so this order has no visible effect.
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingData", onboardingData);
        }

        @NonNull
        public ActionOpenSelf setStage(int stage) {
            this.arguments.put("stage", stage);
            return this;
        }

        @NonNull
        public ActionOpenSelf setOnboardingData(@NonNull OnBoarding onboardingData) {
            if (onboardingData == null) {
                throw new IllegalArgumentException("Argument \"onboardingData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onboardingData", onboardingData);
            return this;
        }

        @NonNull
        public ActionOpenSelf setBackPressEnabled(boolean backPressEnabled) {
            this.arguments.put("backPressEnabled", backPressEnabled);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so later setter calls are reflected the next
            // time the arguments are read.
            Bundle __result = new Bundle();
            if (arguments.containsKey("stage")) {
                int stage = (int) arguments.get("stage");
                __result.putInt("stage", stage);
            }
            if (arguments.containsKey("onboardingData")) {
                OnBoarding onboardingData = (OnBoarding) arguments.get("onboardingData");
                // A null value takes the Parcelable branch. The constructor and setter prevent
                // null in practice, so this only guards the cast.
                if (Parcelable.class.isAssignableFrom(OnBoarding.class) || onboardingData == null) {
                    __result.putParcelable("onboardingData", (Parcelable) Parcelable.class.cast(onboardingData));
                } else if (Serializable.class.isAssignableFrom(OnBoarding.class)) {
                    __result.putSerializable("onboardingData", (Serializable) Serializable.class.cast(onboardingData));
                } else {
                    throw new UnsupportedOperationException(OnBoarding.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("backPressEnabled")) {
                boolean backPressEnabled = (boolean) arguments.get("backPressEnabled");
                __result.putBoolean("backPressEnabled", backPressEnabled);
            } else {
                // The flag is always present in the bundle, as false when never set, which matches
                // the default that fromBundle applies.
                __result.putBoolean("backPressEnabled", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionOpenSelf;
        }

        public int getStage() {
            return (int) arguments.get("stage");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OnBoarding getOnboardingData() {
            return (OnBoarding) arguments.get("onboardingData");
        }

        public boolean getBackPressEnabled() {
            // The containsKey check stops the unboxing of a missing value, so an unset flag reads
            // as false.
            return arguments.containsKey("backPressEnabled") && (boolean) arguments.get("backPressEnabled");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOpenSelf that = (ActionOpenSelf) object;
            if (arguments.containsKey("stage") != that.arguments.containsKey("stage")) {
                return false;
            }
            if (getStage() != that.getStage()) {
                return false;
            }
            if (arguments.containsKey("onboardingData") != that.arguments.containsKey("onboardingData")) {
                return false;
            }
            if (getOnboardingData() != null ? !getOnboardingData().equals(that.getOnboardingData()) : that.getOnboardingData() != null) {
                return false;
            }
            if (arguments.containsKey("backPressEnabled") != that.arguments.containsKey("backPressEnabled")) {
                return false;
            }
            if (getBackPressEnabled() != that.getBackPressEnabled()) {
                return false;
            }
            // The action id is part of equality, so two actions with equal arguments still differ
            // if their ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same 31-multiplier scheme as OnBoardingFragmentArgs, with the action id folded in
            // last. For example, stage 1, null data and an unset flag give ((32·31+0)·31+0)·31+id.
            result = 31 * result + getStage();
            result = 31 * result + (getOnboardingData() != null ? getOnboardingData().hashCode() : 0);
            result = 31 * result + (getBackPressEnabled() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text starts with the action id, followed by the three argument values as the
            // getters report them.
            return "ActionOpenSelf(actionId=" + getActionId() + "){"
                    + "stage=" + getStage()
                    + ", onboardingData=" + getOnboardingData()
                    + ", backPressEnabled=" + getBackPressEnabled()
                    + "}";
        }
    }
}
