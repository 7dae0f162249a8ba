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
import unnamed.zs;

/**
 * Holds three FoodEntity lists, serialized under the keys safe, harmful and careful. All three are
 * required.
 */
@cy0
public final class FoodDataEntity {
   public static final FoodDataEntity.Companion Companion = new FoodDataEntity.Companion((in)null);
   public final List<FoodEntity> safeItems;
   public final List<FoodEntity> harmfulItems;
   public final List<FoodEntity> carefulItems;

   // Used by the serializer; seen1 holds one bit per field that was read.
   public FoodDataEntity(int seen1, List safeItems, List harmfulItems, List carefulItems, dy0 marker) {
      // Bit 1 is safeItems, 2 is harmfulItems and 4 is carefulItems, so 7 means all three were
      // read. For example, a missing harmful list gives 5; 5 & 7 is not 7, so ko0.a gets 5, 7 and
      // the descriptor.
      if (7 != (seen1 & 7)) {
         ko0.a(seen1, 7, FoodDataEntity.FoodDataSerializer.INSTANCE.a());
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
         if (!j70.a(this.safeItems, entity.safeItems)) {
            return false;
         } else if (!j70.a(this.harmfulItems, entity.harmfulItems)) {
            return false;
         } else if (!j70.a(this.carefulItems, entity.carefulItems)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // All three lists are dereferenced, so hashing needs each one non-null. The result depends
      // on the order of elements within each list.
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
    * descriptor order and the cases in c.
    */
   public static final void writeSelf(FoodDataEntity self, mf output, vx0 serialDesc) {
      j70.e(self, "self");
      j70.e(output, "output");
      j70.e(serialDesc, "serialDesc");
      FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
      output.z(serialDesc, 0, new h5<>(itemSerializer), self.safeItems);
      output.z(serialDesc, 1, new h5<>(itemSerializer), self.harmfulItems);
      output.z(serialDesc, 2, new h5<>(itemSerializer), self.carefulItems);
   }

   public static final class FoodDataSerializer implements e20<FoodDataEntity> {
      public static final FoodDataEntity.FoodDataSerializer INSTANCE;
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
         FoodDataEntity.FoodDataSerializer instance = new FoodDataEntity.FoodDataSerializer();
         INSTANCE = instance;
         // The keys safe, harmful and careful differ from the field names. The count 3 must equal
         // the number of addElement calls. INSTANCE is set first because the descriptor is given
         // it.
         PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.data.entities.FoodDataEntity", instance, 3);
         generated.addElement("safe", false);
         generated.addElement("harmful", false);
         generated.addElement("careful", false);
         descriptor = generated;
      }

      @Override
      public la0<?>[] d() {
         // Returns one list wrapper per element, in descriptor order.
         FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
         return new la0[]{new h5<>(itemSerializer), new h5<>(itemSerializer), new h5<>(itemSerializer)};
      }

      @Override
      public FoodDataEntity c(wj decoder) {
         j70.e(decoder, "decoder");
         vx0 desc = this.a();
         lf input = decoder.c(desc);
         Object safeItems = null;
         Object harmfulItems = null;
         Object carefulItems = null;
         // One bit per field that was read.
         int seenMask = 0;
         boolean sequential = input.x();
         // This branch reads the three lists in index order and sets the mask to 7 directly.
         if (sequential) {
            FoodEntity.FoodSerializer itemSerializer = FoodEntity.FoodSerializer.INSTANCE;
            safeItems = input.n(desc, 0, new h5<>(itemSerializer), null);
            harmfulItems = input.n(desc, 1, new h5<>(itemSerializer), null);
            carefulItems = input.n(desc, 2, new h5<>(itemSerializer), null);
            seenMask = 7;
         } else {
            boolean reading = true;

            while(reading) {
               // Index -1 ends the loop and any index outside 0 to 2 throws UnknownFieldException.
               // A repeated index sets the same bit again.
               int index = input.i(desc);
               switch(index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  // Each case passes back the list already held for its index, which is null on
                  // the first read.
                  safeItems = input.n(desc, 0, new h5<>(FoodEntity.FoodSerializer.INSTANCE), safeItems);
                  seenMask |= 1;
                  break;
               case 1:
                  harmfulItems = input.n(desc, 1, new h5<>(FoodEntity.FoodSerializer.INSTANCE), harmfulItems);
                  seenMask |= 2;
                  break;
               case 2:
                  carefulItems = input.n(desc, 2, new h5<>(FoodEntity.FoodSerializer.INSTANCE), carefulItems);
                  seenMask |= 4;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }
         }

         input.b(desc);
         // The casts are unchecked. Lists that were never read stay null, and only the mask
         // decides whether the constructor calls ko0.a.
         return new FoodDataEntity(seenMask, (List)safeItems, (List)harmfulItems, (List)carefulItems, null);
      }

      @Override
      public void e(zs encoder, FoodDataEntity value) {
         j70.e(encoder, "encoder");
         j70.e(value, "value");
         vx0 serialDesc = this.a();
         mf output = encoder.c(serialDesc);
         FoodDataEntity.writeSelf(value, output, serialDesc);
         output.b(serialDesc);
      }

      private FoodDataSerializer() {
      }
   }

   public static final class Companion {
      public final la0<FoodDataEntity> serializer() {
         return FoodDataEntity.FoodDataSerializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(in marker) {
         this();
      }
   }
}
