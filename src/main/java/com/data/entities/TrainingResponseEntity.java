/*
 * Wraps a response made of a success flag and a list of TrainingEntity objects, and converts it to
 * and from kotlinx.serialization formats. serialize calls writeSelf, which writes the flag at
 * index 0 and the list at index 1, delegating each item to TrainingEntity.Serializer. deserialize
 * reads both back and records which it saw in a two-bit mask, and the seen1 constructor throws
 * unless both were present. A missing key inside any listed item fails separately, through
 * TrainingEntity's own mask check.
 */
package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;

@Serializable
public final class TrainingResponseEntity {
  public static final Companion Companion = new Companion(null);

  public final List<TrainingEntity> data;

  public final boolean success;

  // Used by the generated serializer; bits 0-1 of seen1 mark which fields were present.
  public TrainingResponseEntity(int seen1, boolean success, List data, SerializationConstructorMarker serializationConstructorMarker) {
    // The full mask is 3. For example, a payload with only "success" gives seen1 = 1, and 1 & 3 =
    // 1 ≠ 3, so a response without a data list is rejected whatever the flag says.
    if (3 != (seen1 & 3)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 3, Serializer.INSTANCE.getDescriptor());
    }
    this.success = success;
    this.data = data;
  }

  public static final void writeSelf(TrainingResponseEntity self, CompositeEncoder output,
      SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeBooleanElement(serialDesc, 0, self.success);
    // Each list item is encoded through TrainingEntity's serializer, so items use that class's
    // keys, including "_id".
    output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(TrainingEntity.Serializer.INSTANCE), self.data);
  }

  public final List<TrainingEntity> getData() {
    return data;
  }

  public final boolean getSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrainingResponseEntity)) return false;
    TrainingResponseEntity entity = (TrainingResponseEntity) o;
    if (success != entity.success) return false;
    
    return Intrinsics.areEqual(data, entity.data);
  }

  @Override
  public int hashCode() {
    // For example, success = true with an empty list gives 1 × 31 + 1 = 32, because an empty List
    // hashes to 1.
    return (success ? 1 : 0) * 31 + data.hashCode();
  }

  @Override
  public String toString() {
    return "TrainingResponseEntity(success=" + success + ", data=" + data + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<TrainingResponseEntity> serializer() {
      return Serializer.INSTANCE;
    }
  }

  public static final class Serializer implements GeneratedSerializer<TrainingResponseEntity> {
    public static final Serializer INSTANCE = new Serializer();

    public static final SerialDescriptor descriptor;

    private Serializer() {
    }

    static {
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.data.entities.TrainingResponseEntity", INSTANCE, 2);
      // Both elements are non-optional, which matches the mask-3 check in the constructor.
      pluginGeneratedSerialDescriptor.addElement("success", false);
      pluginGeneratedSerialDescriptor.addElement("data", false);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // The order must follow the element indices: the boolean first, then the list of training
      // items.
      return new KSerializer[]{ BooleanSerializer.INSTANCE, new ArrayListSerializer(TrainingEntity.Serializer.INSTANCE)};
    }

    @Override
    public TrainingResponseEntity deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      Object items;
      boolean success;
      int seenMask;
      // With ordered input, both elements are read at their fixed indices and the mask is set to 3
      // directly.
      if (input.decodeSequentially()) {
        success = input.decodeBooleanElement(desc, 0);
        items = input.decodeSerializableElement(desc, 1, new ArrayListSerializer(TrainingEntity.Serializer.INSTANCE), null);
        seenMask = 3;
      } else {
        items = null;
        success = false;
        seenMask = 0;
        boolean reading = true;
        // For unordered input, index 0 sets bit 1, index 1 sets bit 2, and DECODE_DONE ends the
        // loop, while any other index throws UnknownFieldException. An unseen flag stays false and
        // an unseen list stays null until the constructor rejects the mask.
        while (reading) {
          int index = input.decodeElementIndex(desc);
          if (index == CompositeDecoder.DECODE_DONE) {
            reading = false;
          } else if (index == 0) {
            success = input.decodeBooleanElement(desc, 0);
            seenMask |= 1;
          } else if (index != 1) {
            throw new UnknownFieldException(index);
          } else {
            // The list decoded so far is handed back to the decoder as the previous value for
            // index 1.
            items = input.decodeSerializableElement(desc, 1, new ArrayListSerializer(TrainingEntity.Serializer.INSTANCE), items);
            seenMask |= 2;
          }
        }
      }
      input.endStructure(desc);
      // The decoded list is cast from Object to List here. Construction then fails if either bit
      // is missing.
      return new TrainingResponseEntity(seenMask, success, (List) items, null);
    }

    @Override
    public void serialize(Encoder encoder, TrainingResponseEntity value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      TrainingResponseEntity.writeSelf(value, output, desc);
      output.endStructure(desc);
    }
  }
}
