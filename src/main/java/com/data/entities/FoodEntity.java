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
 * Holds a title, image and article, all three stored as strings and all required when read through
 * FoodSerializer.
 */
@cy0
public final class FoodEntity {
   public static final FoodEntity.Companion Companion = new FoodEntity.Companion((in)null);
   public final String title;
   public final String image;
   public final String article;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public FoodEntity(int seen1, String title, String image, String article, dy0 marker) {
      // Bit 1 is title, 2 is image and 4 is article, so 7 means all three were read. For example,
      // a missing article gives 3; 3 & 7 is not 7, so ko0.a gets 3, 7 and the descriptor.
      if (7 != (seen1 & 7)) {
         ko0.a(seen1, 7, FoodEntity.FoodSerializer.INSTANCE.a());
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
         if (!j70.a(this.title, entity.title)) {
            return false;
         } else if (!j70.a(this.image, entity.image)) {
            return false;
         } else if (!j70.a(this.article, entity.article)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // All three fields are dereferenced, so hashing needs each one non-null.
      int result = this.title.hashCode();
      result = result * 31 + this.image.hashCode();
      result = result * 31 + this.article.hashCode();
      return result;
   }

   @Override
   public String toString() {
      return "FoodEntity(title=" + this.title + ", image=" + this.image + ", article=" + this.article + ")";
   }

   /**
    * Indices 0 to 2 must match the addElement order in the descriptor and the cases in c.
    */
   public static final void writeSelf(FoodEntity self, mf output, vx0 serialDesc) {
      j70.e(self, "self");
      j70.e(output, "output");
      j70.e(serialDesc, "serialDesc");
      output.u(serialDesc, 0, self.title);
      output.u(serialDesc, 1, self.image);
      output.u(serialDesc, 2, self.article);
   }

   public static final class FoodSerializer implements e20<FoodEntity> {
      public static final FoodEntity.FoodSerializer INSTANCE;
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
         FoodEntity.FoodSerializer instance = new FoodEntity.FoodSerializer();
         INSTANCE = instance;
         // INSTANCE is assigned first because the descriptor is given the instance. The count 3
         // must equal the number of addElement calls.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.FoodEntity", instance, 3);
         generated.addElement("title", false);
         generated.addElement("image", false);
         generated.addElement("article", false);
         descriptor = generated;
      }

      @Override
      public la0<?>[] d() {
         return new la0[]{y11.a, y11.a, y11.a};
      }

      @Override
      public FoodEntity c(wj decoder) {
         j70.e(decoder, "decoder");
         vx0 desc = this.a();
         lf input = decoder.c(desc);
         String title = null;
         String image = null;
         String article = null;
         // One bit per field that was read.
         int seenMask = 0;
         boolean sequential = input.x();
         // This branch reads the three strings in index order and sets the mask to 7 directly.
         if (sequential) {
            title = input.k(desc, 0);
            image = input.k(desc, 1);
            article = input.k(desc, 2);
            seenMask = 7;
         } else {
            boolean reading = true;

            while(reading) {
               // Index -1 ends the loop and any index outside 0 to 2 throws UnknownFieldException.
               // A repeated index overwrites the earlier string.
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
                  image = input.k(desc, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  article = input.k(desc, 2);
                  seenMask |= 4;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.b(desc);
         // Fields that were never read stay null. Only the mask decides whether the constructor
         // calls ko0.a.
         return new FoodEntity(seenMask, title, image, article, null);
      }

      @Override
      public void e(zs encoder, FoodEntity value) {
         j70.e(encoder, "encoder");
         j70.e(value, "value");
         vx0 serialDesc = this.a();
         mf output = encoder.c(serialDesc);
         FoodEntity.writeSelf(value, output, serialDesc);
         output.b(serialDesc);
      }

      private FoodSerializer() {
      }
   }

   public static final class Companion {
      public final la0<FoodEntity> serializer() {
         return FoodEntity.FoodSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(in marker) {
         this();
      }
   }
}
