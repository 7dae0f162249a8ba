package unnamed;

/**
 * Stands in for flexbox's package-private FlexItem: one child laid out in a FlexLine.
 */
public interface FlexItem {
}
