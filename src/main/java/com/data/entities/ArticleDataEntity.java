/*
 * Holds one block of articles plus three standalone text fields and converts it to and from any
 * kotlinx.serialization format. ArticleDataSerializer.INSTANCE is the single entry point.
 * serialize opens a structure and hands the fields to writeSelf. deserialize reads elements into
 * locals, records which ones arrived in a bit mask, and passes the mask to the constructor, which
 * rejects incomplete input. The article list is written and read through an ArrayListSerializer
 * that wraps ArticleEntity's serializer, so each nested article goes through the same field
 * checks. The element indices 0 to 3 are shared by the descriptor, writeSelf, childSerializers and
 * deserialize, and all four must stay in step.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class ArticleDataEntity {
   /**
    * Companion.serializer() is how callers get the singleton serializer. The marker constructor is
    * used here because the no-argument one is private.
    */
   public static final ArticleDataEntity.Companion Companion = new ArticleDataEntity.Companion(null);
   /**
    * Each field is final and is set only in the mask-checked constructor, so an instance does not
    * change once built. The list is stored as the decoder returned it.
    */
   public final List<ArticleEntity> articles;
   public final String bitingTextArticle;
   public final String obedienceTextArticle;
   public final String barkingTextArticle;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public ArticleDataEntity(int seen1, List articles, String bitingTextArticle, String obedienceTextArticle, String barkingTextArticle, SerializationConstructorMarker marker) {
      // Bits 1, 2, 4 and 8 stand for fields 0 to 3, so 15 means all four were read. For example,
      // without barking_text_article the mask is 7; 7 & 15 is not 15, so throwMissingFieldException gets 7, 15 and the
      // descriptor. Bits above 15 are masked off.
      if (15 != (seen1 & 15)) {
         // This call throws, so the assignments below run only when all four bits are set. The
         // descriptor lets the exception name which elements were absent.
         PluginExceptionsKt.throwMissingFieldException(seen1, 15, ArticleDataEntity.ArticleDataSerializer.INSTANCE.getDescriptor());
      }

      this.articles = articles;
      this.bitingTextArticle = bitingTextArticle;
      this.obedienceTextArticle = obedienceTextArticle;
      this.barkingTextArticle = barkingTextArticle;
   }

   public final List<ArticleEntity> getArticles() {
      return this.articles;
   }

   public final String getBitingTextArticle() {
      return this.bitingTextArticle;
   }

   public final String getObedienceTextArticle() {
      return this.obedienceTextArticle;
   }

   public final String getBarkingTextArticle() {
      return this.barkingTextArticle;
   }

   @Override
   public boolean equals(Object other) {
      // Identity comes first. After that, fields are compared in declaration order and the first
      // mismatch returns false. Intrinsics.areEqual treats two nulls as equal, and the list check
      // uses List.equals, so article order matters.
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleDataEntity)) {
         return false;
      } else {
         ArticleDataEntity entity = (ArticleDataEntity)other;
         if (!Intrinsics.areEqual(this.articles, entity.articles)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bitingTextArticle, entity.bitingTextArticle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.obedienceTextArticle, entity.obedienceTextArticle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.barkingTextArticle, entity.barkingTextArticle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines field hashes with the usual multiply-by-31 scheme, in the same order equals
      // checks them, so equal objects give equal hashes. For example, with every field hash equal
      // to 1 the result is ((1*31+1)*31+1)*31+1 = 30784.
      int result = this.articles.hashCode();
      result = result * 31 + this.bitingTextArticle.hashCode();
      result = result * 31 + this.obedienceTextArticle.hashCode();
      result = result * 31 + this.barkingTextArticle.hashCode();
      return result;
   }

   @Override
   public String toString() {
      // The list is rendered through its own toString, which calls ArticleEntity.toString on each
      // element.
      return "ArticleDataEntity(articles=" + this.articles + ", bitingTextArticle=" + this.bitingTextArticle + ", obedienceTextArticle=" + this.obedienceTextArticle + ", barkingTextArticle=" + this.barkingTextArticle + ")";
   }

   /**
    * Indices 0 to 3 here must match the addElement order in the descriptor and the cases in deserialize.
    */
   public static final void writeSelf(ArticleDataEntity self, CompositeEncoder output, SerialDescriptor serialDesc) {
      // A null argument is rejected at once with a Kotlin null-check exception, before any element
      // is written.
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
      // Fields are written in descriptor order. The list goes through a fresh ArrayListSerializer
      // around ArticleEntity's singleton serializer, which then writes each article's own title
      // and content.
      output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer<>(ArticleEntity.ArticleSerializer.INSTANCE), self.articles);
      output.encodeStringElement(serialDesc, 1, self.bitingTextArticle);
      output.encodeStringElement(serialDesc, 2, self.obedienceTextArticle);
      output.encodeStringElement(serialDesc, 3, self.barkingTextArticle);
   }

   public static final class ArticleDataSerializer implements GeneratedSerializer<ArticleDataEntity> {
      /**
       * INSTANCE and descriptor are set once in the static block below and shared by every caller.
       */
      public static final ArticleDataEntity.ArticleDataSerializer INSTANCE;
      public static final SerialDescriptor descriptor;

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // Uses the interface default, since ArticleDataEntity takes no type parameters.
         return GeneratedSerializer.super.typeParametersSerializers();
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      static {
         // The instance must exist before the descriptor, because the descriptor is given a
         // reference to it. INSTANCE is published before any element is added.
         ArticleDataEntity.ArticleDataSerializer instance = new ArticleDataEntity.ArticleDataSerializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name. The 4 is the element count and must
         // equal the number of addElement calls below.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.ArticleDataEntity", instance, 4);
         generated.addElement("articles", false);
         // Wire keys are in snake case. Renaming a Java field does not change the format, but
         // editing these strings does. The false flag marks each element as required, which
         // matches the 15 mask.
         generated.addElement("biting_text_article", false);
         generated.addElement("obedience_text_article", false);
         generated.addElement("barking_text_article", false);
         descriptor = generated;
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // One entry per element in descriptor order: the article list wrapper, then StringSerializer.INSTANCE for
         // each of the three text elements.
         return new KSerializer[]{new ArrayListSerializer<>(ArticleEntity.ArticleSerializer.INSTANCE), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
      }

      @Override
      public ArticleDataEntity deserialize(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         Object articles = null;
         String bitingTextArticle = null;
         String obedienceTextArticle = null;
         String barkingTextArticle = null;
         // One bit per field that was read.
         int seenMask = 0;
         // When the format promises every element in index order, this path reads all four
         // directly and sets the mask to 15 without looking at indices.
         boolean sequential = input.decodeSequentially();
         if (sequential) {
            List articleList = (List)input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(ArticleEntity.ArticleSerializer.INSTANCE), null);
            bitingTextArticle = input.decodeStringElement(desc, 1);
            obedienceTextArticle = input.decodeStringElement(desc, 2);
            barkingTextArticle = input.decodeStringElement(desc, 3);
            articles = articleList;
            seenMask = 15;
         } else {
            boolean reading = true;

            while(reading) {
               // Otherwise the decoder reports which element comes next, in any order, until it
               // returns DECODE_DONE.
               int index = input.decodeElementIndex(desc);
               switch(index) {
               case CompositeDecoder.DECODE_DONE:
                  reading = false;
                  break;
               case 0:
                  // If articles appears twice, the earlier list is passed in as the previous value
                  // and the later result replaces the local.
                  articles = input.decodeSerializableElement(desc, 0, new ArrayListSerializer<>(ArticleEntity.ArticleSerializer.INSTANCE), articles);
                  seenMask |= 1;
                  break;
               case 1:
                  bitingTextArticle = input.decodeStringElement(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  obedienceTextArticle = input.decodeStringElement(desc, 2);
                  seenMask |= 4;
                  break;
               case 3:
                  barkingTextArticle = input.decodeStringElement(desc, 3);
                  seenMask |= 8;
                  break;
               default:
                  // Any index outside 0 to 3 stops decoding.
                  throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before construction. A missing-field exception from the
         // constructor therefore comes after the decoder has consumed the whole object.
         input.endStructure(desc);
         // Fields that were never read stay null here. Only the mask decides whether the
         // constructor calls throwMissingFieldException.
         return new ArticleDataEntity(seenMask, (List)articles, bitingTextArticle, obedienceTextArticle, barkingTextArticle, null);
      }

      @Override
      public void serialize(Encoder encoder, ArticleDataEntity value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         // beginStructure and endStructure surround writeSelf so the format can mark where the
         // object starts and ends around its four elements.
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         ArticleDataEntity.writeSelf(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      private ArticleDataSerializer() {
      }
   }

   public static final class Companion {
      public final KSerializer<ArticleDataEntity> serializer() {
         // Returns the same singleton every time; no per-call state is created.
         return ArticleDataEntity.ArticleDataSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
