package unnamed;

/**
 * Stands in for cardview's package-private CardViewDelegate: the card a CardViewImpl call applies to.
 */
public interface CardViewDelegate {
}
