/*
 * Implements KoinComponentMapper from KoinScopeKey to a Koin Scope, with a no-argument constructor
 * and a static createScope.
 */
package unnamed;

import org.koin.core.scope.Scope;

public final class ScopeFactory implements KoinComponentMapper<KoinScopeKey, Scope> {

    // Always throws a NullPointerException.
    public static final Scope createScope(ScopeFactory factory) {
        throw null;
    }

    public ScopeFactory() {
    }

}
