/*
 * Describes one food item by three strings, title, image and article, and supplies the serializer
 * that FoodDataEntity applies to every item of its three lists. Writing goes through serialize,
 * which wraps writeSelf in one structure. Reading collects the strings and marks each one in a
 * three-bit mask. The constructor then rejects any item that is missing one of them.
 */
package com.data.entities;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class FoodEntity {
   /**
    * serializer() on this companion hands out the singleton FoodSerializer.
    */
   public static final FoodEntity.Companion Companion = new FoodEntity.Companion(null);
   public final String title;
   public final String image;
   public final String article;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public FoodEntity(int seen1, String title, String image, String article, SerializationConstructorMarker marker) {
      // Bit 1 is title, 2 is image and 4 is article, so 7 means all three were read. For example,
      // a missing article gives 3; 3 & 7 is not 7, so throwMissingFieldException gets 3, 7 and the descriptor.
      if (7 != (seen1 & 7)) {
         // Throws before any field is set. The descriptor lets the error name the absent elements.
         PluginExceptionsKt.throwMissingFieldException(seen1, 7, FoodEntity.FoodSerializer.INSTANCE.getDescriptor());
      }

      this.title = title;
      this.image = image;
      this.article = article;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getArticle() {
      return this.article;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FoodEntity)) {
         return false;
      } else {
         FoodEntity entity = (FoodEntity)other;
         // Fields are compared in the order title, image, article, and the first mismatch ends the
         // check. Intrinsics.areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.image, entity.image)) {
            return false;
         } else if (!Intrinsics.areEqual(this.article, entity.article)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes the field hashes in the same order as equals, with multiplier 31. For example,
      // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
      int result = this.title.hashCode();
      result = result * 31 + this.image.hashCode();
      result = result * 31 + this.article.hashCode();
      return result;
   }

   @Override
   public String toString() {
      // All three strings appear in full, so logging an item prints its whole article text.
      return "FoodEntity(title=" + this.title + ", image=" + this.image + ", article=" + this.article + ")";
   }

   /**
    * Indices 0 to 2 must match the addElement order in the descriptor and the cases in deserialize.
    */
   public static final void writeSelf(FoodEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // Null arguments are rejected before any element is written.
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Title, image and article are written as indices 0, 1 and 2. Reordering these without
      // changing the descriptor would write values under the wrong keys.
      output.encodeStringElement(serialDesc, 0, self.title);
      output.encodeStringElement(serialDesc, 1, self.image);
      output.encodeStringElement(serialDesc, 2, self.article);
   }

   public static final class FoodSerializer implements GeneratedSerializer<FoodEntity> {
      public static final FoodEntity.FoodSerializer INSTANCE;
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
         // The singleton exists before the descriptor that refers to it.
         FoodEntity.FoodSerializer instance = new FoodEntity.FoodSerializer();
         INSTANCE = instance;
         // The count 3 must match the addElement calls. Each element is marked required, which
         // matches the mask 7.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.FoodEntity", instance, 3);
         generated.addElement("title", false);
         generated.addElement("image", false);
         generated.addElement("article", false);
         descriptor = generated;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public FoodEntity deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         String title = null;
         String image = null;
         String article = null;
         // One bit per field that was read.
         int seenMask = 0;
         // Sequential formats deliver the three strings in index order, so the mask is set to 7
         // outright.
         boolean sequential = input.decodeSequentially();
         if (sequential) {
            title = input.decodeStringElement(desc, 0);
            image = input.decodeStringElement(desc, 1);
            article = input.decodeStringElement(desc, 2);
            seenMask = 7;
         } else {
            boolean reading = true;

            while(reading) {
               // Indexed formats may send elements in any order, and a repeated index overwrites
               // the earlier string.
               int index = input.decodeElementIndex(desc);
               switch(index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  title = input.decodeStringElement(desc, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  image = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  article = input.decodeStringElement(desc, 2);
                  seenMask |= 4;
                  break;
               default:
                  // Any index other than 0, 1, 2 or DECODE_DONE stops decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction, so a missing-field error comes only after
         // the whole item has been consumed.
         input.endStructure(desc);
         // Fields that were never read stay null. Only the mask decides whether the constructor
         // calls throwMissingFieldException.
         return new FoodEntity(seenMask, title, image, article, null);
      }

      @Override
      public void serialize(Encoder encoder, FoodEntity value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         FoodEntity.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      private FoodSerializer() {
      }
   }

   public static final class Companion {
      public final KSerializer<FoodEntity> serializer() {
         // Returns the same singleton that FoodDataEntity's list wrappers use for every item.
         return FoodEntity.FoodSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
