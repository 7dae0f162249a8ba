/*
 * Shows a grid of sound tiles mixed with native ad rows, built from a list of ListItem<Sound>.
 * Each item's viewType picks its holder in onCreateViewHolder, and a full bind goes through
 * ItemViewHolder.bind. When a new list is submitted, DiffCallback compares it with the old one. If
 * only a sound's unlock flag changed, getChangePayload yields true, and the payload overload of
 * onBindViewHolder updates just the premium badge without reloading the name or image.
 */
package com.talnetra.dog.presentation.sounds

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.domain.models.Sound
import unnamed.ItemAdBinding
import unnamed.NativeAdHelper
import unnamed.ListItem
import unnamed.SoundItemBinding
import unnamed.onClick

class SoundsAdapter(
    context: Context,
    private val glide: RequestManager,
    private val itemClick: (Sound) -> Unit,
) : ListAdapter<ListItem<Sound>, SoundsAdapter.ItemViewHolder>(DiffCallback) {

    private val inflater = LayoutInflater.from(context)

    /**
     * An empty payload list falls through to a full bind. A first payload of true means only the
     * unlock state changed, so only the badge is touched.
     */
    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] as? Boolean == true) {
            // The payload only flags the change, so the new unlock state is read from the item now
            // at this position.
            val itemToUpdate = getItem(position)
            if (itemToUpdate is ListItem.Content) {
                (holder as? SoundVH)?.updatePremiumBadge(itemToUpdate.value.isUnlocked)
            }
        }
    }

    // View type 1 is a sound item, 2 is a native ad
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Any view type other than 1 or 2 throws, so every submitted item must report one of
        // these.
        return when (viewType) {
            1 -> SoundVH(SoundItemBinding.inflate(inflater, parent, false))
            2 -> AdViewHolder(ItemAdBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    /**
     * Full bind, reached directly or through the super call when there are no payloads.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /**
     * The view type comes straight from the item, so this method, onCreateViewHolder and the
     * fragment's span lookup must agree on 1 and 2.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    inner class SoundVH(private val itemBinding: SoundItemBinding) :
        ItemViewHolder(itemBinding.root) {

        init {
            // The listener is set once per holder in init rather than in bind, so a recycled
            // holder keeps a single listener.
            itemBinding.root.onClick {
                // The position is read at click time, not bind time, so the click maps to the item
                // now at that row; a row the list is removing has no position and is ignored.
                when (val item = currentList.getOrNull(bindingAdapterPosition)) {
                    is ListItem.Content -> itemClick(item.value)
                    else -> Unit
                }
            }
        }

        /**
         * Items that are not Content leave the holder untouched.
         */
        override fun bind(item: ListItem<Sound>, position: Int) {
            if (item is ListItem.Content) {

                item.value.apply {
                    itemBinding.tvName.text = name

                    glide.load(Uri.parse("file:///android_asset/dog_images/${rawName}.jpeg"))
                        .thumbnail(0.5f)
                        .into(itemBinding.ivImage)

                    // The badge is set on every full bind, so a recycled tile never keeps the
                    // previous sound's state.
                    updatePremiumBadge(item.value.isUnlocked)
                }
            }
        }

        /**
         * A locked sound shows the badge. An unlocked one removes it from the layout with GONE.
         */
        fun updatePremiumBadge(isUnlocked: Boolean) {
            itemBinding.ivPremium.visibility = if (isUnlocked) View.GONE else View.VISIBLE
        }
    }

    inner class AdViewHolder(private val binding: ItemAdBinding) :
        ItemViewHolder(binding.root) {

        override fun bind(item: ListItem<Sound>, position: Int) {
            if (item is ListItem.Ad) {
                NativeAdHelper.populate(item.value, binding.root)
            }
        }
    }

    /**
     * Common base so the adapter can hold both sound and ad holders.
     */
    abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem<Sound>, position: Int)
    }

    private object DiffCallback : DiffUtil.ItemCallback<ListItem<Sound>>() {

        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(
            oldItem: ListItem<Sound>,
            newItem: ListItem<Sound>
        ): Boolean = if (oldItem is ListItem.Content && newItem is ListItem.Content) {
            // Sound items count as the same item when their raw names are equal.
            oldItem.value.rawName == newItem.value.rawName
        } else if (oldItem is ListItem.Ad && newItem is ListItem.Ad) {
            // Ads count as the same item only when their values are equal.
            oldItem.value == newItem.value
        } else {
            // A sound paired with an ad, or any other mix, falls back to comparing the whole
            // ListItem.
            oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ListItem<Sound>,
            newItem: ListItem<Sound>
        ): Boolean = if (oldItem is ListItem.Content && newItem is ListItem.Content) {
            // The whole values are compared, so a flipped unlock flag alone is a content
            // change.
            oldItem.value == newItem.value
        } else if (oldItem is ListItem.Ad && newItem is ListItem.Ad) {
            oldItem.value == newItem.value
        } else {
            oldItem == newItem
        }

        /**
         * For two sounds the payload is true exactly when the unlock flag flipped. For ads and
         * mixed pairs it defers to the default payload, which leads to a full rebind.
         */
        override fun getChangePayload(oldItem: ListItem<Sound>, newItem: ListItem<Sound>) =
            if (oldItem is ListItem.Content && newItem is ListItem.Content) {
                oldItem.value.isUnlocked != newItem.value.isUnlocked
            } else if (oldItem is ListItem.Ad && newItem is ListItem.Ad) {
                super.getChangePayload(oldItem, newItem)
            } else {
                super.getChangePayload(oldItem, newItem)
            }
    }
}
