package com.data.entities;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.cy0;
import unnamed.dy0;
import unnamed.e20;
import unnamed.h5;
import unnamed.in;
import unnamed.j70;
import unnamed.ko0;
import unnamed.la0;
import unnamed.lf;
import unnamed.mf;
import unnamed.vx0;
import unnamed.wj;
import unnamed.y11;
import unnamed.zs;

/**
 * Holds a list of articles and three text fields. All four are required when read through
 * ArticleDataSerializer.
 */
@cy0
public final class ArticleDataEntity {
   public static final ArticleDataEntity.Companion Companion = new ArticleDataEntity.Companion((in)null);
   public final List<ArticleEntity> articles;
   public final String bitingTextArticle;
   public final String obedienceTextArticle;
   public final String barkingTextArticle;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public ArticleDataEntity(int seen1, List articles, String bitingTextArticle, String obedienceTextArticle, String barkingTextArticle, dy0 marker) {
      // Bits 1, 2, 4 and 8 stand for fields 0 to 3, so 15 means all four were read. For example,
      // without barking_text_article the mask is 7; 7 & 15 is not 15, so ko0.a gets 7, 15 and the
      // descriptor. Bits above 15 are masked off.
      if (15 != (seen1 & 15)) {
         ko0.a(seen1, 15, ArticleDataEntity.ArticleDataSerializer.INSTANCE.a());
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
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleDataEntity)) {
         return false;
      } else {
         ArticleDataEntity entity = (ArticleDataEntity)other;
         if (!j70.a(this.articles, entity.articles)) {
            return false;
         } else if (!j70.a(this.bitingTextArticle, entity.bitingTextArticle)) {
            return false;
         } else if (!j70.a(this.obedienceTextArticle, entity.obedienceTextArticle)) {
            return false;
         } else if (!j70.a(this.barkingTextArticle, entity.barkingTextArticle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // All four fields are dereferenced, so hashing needs every one of them non-null. Reordering
      // these lines changes the hash.
      int result = this.articles.hashCode();
      result = result * 31 + this.bitingTextArticle.hashCode();
      result = result * 31 + this.obedienceTextArticle.hashCode();
      result = result * 31 + this.barkingTextArticle.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "ArticleDataEntity(articles=" + this.articles + ", bitingTextArticle=" + this.bitingTextArticle + ", obedienceTextArticle=" + this.obedienceTextArticle + ", barkingTextArticle=" + this.barkingTextArticle + ")";
   }

   /**
    * Indices 0 to 3 here must match the addElement order in the descriptor and the cases in c.
    */
   public static final void writeSelf(ArticleDataEntity self, mf output, vx0 serialDesc) {
      j70.e(self, "self");
      j70.e(output, "output");
      j70.e(serialDesc, "serialDesc");
      output.z(serialDesc, 0, new h5<>(ArticleEntity.ArticleSerializer.INSTANCE), self.articles);
      output.u(serialDesc, 1, self.bitingTextArticle);
      output.u(serialDesc, 2, self.obedienceTextArticle);
      output.u(serialDesc, 3, self.barkingTextArticle);
   }

   public static final class ArticleDataSerializer implements e20<ArticleDataEntity> {
      public static final ArticleDataEntity.ArticleDataSerializer INSTANCE;
      public static final vx0 descriptor;

      @Override
      public la0<?>[] b() {
         return e20.a.a(this);
      }

      @Override
      public vx0 a() {
         return descriptor;
      }

      static {
         ArticleDataEntity.ArticleDataSerializer instance = new ArticleDataEntity.ArticleDataSerializer();
         INSTANCE = instance;
         // INSTANCE is assigned before the descriptor is built because the descriptor is given the
         // instance. The count 4 must equal the number of addElement calls below.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.ArticleDataEntity", instance, 4);
         // The serialized keys use underscores and differ from the Java field names. false marks
         // each element as not optional, which matches the constructor requiring all four bits.
         generated.addElement("articles", false);
         generated.addElement("biting_text_article", false);
         generated.addElement("obedience_text_article", false);
         generated.addElement("barking_text_article", false);
         descriptor = generated;
      }

      @Override
      public la0<?>[] d() {
         // One entry per element in descriptor order: the article list wrapper, then y11.a for
         // each of the three text elements.
         return new la0[]{new h5<>(ArticleEntity.ArticleSerializer.INSTANCE), y11.a, y11.a, y11.a};
      }

      @Override
      public ArticleDataEntity c(wj decoder) {
         j70.e(decoder, "decoder");
         vx0 desc = this.a();
         lf input = decoder.c(desc);
         Object articles = null;
         String bitingTextArticle = null;
         String obedienceTextArticle = null;
         String barkingTextArticle = null;
         // One bit per field that was read.
         int seenMask = 0;
         boolean sequential = input.x();
         // This branch reads indices 0 to 3 in order and sets the mask to 15 directly, without
         // checking each field on its own.
         if (sequential) {
            List articleList = (List)input.n(desc, 0, new h5<>(ArticleEntity.ArticleSerializer.INSTANCE), null);
            bitingTextArticle = input.k(desc, 1);
            obedienceTextArticle = input.k(desc, 2);
            barkingTextArticle = input.k(desc, 3);
            articles = articleList;
            seenMask = 15;
         } else {
            boolean reading = true;

            while(reading) {
               // Index -1 ends the loop and any index outside 0 to 3 throws UnknownFieldException.
               // A repeated index sets the same bit again, and the later string replaces the
               // earlier one.
               int index = input.i(desc);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // Passes back the list already held for index 0, which is null on the first
                  // read.
                  articles = input.n(desc, 0, new h5<>(ArticleEntity.ArticleSerializer.INSTANCE), articles);
                  seenMask |= 1;
                  break;
               case 1:
                  bitingTextArticle = input.k(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  obedienceTextArticle = input.k(desc, 2);
                  seenMask |= 4;
                  break;
               case 3:
                  barkingTextArticle = input.k(desc, 3);
                  seenMask |= 8;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.b(desc);
         // Fields that were never read stay null here. Only the mask decides whether the
         // constructor calls ko0.a.
         return new ArticleDataEntity(seenMask, (List)articles, bitingTextArticle, obedienceTextArticle, barkingTextArticle, null);
      }

      @Override
      public void e(zs encoder, ArticleDataEntity value) {
         j70.e(encoder, "encoder");
         j70.e(value, "value");
         vx0 serialDesc = this.a();
         mf output = encoder.c(serialDesc);
         ArticleDataEntity.writeSelf(value, output, serialDesc);
         output.b(serialDesc);
      }

      private ArticleDataSerializer() {
      }
   }

   public static final class Companion {
      public final la0<ArticleDataEntity> serializer() {
         return ArticleDataEntity.ArticleDataSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(in marker) {
         this();
      }
   }
}
