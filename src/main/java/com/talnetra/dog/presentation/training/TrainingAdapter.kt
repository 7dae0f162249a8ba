/*
 * RecyclerView adapter that shows a mixed list of training rows and native ad rows, each wrapped
 * in a ListItem. getItemViewType reads the item's own viewType, onCreateViewHolder turns 1 into a
 * TrainingVH and 2 into a NativeAdViewHolder, and onBindViewHolder hands the item at that position
 * to the holder's bind. Training rows accept either a TrainingConstant, whose picture comes from
 * bundled assets, or a Training, whose image is loaded as given. Tapping a row passes the
 * unwrapped value to itemClick. ItemDiffCallback lets ListAdapter work out list updates by
 * comparing the wrapped values.
 */
package com.talnetra.dog.presentation.training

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
import com.data.constants.TrainingConstant
import com.domain.models.Training
import unnamed.ItemAdBinding
import unnamed.ItemTrainingBinding
import unnamed.ListItem
import unnamed.NativeAdHelper
import unnamed.onClick

class TrainingAdapter(
    context: Context,
    private val glide: RequestManager,
    private val itemClick: (Any) -> Unit
) : ListAdapter<ListItem<Any>, TrainingAdapter.BaseViewHolder>(ItemDiffCallback) {

    /**
     * Created once from the constructor context and reused to inflate every row.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Create Base View holder
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem<Any>, position: Int)
    }

    inner class TrainingVH(private val itemBinding: ItemTrainingBinding) :
        BaseViewHolder(itemBinding.root) {
        override fun bind(item: ListItem<Any>, position: Int) {
            if (item is ListItem.Content<*>) {
                val training = item.value
                // The value is tested by type. A value that is neither TrainingConstant nor
                // Training leaves the row's views as they were.
                when (training) {
                    is TrainingConstant -> {
                        // The click listener is set again on every bind, so a recycled holder
                        // reports the item it currently shows rather than an earlier one.
                        itemBinding.root.onClick {
                            itemClick(training)
                        }
                        itemBinding.title.text = training.title
                        itemBinding.description.text = training.description
                        glide.load(Uri.parse("file:///android_asset/training_images/${training.image}.jpeg"))
                            .thumbnail(0.5f)
                            .into(itemBinding.image)
                    }
                    is Training -> {
                        itemBinding.root.onClick {
                            itemClick(training)
                        }
                        itemBinding.title.text = training.name
                        itemBinding.description.text = training.description
                        // Training.image is passed straight to Glide, with no path built around
                        // it.
                        glide.load(training.image)
                            .thumbnail(0.5f)
                            .into(itemBinding.image)
                    }
                }
            }
        }
    }

    inner class NativeAdViewHolder(private val binding: ItemAdBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: ListItem<Any>, position: Int) {
            if (item is ListItem.Ad) {
                // The ad's views are filled in by NativeAdHelper from the wrapped ad value. Non-ad
                // items are ignored.
                NativeAdHelper.populate(item.value, binding.root)
            }
        }
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<ListItem<Any>>() {
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: ListItem<Any>, newItem: ListItem<Any>): Boolean = when {
            oldItem is ListItem.Content<*> && newItem is ListItem.Content<*> -> {
                oldItem.value == newItem.value
            }
            oldItem is ListItem.Ad && newItem is ListItem.Ad -> {
                oldItem.value == newItem.value
            }
            else -> oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ListItem<Any>, newItem: ListItem<Any>): Boolean = when {
            oldItem is ListItem.Content<*> && newItem is ListItem.Content<*> -> {
                // Only title or name is compared when both are TrainingConstant or both are
                // Training. A change to description or image alone is reported as unchanged, so
                // that row is not rebound.
                if (newItem.value is TrainingConstant && oldItem.value is TrainingConstant) {
                    (oldItem.value as TrainingConstant).title == (newItem.value as TrainingConstant).title
                } else {
                    (oldItem.value as Training).name == (newItem.value as Training).name
                }
            }
            oldItem is ListItem.Ad && newItem is ListItem.Ad -> {
                oldItem.value == newItem.value
            }
            else -> oldItem == newItem
        }
    }

    /**
     * Create View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only 1 (training row) and 2 (ad row) are accepted. getItemViewType passes
        // ListItem.viewType straight through, so any other value throws here.
        return when (viewType) {
            1 -> {
                val binding = ItemTrainingBinding.inflate(
                    inflater, parent, false
                )
                TrainingVH(binding)
            }
            2 -> {
                val binding = ItemAdBinding.inflate(
                    inflater, parent, false
                )
                NativeAdViewHolder(binding)
            }
            else -> error("Unknown view type: $viewType")
        }
    }

    /**
     * Binding
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The current item is fetched from ListAdapter's list at bind time and passed with its
        // position.
        holder.bind(getItem(position), position)
    }

    /**
     * Get view type
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType
}
