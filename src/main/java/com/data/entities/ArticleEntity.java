/*
 * Represents one article as a title and body text, and supplies the serializer that
 * ArticleDataEntity uses for each item of its article list. To encode, serialize calls writeSelf,
 * which writes element 0 and then element 1. To decode, both strings are read, either in order or
 * by index, and recorded in a two-bit mask. The constructor then refuses any object where either
 * string is missing. Both elements are plain strings handled by StringSerializer.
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
public final class ArticleEntity {
   /**
    * Gives access to the singleton serializer through serializer().
    */
   public static final ArticleEntity.Companion Companion = new ArticleEntity.Companion(null);
   public final String title;
   public final String content;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public ArticleEntity(int seen1, String title, String content, SerializationConstructorMarker marker) {
      // Bit 1 is title and bit 2 is content, so 3 means both were read. For example, reading only
      // content gives 2; 2 & 3 is not 3, so throwMissingFieldException gets 2, 3 and the descriptor.
      if (3 != (seen1 & 3)) {
         // Throws before either field is assigned. The descriptor supplies the element names for
         // the error.
         PluginExceptionsKt.throwMissingFieldException(seen1, 3, ArticleEntity.ArticleSerializer.INSTANCE.getDescriptor());
      }

      this.title = title;
      this.content = content;
   }

   public final String getContent() {
      return this.content;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      // Title is compared before content. Both use Intrinsics.areEqual, so null equals null and
      // otherwise String.equals decides.
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleEntity)) {
         return false;
      } else {
         ArticleEntity entity = (ArticleEntity)other;
         if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, entity.content)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hashes title, then content, with the multiplier 31, in the same order as equals. For
      // example, title "a" (hash 97) and content "b" (hash 98) give 97*31+98 = 3105.
      int result = this.title.hashCode();
      result = result * 31 + this.content.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "ArticleEntity(title=" + this.title + ", content=" + this.content + ")";
   }

   /**
    * Indices 0 and 1 must match the addElement order in the descriptor and the cases in deserialize.
    */
   public static final void writeSelf(ArticleEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // Each null check throws before anything is encoded, so a null argument never leaves a
      // partly written article in the output.
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Index 0 must be title and index 1 content. Swapping these without changing the descriptor
      // would write each string under the other's key.
      output.encodeStringElement(serialDesc, 0, self.title);
      output.encodeStringElement(serialDesc, 1, self.content);
   }

   public static final class ArticleSerializer implements GeneratedSerializer<ArticleEntity> {
      public static final ArticleEntity.ArticleSerializer INSTANCE;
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
         // INSTANCE is assigned before the descriptor is built, because the descriptor is given
         // this same instance.
         ArticleEntity.ArticleSerializer instance = new ArticleEntity.ArticleSerializer();
         INSTANCE = instance;
         // The element count 2 must match the addElement calls. Both elements are marked as not
         // optional, which matches the mask value 3.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.ArticleEntity", instance, 2);
         generated.addElement("title", false);
         generated.addElement("content", false);
         descriptor = generated;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public ArticleEntity deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         String title = null;
         String content = null;
         // One bit per field that was read.
         int seenMask = 0;
         // Sequential formats deliver both strings in index order, so the mask is set to 3
         // outright.
         boolean sequential = input.decodeSequentially();
         if (sequential) {
            title = input.decodeStringElement(desc, 0);
            content = input.decodeStringElement(desc, 1);
            seenMask = 3;
         } else {
            boolean reading = true;

            while(reading) {
               // Indexed formats may send content before title. Each read sets its own bit, and a
               // repeated index just overwrites the earlier string.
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
                  content = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
                  break;
               default:
                  // Any index other than 0, 1 or DECODE_DONE stops decoding with
                  // UnknownFieldException.
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.endStructure(desc);
         // Fields that were never read stay null. Only the mask decides whether the constructor
         // calls throwMissingFieldException.
         return new ArticleEntity(seenMask, title, content, null);
      }

      @Override
      public void serialize(Encoder encoder, ArticleEntity value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         // writeSelf runs between beginStructure and endStructure so both strings sit inside one
         // structure.
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         ArticleEntity.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      private ArticleSerializer() {
      }
   }

   public static final class Companion {
      public final KSerializer<ArticleEntity> serializer() {
         // Returns the shared singleton, which ArticleDataEntity's list wrapper also uses.
         return ArticleEntity.ArticleSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
