/*
 * Carries one training item: an identifier, name, image, description, optional exam instructions
 * and a list of video example strings. It converts the item to and from kotlinx.serialization
 * formats. serialize wraps writeSelf, which writes six elements at indices 0–5. deserialize reads
 * them back and hands a presence bitmask to the only constructor, which throws unless all six bits
 * are set. The static descriptor fixes those indices and the external keys, and
 * TrainingResponseEntity reuses Serializer.INSTANCE for its lists of these items.
 */
package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TrainingEntity {
  public static final Companion Companion = new Companion(null);

  public final String description;

  public final List<String> videoExamples;

  /**
   * The only nullable field. It may hold null, but its key is still required on input.
   */
  public final String examInstructions;

  /**
   * Read and written under the serial name "_id", not "id".
   */
  public final String id;

  public final String image;

  public final String name;

  // Used by the generated serializer; bits 0-5 of seen1 mark which fields were present.
  public TrainingEntity(int seen1, String id, String name, String image, String description,
      String examInstructions, List videoExamples, SerializationConstructorMarker serializationConstructorMarker) {
    // Six required elements give the full mask 63 (bits 0–5). For example, input without "image"
    // sets every bit but 4, so seen1 = 59, and 59 & 63 = 59 ≠ 63, which makes construction throw.
    if (63 != (seen1 & 63)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 63, Serializer.INSTANCE.getDescriptor());
    }
    this.id = id;
    this.name = name;
    this.image = image;
    this.description = description;
    this.examInstructions = examInstructions;
    this.videoExamples = videoExamples;
  }

  public static final void writeSelf(TrainingEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeStringElement(serialDesc, 0, self.id);
    output.encodeStringElement(serialDesc, 1, self.name);
    output.encodeStringElement(serialDesc, 2, self.image);
    output.encodeStringElement(serialDesc, 3, self.description);
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // The nullable encoding path lets a null examInstructions be written at index 4 instead of
    // being dropped, so the key stays present for decoding.
    output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.examInstructions);
    // A fresh ArrayListSerializer wrapping the string serializer is built on each call to write
    // the list at index 5.
    output.encodeSerializableElement(serialDesc, 5, new ArrayListSerializer(stringSerializer), self.videoExamples);
  }

  public final String getDescription() {
    return description;
  }

  public final String getExamInstructions() {
    return examInstructions;
  }

  public final String getId() {
    return id;
  }

  public final String getImage() {
    return image;
  }

  public final String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TrainingEntity)) return false;
    TrainingEntity entity = (TrainingEntity) o;
    if (!Intrinsics.areEqual(id, entity.id)) return false;
    if (!Intrinsics.areEqual(name, entity.name)) return false;
    if (!Intrinsics.areEqual(image, entity.image)) return false;
    if (!Intrinsics.areEqual(description, entity.description)) return false;
    if (!Intrinsics.areEqual(examInstructions, entity.examInstructions)) return false;
    if (!Intrinsics.areEqual(videoExamples, entity.videoExamples)) return false;

    return true;
  }

  public final List<String> getVideoExamples() {
    return videoExamples;
  }

  @Override
  public int hashCode() {
    // A null examInstructions contributes 0 to the chain of 31-based terms. The list's own
    // hashCode is then added, and that value depends on its elements in order.
    int hashCode = ((((id.hashCode() * 31 + name.hashCode()) * 31 + image.hashCode()) * 31 + description.hashCode()) * 31 + ((examInstructions == null) ? 0 : examInstructions.hashCode())) * 31;
    return hashCode + videoExamples.hashCode();
  }

  @Override
  public String toString() {
    return "TrainingEntity(id=" + id + ", name=" + name + ", image=" + image + ", description=" + description + ", examInstructions=" + examInstructions + ", videoExamples=" + videoExamples + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<TrainingEntity> serializer() {
      return Serializer.INSTANCE;
    }
  }

  public static final class Serializer implements GeneratedSerializer<TrainingEntity> {
    public static final Serializer INSTANCE = new Serializer();

    public static final SerialDescriptor descriptor;

    private Serializer() {
    }

    static {
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.data.entities.TrainingEntity", INSTANCE, 6);
      // All six elements are marked non-optional, which is why the constructor demands mask 63.
      // Only the id property carries a serial name different from its field name.
      pluginGeneratedSerialDescriptor.addElement("_id", false);
      pluginGeneratedSerialDescriptor.addElement("name", false);
      pluginGeneratedSerialDescriptor.addElement("image", false);
      pluginGeneratedSerialDescriptor.addElement("description", false);
      pluginGeneratedSerialDescriptor.addElement("examInstructions", false);
      pluginGeneratedSerialDescriptor.addElement("videoExamples", false);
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
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The serializers must follow the element indices: four plain strings, a nullable string for
      // examInstructions, and a list of strings.
      return new KSerializer[]{ stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), new ArrayListSerializer(stringSerializer)};
    }

    @Override
    public TrainingEntity deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      Object examInstructions, videoExamples;
      String id = null;
      String description, name, image;
      int seenMask;
      // With ordered input, each element is read at its fixed index and the mask becomes 63 at
      // once. No previous value exists, so null is passed for the two serializable elements.
      if (input.decodeSequentially()) {
        id = input.decodeStringElement(desc, 0);
        name = input.decodeStringElement(desc, 1);
        image = input.decodeStringElement(desc, 2);
        description = input.decodeStringElement(desc, 3);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        examInstructions = input.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
        videoExamples = input.decodeSerializableElement(desc, 5, new ArrayListSerializer(stringSerializer), null);
        seenMask = 63;
      } else {
        seenMask = 0;
        name = null;
        image = null;
        description = null;
        examInstructions = null;
        videoExamples = null;
        boolean reading = true;
        // Keys are read in whatever order the input gives them. The switch maps each index to its
        // field and bit (1, 2, 4, 8, 16 or 32), and any index outside 0–5 throws
        // UnknownFieldException.
        while (reading) {
          int index = input.decodeElementIndex(desc);
          switch (index) {
            case CompositeDecoder.DECODE_DONE:
              reading = false;
              break;
            case 0:
              id = input.decodeStringElement(desc, 0);
              seenMask |= 1;
              break;
            case 1:
              name = input.decodeStringElement(desc, 1);
              seenMask |= 2;
              break;
            case 2:
              image = input.decodeStringElement(desc, 2);
              seenMask |= 4;
              break;
            case 3:
              description = input.decodeStringElement(desc, 3);
              seenMask |= 8;
              break;
            case 4:
              examInstructions = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, examInstructions);
              // Bit 16 is set even when the decoded value is null, so an explicit null satisfies
              // the required-key check.
              seenMask |= 16;
              break;
            case 5:
              // The list decoded so far is passed back to the decoder as the previous value.
              videoExamples = input.decodeSerializableElement(desc, 5, new ArrayListSerializer(StringSerializer.INSTANCE), videoExamples);
              seenMask |= 32;
              break;
            default:
              throw new UnknownFieldException(index);
          }
        }
      }
      input.endStructure(desc);
      // The two serializable results are held as Object during decoding and cast here. The
      // constructor then checks seenMask before assigning any field.
      return new TrainingEntity(seenMask, id, name, image, description, (String) examInstructions, (List) videoExamples, null);
    }

    @Override
    public void serialize(Encoder encoder, TrainingEntity value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(desc);
      TrainingEntity.writeSelf(value, output, desc);
      output.endStructure(desc);
    }
  }
}
