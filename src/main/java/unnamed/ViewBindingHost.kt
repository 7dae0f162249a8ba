package unnamed

import androidx.viewbinding.ViewBinding

/** Something that holds a view binding while its view lives. */
interface ViewBindingHost<T : ViewBinding> {
    /** Returns the current binding after running [binder] on it; throws when no view exists. */
    fun bind(binder: T.() -> Unit = {}): T
}
