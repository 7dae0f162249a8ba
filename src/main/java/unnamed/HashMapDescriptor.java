/*
 * Map descriptor with serial name kotlin.collections.HashMap, built from key and value
 * descriptors; the null checks run after the super call, which Java requires to come first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class HashMapDescriptor extends MapLikeDescriptor {
    public HashMapDescriptor(SerialDescriptor keyDesc, SerialDescriptor valueDesc) {
        super("kotlin.collections.HashMap", keyDesc, valueDesc, null);
        Intrinsics.checkNotNullParameter(keyDesc, "keyDesc");
        Intrinsics.checkNotNullParameter(valueDesc, "valueDesc");
    }
}
