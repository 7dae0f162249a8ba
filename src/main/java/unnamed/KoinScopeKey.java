package unnamed;

/**
 * Stands in for an obfuscated Koin type with no public name: the key a Koin scope is made for.
 */
public interface KoinScopeKey {
}
