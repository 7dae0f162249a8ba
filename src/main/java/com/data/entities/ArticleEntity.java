package com.data.entities;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.cy0;
import unnamed.dy0;
import unnamed.e20;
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
 * Holds a title and content pair. Both are required when read through ArticleSerializer.
 */
@cy0
public final class ArticleEntity {
   public static final ArticleEntity.Companion Companion = new ArticleEntity.Companion((in)null);
   public final String title;
   public final String content;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public ArticleEntity(int seen1, String title, String content, dy0 marker) {
      // Bit 1 is title and bit 2 is content, so 3 means both were read. For example, reading only
      // content gives 2; 2 & 3 is not 3, so ko0.a gets 2, 3 and the descriptor.
      if (3 != (seen1 & 3)) {
         ko0.a(seen1, 3, ArticleEntity.ArticleSerializer.INSTANCE.a());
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
      if (this == other) {
         return true;
      } else if (!(other instanceof ArticleEntity)) {
         return false;
      } else {
         ArticleEntity entity = (ArticleEntity)other;
         if (!j70.a(this.title, entity.title)) {
            return false;
         } else if (!j70.a(this.content, entity.content)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Both fields are dereferenced, so hashing needs a non-null title and content.
      int result = this.title.hashCode();
      result = result * 31 + this.content.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "ArticleEntity(title=" + this.title + ", content=" + this.content + ")";
   }

   /**
    * Indices 0 and 1 must match the addElement order in the descriptor and the cases in c.
    */
   public static final void writeSelf(ArticleEntity self, mf output, vx0 serialDesc) {
      j70.e(self, "self");
      j70.e(output, "output");
      j70.e(serialDesc, "serialDesc");
      output.u(serialDesc, 0, self.title);
      output.u(serialDesc, 1, self.content);
   }

   public static final class ArticleSerializer implements e20<ArticleEntity> {
      public static final ArticleEntity.ArticleSerializer INSTANCE;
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
         ArticleEntity.ArticleSerializer instance = new ArticleEntity.ArticleSerializer();
         INSTANCE = instance;
         // INSTANCE is assigned first because the descriptor is given the instance. The count 2
         // must equal the number of addElement calls.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.ArticleEntity", instance, 2);
         generated.addElement("title", false);
         generated.addElement("content", false);
         descriptor = generated;
      }

      @Override
      public la0<?>[] d() {
         return new la0[]{y11.a, y11.a};
      }

      @Override
      public ArticleEntity c(wj decoder) {
         j70.e(decoder, "decoder");
         vx0 desc = this.a();
         lf input = decoder.c(desc);
         String title = null;
         String content = null;
         // One bit per field that was read.
         int seenMask = 0;
         boolean sequential = input.x();
         // This branch reads both fields in index order and sets the mask to 3 directly.
         if (sequential) {
            title = input.k(desc, 0);
            content = input.k(desc, 1);
            seenMask = 3;
         } else {
            boolean reading = true;

            while(reading) {
               // Index -1 ends the loop and any index other than 0 or 1 throws
               // UnknownFieldException. A repeated index overwrites the earlier string.
               int index = input.i(desc);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  title = input.k(desc, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  content = input.k(desc, 1);
                  seenMask |= 2;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.b(desc);
         // Fields that were never read stay null. Only the mask decides whether the constructor
         // calls ko0.a.
         return new ArticleEntity(seenMask, title, content, null);
      }

      @Override
      public void e(zs encoder, ArticleEntity value) {
         j70.e(encoder, "encoder");
         j70.e(value, "value");
         vx0 serialDesc = this.a();
         mf output = encoder.c(serialDesc);
         ArticleEntity.writeSelf(value, output, serialDesc);
         output.b(serialDesc);
      }

      private ArticleSerializer() {
      }
   }

   public static final class Companion {
      public final la0<ArticleEntity> serializer() {
         return ArticleEntity.ArticleSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(in marker) {
         this();
      }
   }
}
