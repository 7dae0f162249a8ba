/*
 * Sets up Firebase Remote Config when constructed: fetches are allowed at most once per 86400
 * seconds (one day), in-app defaults come from an XML resource, and values are fetched and
 * activated at once. The fetch outcome is only logged through onFetchComplete; the Companion holds
 * no members.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sentineldev.dogtranslator.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager {

    public static final Companion Companion = new Companion(null);
    public final FirebaseRemoteConfig remoteConfig;

    public static final void onFetchComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // For fetchAndActivate the result is a Boolean telling whether fetched values were
            // activated.
            Logger.log("Config params updated: " + task.getResult());
        } else {
            Logger.log("Fetch failed");
        }
    }

    public RemoteConfigManager() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        this.remoteConfig = instance;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(86400L)
                .build();
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        this.remoteConfig.setDefaultsAsync(R.xml.remote_config);
        // The settings and defaults calls return tasks that are not awaited before the fetch
        // starts.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(task -> onFetchComplete(task));
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
