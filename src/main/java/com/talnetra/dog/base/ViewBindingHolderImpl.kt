package com.talnetra.dog.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Keeps a binding until the lifecycle it was bound with is destroyed. */
class ViewBindingHolderImpl<T : ViewBinding> {
    private var binding: T? = null
    private var tag: String? = null

    fun bindView(binding: T, lifecycle: Lifecycle, simpleTag: String?, binder: (T.() -> Unit)?): View {
        this.binding = binding
        tag = simpleTag
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                this@ViewBindingHolderImpl.binding = null
            }
        })
        binder?.invoke(binding)
        return binding.root
    }

    fun bind(binder: T.() -> Unit): T =
        (binding ?: throw IllegalStateException("$tag: the binding is used outside of its view's lifetime"))
            .apply(binder)
}
