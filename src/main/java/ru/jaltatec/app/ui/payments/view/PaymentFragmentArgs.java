/*
 * Carries the payment screen's two navigation arguments, entryPointType and utmCampaign, between a
 * Bundle or SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read each key,
 * reject a key that is present but null with IllegalArgumentException, and fill a missing key with
 * its default. toBundle and toSavedStateHandle write the values back, so a round trip gives equal
 * args. The values sit in one untyped HashMap keyed by argument name, and equals, hashCode and
 * toString read it through the getters.
 */
package ru.jaltatec.app.ui.payments.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the payment destination: utmCampaign (default empty: a push's paywall link has none) and entryPointType
 * (default "NotSet", non-null), as action_global_payment_screen passes them.
 */
public class PaymentFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; the getters cast the values back to String, so only Strings
     * may be stored under these keys.
     */
    private final HashMap arguments = new HashMap();

    private PaymentFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private PaymentFragmentArgs(HashMap argumentsMap) {
        // Entries are copied with putAll, so later changes to the caller's map do not reach these
        // args.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static PaymentFragmentArgs fromBundle(Bundle bundle) {
        PaymentFragmentArgs __result = new PaymentFragmentArgs();
        // Set before any value is read, because a Bundle unparcels its contents with the class
        // loader it holds.
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        // A present key holding null is treated differently from an absent key: the absent key
        // falls back to "NotSet", while null is rejected below.
        if (bundle.containsKey("entryPointType")) {
            String entryPointType = bundle.getString("entryPointType");
            if (entryPointType == null) {
                throw new IllegalArgumentException("Argument \"entryPointType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entryPointType", entryPointType);
        } else {
            __result.arguments.put("entryPointType", "NotSet");
        }
        if (bundle.containsKey("utmCampaign")) {
            String utmCampaign = bundle.getString("utmCampaign");
            if (utmCampaign == null) {
                throw new IllegalArgumentException("Argument \"utmCampaign\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("utmCampaign", utmCampaign);
        } else {
            // A missing utmCampaign becomes the empty string, so args built here never return null
            // from getUtmCampaign.
            __result.arguments.put("utmCampaign", "");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static PaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PaymentFragmentArgs __result = new PaymentFragmentArgs();
        // Uses the same rules as fromBundle: a key present with null throws, and a missing key
        // takes its default.
        if (savedStateHandle.contains("entryPointType")) {
            String entryPointType = savedStateHandle.get("entryPointType");
            if (entryPointType == null) {
                throw new IllegalArgumentException("Argument \"entryPointType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entryPointType", entryPointType);
        } else {
            __result.arguments.put("entryPointType", "NotSet");
        }
        if (savedStateHandle.contains("utmCampaign")) {
            String utmCampaign = savedStateHandle.get("utmCampaign");
            if (utmCampaign == null) {
                throw new IllegalArgumentException("Argument \"utmCampaign\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("utmCampaign", utmCampaign);
        } else {
            __result.arguments.put("utmCampaign", "");
        }
        return __result;
    }

    public String getEntryPointType() {
        return (String) arguments.get("entryPointType");
    }

    public String getUtmCampaign() {
        return (String) arguments.get("utmCampaign");
    }

    /**
     * entryPointType is always written, either its stored value or "NotSet", while utmCampaign is
     * written only when stored. Args built by the two factories always hold both keys, so both get
     * written.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("entryPointType")) {
            __result.putString("entryPointType", (String) arguments.get("entryPointType"));
        } else {
            __result.putString("entryPointType", "NotSet");
        }
        if (arguments.containsKey("utmCampaign")) {
            __result.putString("utmCampaign", (String) arguments.get("utmCampaign"));
        }
        return __result;
    }

    /**
     * Mirrors toBundle, so fromSavedStateHandle(toSavedStateHandle()) gives back equal args.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("entryPointType")) {
            __result.set("entryPointType", (String) arguments.get("entryPointType"));
        } else {
            __result.set("entryPointType", "NotSet");
        }
        if (arguments.containsKey("utmCampaign")) {
            __result.set("utmCampaign", (String) arguments.get("utmCampaign"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PaymentFragmentArgs that = (PaymentFragmentArgs) object;
        // Each field is compared null-tolerantly. For example, args from an empty Bundle
        // ("NotSet", "") equal args from an empty SavedStateHandle.
        if (getEntryPointType() != null ? !getEntryPointType().equals(that.getEntryPointType()) : that.getEntryPointType() != null) {
            return false;
        }
        if (getUtmCampaign() != null ? !getUtmCampaign().equals(that.getUtmCampaign()) : that.getUtmCampaign() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes the same two values that equals compares, with null counted as 0, so equal args
        // always hash alike.
        result = 31 * result + (getEntryPointType() != null ? getEntryPointType().hashCode() : 0);
        result = 31 * result + (getUtmCampaign() != null ? getUtmCampaign().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaymentFragmentArgs{"
            + "entryPointType=" + getEntryPointType()
            + ", utmCampaign=" + getUtmCampaign()
            + "}";
    }
}
