/*
 * Bridges a Kotpref model property to LiveData. Each call to asLiveData builds a local LiveData
 * subclass that resolves the property's preference key once. That LiveData then mirrors the
 * property's value while it has active observers.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.chibatching.kotpref.KotprefModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;

public final class KotprefLiveDataKt {

    /**
     * LiveData over one Kotpref-delegated property. It listens for preference changes only between
     * onActive and onInactive.
     */
    public static final <T> LiveData<T> asLiveData(KotprefModel kotprefModel,
                                                   KProperty0<? extends T> property) {
        Intrinsics.checkNotNullParameter(kotprefModel, "$this$asLiveData");
        Intrinsics.checkNotNullParameter(property, "property");
        // Local class capturing kotprefModel and property. It is its own change listener, so
        // registering and unregistering use the same object.
        final class PreferenceLiveData extends LiveData<T> implements SharedPreferences.OnSharedPreferenceChangeListener {

            public final String key;

            @Override
            public void onActive() {
                // Registration comes first and the value is re-read afterwards, so a change made
                // while inactive is picked up. setValue runs only when the value differs, which
                // avoids a duplicate emission.
                kotprefModel.getPreferences().registerOnSharedPreferenceChangeListener(this);
                Object current = getValue();
                if (!Intrinsics.areEqual(current, property.get())) {
                    setValue(property.get());
                }
            }

            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String propertyName) {
                Intrinsics.checkNotNullParameter(prefs, "prefs");
                Intrinsics.checkNotNullParameter(propertyName, "propertyName");
                // The callback fires for every key in the preferences, so only the captured key is
                // acted on. postValue lets this run from any thread.
                if (Intrinsics.areEqual(propertyName, key)) {
                    postValue(property.get());
                }

            }

            @Override
            public void onInactive() {
                kotprefModel.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
            }
            PreferenceLiveData() {
                String preferenceKey = kotprefModel.getPrefKey(property);
                // getPrefKey yields null for a property not delegated to Kotpref. Failing here
                // stops a LiveData from being built with no key to match.
                if (preferenceKey == null) {
                    throw new IllegalArgumentException("Failed to get preference key, check property " +
                            property.getName() + " is delegated to Kotpref");
                }
                key = preferenceKey;
            }
        }

        return new PreferenceLiveData();
    }
}
