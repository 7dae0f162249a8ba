/*
 * Kotpref property delegate that stores an int under a preference key and falls back to
 * defaultValue when nothing is stored. setToEditor routes into writeInt, which only stages the
 * value on an editor supplied by a batch edit. setToPreference routes into commitInt, which opens
 * its own editor and saves at once. The commit flag picks synchronous commit over asynchronous
 * apply for that single write.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.chibatching.kotpref.SharedPrefExtensionsKt;
import com.chibatching.kotpref.pref.AbstractPref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class IntPreference extends AbstractPref {
    public final int defaultValue;

    public final String key;

    public final boolean commit;

    @Override
    public String getKey() {
        return this.key;
    }

    public IntPreference(int defaultValue, String key,
                                boolean commit) {
        this.defaultValue = defaultValue;
        this.key = key;
        this.commit = commit;
    }

    @Override
    public void setToEditor(KProperty property, Object value,
                            SharedPreferences.Editor editor) {
        // value arrives untyped, and casting through Number accepts any boxed number; for example
        // a Long 7 becomes int 7.
        writeInt(property, ((Number) value).intValue(), editor);
    }

    @Override
    public void setToPreference(KProperty property, Object value,
                                SharedPreferences preference) {
        commitInt(property, ((Number) value).intValue(), preference);
    }

    public Integer getFromPreference(KProperty property,
                           SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // The key comes from AbstractPref.getPreferenceKey() rather than the key field. A missing
        // entry yields defaultValue.
        return preference.getInt(this.getPreferenceKey(), this.defaultValue);
    }

    public void writeInt(KProperty<?> property, int value,
                         SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(editor, "editor");
        editor.putInt(this.getPreferenceKey(), value);
    }

    /**
     * The lint warning for an edit that is never finished is suppressed because execute below
     * completes the edit.
     */
    @SuppressLint("CommitPrefEdits")
    public void commitInt(KProperty<?> property, int value,
                          SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(preference, "preference");
        SharedPreferences.Editor editor = preference.edit().putInt(this.getPreferenceKey(), value);
        Intrinsics.checkNotNullExpressionValue(editor, "preference.edit().putInt(preferenceKey, value)");
        SharedPrefExtensionsKt.execute(editor, this.commit);
    }
}
