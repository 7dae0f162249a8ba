package unnamed;

/**
 * Stands in for an obfuscated Koin type with no public name: maps a key to a value (a scope key to
 * its Scope in ScopeFactory).
 */
public interface KoinComponentMapper<K, V> {
}
