package unnamed

import androidx.lifecycle.LifecycleObserver

/**
 * An observer of a lifecycle through @OnLifecycleEvent methods; with no generated adapter, lifecycle calls them by
 * reflection.
 */
interface Scoped : LifecycleObserver
