/*
 * Named float accessor for objects of type T, where subclasses supply getValue and setValue. The
 * factory adapts a platform FloatProperty by taking its name and forwarding reads to get and
 * writes to setValue.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat<T> {
    public final String mPropertyName;

    public FloatPropertyCompat(String name) {
        mPropertyName = name;
    }

    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(FloatProperty<T> property) {
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);
}
