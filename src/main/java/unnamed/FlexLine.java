/*
 * Mutable record of one flex line: index range and item count, main size, margins, paddings, wrap
 * flag and the items it holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {
    public int mainSize;
    public int firstIndex;
    public int lastIndex;
    public int itemCount;
    /**
     * Starts at -1 until a line index is assigned.
     */
    public int lineIndex = -1;
    public int margin;
    public boolean wrapped;
    public int crossMargin;
    public int paddingStart;
    public int paddingEnd;
    public final List<FlexItem> items = new ArrayList<>();
    /**
     * Null until an index array is assigned.
     */
    public int[] itemIndices = null;
    public FlexItem firstItem;

    public int getLastIndex() {
        return this.lastIndex;
    }

    public int getMainSize() {
        return this.mainSize;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public int getFirstIndex() {
        return this.firstIndex;
    }
}
