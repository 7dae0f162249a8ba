/*
 * Holds one sound record, made of three strings and an unlock flag, and converts it to and from
 * any kotlinx.serialization format. Encoding runs serialize, then writeSelf, which emits the four
 * elements by index. Decoding runs deserialize, then the seen1 constructor, which rejects input
 * that lacks any element. Both directions share the one static descriptor. Its element order
 * (name, rawName, personText, isNeedUnlock) fixes the indices 0–3 used throughout the file, and
 * Companion.serializer() hands out the same singleton Serializer.
 */
package com.data.entities;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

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
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SoundEntity {
  public static final Companion Companion = new Companion(null);

  public final String name;

  public final String personText;

  public final String rawName;

  public final boolean isNeedUnlock;

  // Used by the generated serializer; bits 0-3 of seen1 mark which fields were present.
  public SoundEntity(int seen1, String name, String rawName, String personText, boolean isNeedUnlock,
      SerializationConstructorMarker serializationConstructorMarker) {
    // All four elements are required, so each must set its bit. For example, input without
    // isNeedUnlock gives seen1 = 7, and 7 & 15 = 7 ≠ 15, so the constructor throws before any
    // field is assigned.
    if (15 != (seen1 & 15)) {
      PluginExceptionsKt.throwMissingFieldException(seen1, 15, Serializer.INSTANCE.getDescriptor());
    }
    this.name = name;
    this.rawName = rawName;
    this.personText = personText;
    this.isNeedUnlock = isNeedUnlock;
  }

  /**
   * Constructor for ordinary callers. Each string argument is checked for null before it is
   * stored, so the fields that equals, hashCode and toString read are set.
   */
  public SoundEntity(String name, String rawName, String personText, boolean isNeedUnlock) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(rawName, "rawName");
    Intrinsics.checkNotNullParameter(personText, "personText");
    this.name = name;
    this.rawName = rawName;
    this.personText = personText;
    this.isNeedUnlock = isNeedUnlock;
  }

  /**
   * Writes every element in descriptor order, with none skipped because none is optional. The
   * indices must match the addElement calls in Serializer's static block, or encoded keys and
   * decoded fields would be paired wrongly.
   */
  public static final void writeSelf(SoundEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    output.encodeStringElement(serialDesc, 0, self.name);
    output.encodeStringElement(serialDesc, 1, self.rawName);
    output.encodeStringElement(serialDesc, 2, self.personText);
    output.encodeBooleanElement(serialDesc, 3, self.isNeedUnlock);
  }

  public final String getName() {
    return name;
  }

  public final String getPersonText() {
    return personText;
  }

  public final String getRawName() {
    return rawName;
  }

  public final boolean isNeedUnlock() {
    return isNeedUnlock;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SoundEntity)) return false;
    SoundEntity entity = (SoundEntity) o;
    if (!Intrinsics.areEqual(name, entity.name)) return false;
    if (!Intrinsics.areEqual(rawName, entity.rawName)) return false;
    if (!Intrinsics.areEqual(personText, entity.personText)) return false;
    
    return isNeedUnlock == entity.isNeedUnlock;
  }

  @Override
  public int hashCode() {
    // Chains the three strings with multiplier 31 and adds 1 for a true flag, so two entities that
    // differ only in isNeedUnlock hash exactly one apart.
    int i = ((name.hashCode() * 31 + rawName.hashCode()) * 31 + personText.hashCode()) * 31;
    return i + (isNeedUnlock ? 1 : 0);
  }

  @Override
  public String toString() {
    return "SoundEntity(name=" + name + ", rawName=" + rawName + ", personText=" + personText + ", isNeedUnlock=" + isNeedUnlock + ')';
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final KSerializer<SoundEntity> serializer() {
      return Serializer.INSTANCE;
    }
  }

  public static final class Serializer implements GeneratedSerializer<SoundEntity> {
    public static final Serializer INSTANCE = new Serializer();

    public static final SerialDescriptor descriptor;

    private Serializer() {
    }

    static {
      // INSTANCE is declared above this block, so it already exists when it is passed to the
      // descriptor. The four addElement calls with false mark every element as required and fix
      // its index.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.data.entities.SoundEntity", INSTANCE, 4);
      pluginGeneratedSerialDescriptor.addElement("name", false);
      pluginGeneratedSerialDescriptor.addElement("rawName", false);
      pluginGeneratedSerialDescriptor.addElement("personText", false);
      pluginGeneratedSerialDescriptor.addElement("isNeedUnlock", false);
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
      // The serializers must follow the element indices: three strings, then the boolean at index
      // 3.
      return new KSerializer[]{ stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE};
    }

    @Override
    public SoundEntity deserialize(Decoder decoder) {
      String raw;
      String person;
      String name;
      boolean needUnlock;
      int seenMask;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(desc);
      // When the format promises elements in declaration order, all four are read directly and the
      // mask is set to the full 15 without tracking.
      if (input.decodeSequentially()) {
        name = input.decodeStringElement(desc, 0);
        raw = input.decodeStringElement(desc, 1);
        person = input.decodeStringElement(desc, 2);
        needUnlock = input.decodeBooleanElement(desc, 3);
        seenMask = 15;
      } else {
        name = null;
        person = null;
        raw = null;
        needUnlock = false;
        seenMask = 0;
        boolean reading = true;
        // Otherwise elements may arrive in any order. Each index read sets its bit (1, 2, 4 or 8),
        // DECODE_DONE ends the loop, and any index above 3 throws UnknownFieldException. A missing
        // element keeps its null or false default and leaves its bit clear, and the constructor
        // then rejects that bit.
        while (reading) {
          int index = input.decodeElementIndex(desc);
          if (index == CompositeDecoder.DECODE_DONE) {
            reading = false;
          } else if (index != 0) {
            if (index != 1) {
              if (index != 2) {
                if (index != 3) {
                  throw new UnknownFieldException(index);
                } else {
                  needUnlock = input.decodeBooleanElement(desc, 3);
                  seenMask |= 8;
                }
              } else {
                person = input.decodeStringElement(desc, 2);
                seenMask |= 4;
              }
            } else {
              raw = input.decodeStringElement(desc, 1);
              seenMask |= 2;
            }
          } else {
            name = input.decodeStringElement(desc, 0);
            seenMask |= 1;
          }
        }
      }
      // Closes the structure opened by beginStructure before the entity is built. The constructor
      // then validates seenMask.
      input.endStructure(desc);
      return new SoundEntity(seenMask, name, raw, person, needUnlock, null);
    }

    @Override
    public void serialize(Encoder encoder, SoundEntity value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = getDescriptor();
      // The begin and end calls must enclose every element write, which is delegated to writeSelf
      // so both paths encode identically.
      CompositeEncoder output = encoder.beginStructure(desc);
      SoundEntity.writeSelf(value, output, desc);
      output.endStructure(desc);
    }
  }
}
