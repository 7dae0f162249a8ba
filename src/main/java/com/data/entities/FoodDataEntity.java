/*
 * Groups food items into three lists, keyed on the wire as safe, harmful and careful, and converts
 * them with kotlinx.serialization. Each list is read and written by an ArrayListSerializer that
 * wraps FoodEntity's singleton serializer, so every item passes FoodEntity's own field checks.
 * serialize hands the lists to writeSelf in index order. deserialize fills three locals, records
 * which lists arrived in a three-bit mask, and the constructor throws unless all three did. An
 * empty list still counts as present, because only a missing element leaves its bit clear.
 */
package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class FoodDataEntity {
   /**
    * serializer() on this companion returns the singleton FoodDataSerializer.
    */
   public static final FoodDataEntity.Companion Companion = new FoodDataEntity.Companion(null);
   /**
    * The three lists are stored as received, with no filtering, so an item sits in whichever list
    * the input placed it.
    */
   public final List<FoodEntity> safeItems;
   public final List<FoodEntity> harmfulItems;
   public final List<FoodEntity> carefulItems;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public FoodDataEntity(int seen1, List safeItems, List harmfulItems, List carefulItems, SerializationConstructorMarker marker) {
      // Bit 1 is safeItems, 2 is harmfulItems and 4 is carefulItems, so 7 means all three were
      // read. For example, a missing harmful list gives 5; 5 & 7 is not 7, so throwMissingFieldException gets 5, 7 and
      // the descriptor.
      if (7 != (seen1 & 7)) {
         // Throws before any list is assigned. The descriptor lets the error name the missing
         // elements.
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, FoodDataEntity.FoodDataSerializer.INSTANCE.getDescriptor());
      }

      this.safeItems = safeItems;
      this.harmfulItems = harmfulItems;
      this.carefulItems = carefulItems;
   }

   public final List<FoodEntity> getSafeItems() {
      return this.safeItems;
   }

   public final List<FoodEntity> getHarmfulItems() {
      return this.harmfulItems;
   }

   public final List<FoodEntity> getCarefulItems() {
      return this.carefulItems;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FoodDataEntity)) {
         return false;
      } else {
         FoodDataEntity entity = (FoodDataEntity)other;
         // Lists are compared in the order safe, harmful, careful. List.equals depends on order,
         // so the same items in a different order are not equal.
         if (!Intrinsics.areEqual(this.safeItems, entity.safeItems)) {
            return false;
         } else if (!Intrinsics.areEqual(this.harmfulItems, entity.harmfulItems)) {
            return false;
         } else if (!Intrinsics.areEqual(this.carefulItems, entity.carefulItems)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashes the lists in the same order equals compares them, multiplying by 31 at each step.
      // For example, three empty lists (hash 1 each) give (1*31+1)*31+1 = 993.
      int result = this.safeItems.hashCode();
      result = result * 31 + this.harmfulItems.hashCode();
      result = result * 31 + this.carefulItems.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "FoodDataEntity(safeItems=" + this.safeItems + ", harmfulItems=" + this.harmfulItems + ", carefulItems=" + this.carefulItems + ")";
   }

   /**
    * One FoodSerializer instance backs all three list wrappers. Indices 0 to 2 must match the
    * descriptor order and the cases in deserialize.
    */
   public static final void writeSelf(FoodDataEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Each list is written in full before the next one starts, so the encoder sees safe, then
      // harmful, then careful.
      FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
      output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(itemSerializer), self.safeItems);
      output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer<>(itemSerializer), self.harmfulItems);
      output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer<>(itemSerializer), self.carefulItems);
   }

   public static final class FoodDataSerializer implements GeneratedSerializer<FoodDataEntity> {
      public static final FoodDataEntity.FoodDataSerializer INSTANCE;
      public static final SerialDescriptor descriptor;

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // The singleton is built before the descriptor that refers to it.
         FoodDataEntity.FoodDataSerializer instance = new FoodDataEntity.FoodDataSerializer();
         INSTANCE = instance;
         // The count 3 must match the three addElement calls below.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.FoodDataEntity", instance, 3);
         // These wire keys are shorter than the field names. Renaming safeItems and the other
         // fields leaves the format unchanged, but changing these strings stops input with the old
         // keys from being read. Each false marks its element as required, which the 7 mask
         // enforces.
         generated.addElement("safe", false);
         generated.addElement("harmful", false);
         generated.addElement("careful", false);
         descriptor = generated;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
         // Three separate wrappers over the same item serializer, one per element in descriptor
         // order.
         return new KSerializer[]{new ArrayListSerializer<>(itemSerializer), new ArrayListSerializer<>(itemSerializer), new ArrayListSerializer<>(itemSerializer)};
      }

      @Override
      public FoodDataEntity deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         Object safeItems = null;
         Object harmfulItems = null;
         Object carefulItems = null;
         // One bit per field that was read.
         int seenMask = 0;
         boolean sequential = input.decodeSequentially();
         // On the sequential path the lists are read in index order with no previous value, and
         // the mask is set to 7 outright.
         if (sequential) {
            FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
            safeItems = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(itemSerializer), null);
            harmfulItems = input.decodeSerializableElement(desc, 1, new ArrayListSerializer<>(itemSerializer), null);
            carefulItems = input.decodeSerializableElement(desc, 2, new ArrayListSerializer<>(itemSerializer), null);
            seenMask = 7;
         } else {
            boolean reading = true;

            while(reading) {
               // Indexed formats may present the lists in any order until DECODE_DONE.
               int index = input.decodeElementIndex(desc);
               switch(index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // A repeated key passes the list read earlier as the previous value, and the
                  // result replaces the local.
                  safeItems = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(FoodEntity.FoodSerializer.INSTANCE), safeItems);
                  seenMask |= 1;
                  break;
               case 1:
                  harmfulItems = input.decodeSerializableElement(desc, 1, new ArrayListSerializer<>(FoodEntity.FoodSerializer.INSTANCE), harmfulItems);
                  seenMask |= 2;
                  break;
               case 2:
                  carefulItems = input.decodeSerializableElement(desc, 2, new ArrayListSerializer<>(FoodEntity.FoodSerializer.INSTANCE), carefulItems);
                  seenMask |= 4;
                  break;
               default:
                  // Any other index stops decoding with UnknownFieldException.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction, so the constructor's missing-field check
         // runs after the whole object has been read.
         input.endStructure(desc);
         // The casts are unchecked. Lists that were never read stay null, and only the mask
         // decides whether the constructor calls throwMissingFieldException.
         return new FoodDataEntity(seenMask, (List)safeItems, (List)harmfulItems, (List)carefulItems, null);
      }

      @Override
      public void serialize(Encoder encoder, FoodDataEntity value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         // The three lists are written inside one begin and end pair, so they form a single
         // object.
         FoodDataEntity.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      private FoodDataSerializer() {
      }
   }

   public static final class Companion {
      public final KSerializer<FoodDataEntity> serializer() {
         // Returns the shared singleton. Callers have to go through this method, since the
         // serializer's constructor is private.
         return FoodDataEntity.FoodDataSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
