/*
 * Lists foods mixed with native ad rows. Each ListItem reports a viewType that picks the holder,
 * FoodVH for food content and AdViewHolder for ads, and DiffCallback lets ListAdapter compare
 * submitted lists so only changed rows rebind. Food taps go to the itemClick lambda.
 */
package com.talnetra.dog.presentation.food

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
import com.domain.models.Food
import unnamed.ItemAdBinding
import unnamed.ItemFoodBinding
import unnamed.ListItem
import unnamed.NativeAdHelper
import unnamed.onClick

class FoodAdapter(
    context: Context,
    private val glide: RequestManager,
    private val itemClick: (Food) -> Unit
) : ListAdapter<ListItem<Food>, FoodAdapter.BaseViewHolder>(DiffCallback) {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 builds a food row and 2 an ad row, and any other value throws. The numbers
        // ListItem.viewType returns must stay in step with these branches, because each holder's
        // bind silently skips items of the other kind.
        return when (viewType) {
            1 -> FoodVH(ItemFoodBinding.inflate(inflater, parent, false))
            2 -> AdViewHolder(ItemAdBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem<Food>, position: Int)
    }

    inner class FoodVH(private val itemBinding: ItemFoodBinding) : BaseViewHolder(itemBinding.root) {

        override fun bind(item: ListItem<Food>, position: Int) {
            if (item is ListItem.Content) {
                val food = item.value
                itemBinding.root.onClick { itemClick(food) }
                itemBinding.title.text = food.title
                glide.load(Uri.parse("file:///android_asset/food_images/" + food.image))
                    .thumbnail(0.5f)
                    .into(itemBinding.image)
            }
        }

    }

    inner class AdViewHolder(private val binding: ItemAdBinding) : BaseViewHolder(binding.root) {

        override fun bind(item: ListItem<Food>, position: Int) {
            if (item is ListItem.Ad) {
                val ad = item.value
                NativeAdHelper.populate(ad, binding.root)
            }
        }

    }

    object DiffCallback : DiffUtil.ItemCallback<ListItem<Food>>() {
        /**
         * Values are compared with equals, which lint cannot verify here, hence the suppression.
         * Items of different kinds fall back to comparing the wrappers.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListItem<Food>, newItem: ListItem<Food>): Boolean {
            return when {
                oldItem is ListItem.Content && newItem is ListItem.Content -> oldItem.value == newItem.value
                oldItem is ListItem.Ad && newItem is ListItem.Ad -> oldItem.value == newItem.value
                else -> oldItem == newItem
            }
        }

        override fun areItemsTheSame(oldItem: ListItem<Food>, newItem: ListItem<Food>): Boolean {
            return when {
                // Foods are identified by title alone, so two foods with the same title count as
                // one item. A changed image under the same title is treated as a content change of
                // that row.
                oldItem is ListItem.Content && newItem is ListItem.Content -> oldItem.value.title == newItem.value.title
                oldItem is ListItem.Ad && newItem is ListItem.Ad -> oldItem.value == newItem.value
                else -> oldItem == newItem
            }
        }
    }
}
