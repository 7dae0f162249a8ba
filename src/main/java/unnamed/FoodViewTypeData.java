/*
 * Immutable holder that groups food list items into safe, harmful and careful lists, with value
 * equality over all three. equals, hashCode and toString follow the order safe, harmful, careful,
 * so two instances match only when each pair of lists is equal.
 */
package unnamed;

import com.domain.models.Food;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FoodViewTypeData {

    public final List<ListItem<Food>> safeItems;
    public final List<ListItem<Food>> harmfulItems;
    public final List<ListItem<Food>> carefulItems;

    public FoodViewTypeData(List<? extends ListItem<Food>> safeItems,
                            List<? extends ListItem<Food>> harmfulItems,
                            List<? extends ListItem<Food>> carefulItems) {
        // Each list must be non-null; Intrinsics throws, naming the offending parameter.
        Intrinsics.checkNotNullParameter(safeItems, "safeItems");
        Intrinsics.checkNotNullParameter(harmfulItems, "harmfulItems");
        Intrinsics.checkNotNullParameter(carefulItems, "carefulItems");
        // The casts only narrow the wildcard type; the caller's list objects are stored as they
        // are, so later changes to them show through here.
        this.safeItems = (List<ListItem<Food>>) safeItems;
        this.harmfulItems = (List<ListItem<Food>>) harmfulItems;
        this.carefulItems = (List<ListItem<Food>>) carefulItems;
    }

    public final List<ListItem<Food>> getCarefulItems() {
        return carefulItems;
    }

    public final List<ListItem<Food>> getHarmfulItems() {
        return harmfulItems;
    }

    public final List<ListItem<Food>> getSafeItems() {
        return safeItems;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FoodViewTypeData)) {
            return false;
        }
        FoodViewTypeData that = (FoodViewTypeData) other;
        if (!Intrinsics.areEqual(this.safeItems, that.safeItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.harmfulItems, that.harmfulItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carefulItems, that.carefulItems)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three list hashes as (safe*31 + harmful)*31 + careful in int arithmetic;
        // for hashes 1, 2 and 3 this gives 33, then 33*31 + 3 = 1026.
        int result = this.safeItems.hashCode();
        result = result * 31 + this.harmfulItems.hashCode();
        result = result * 31 + this.carefulItems.hashCode();
        return result;
    }

    public String toString() {
        return "FoodViewTypeData(safeItems=" + this.safeItems +
                ", harmfulItems=" + this.harmfulItems +
                ", carefulItems=" + this.carefulItems + ")";
    }
}
