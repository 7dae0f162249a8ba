package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stands in for the serialization library's MapLikeDescriptor, whose constructor Java cannot call:
 * the serial name and the key and value descriptors of a map.
 */
public abstract class MapLikeDescriptor {
    public final String serialName;
    public final SerialDescriptor keyDescriptor;
    public final SerialDescriptor valueDescriptor;

    public MapLikeDescriptor(String serialName, SerialDescriptor keyDescriptor,
                             SerialDescriptor valueDescriptor, DefaultConstructorMarker marker) {
        this.serialName = serialName;
        this.keyDescriptor = keyDescriptor;
        this.valueDescriptor = valueDescriptor;
    }
}
