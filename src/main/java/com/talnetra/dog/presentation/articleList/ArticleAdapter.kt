/*
 * Shows a RecyclerView list that mixes article rows with native ad rows, picking one of two
 * holders from each item's viewType. onCreateViewHolder builds the holder for a type, and
 * onBindViewHolder passes the item at a position to that holder's bind, which ignores items of the
 * other kind. DiffCallback lets ListAdapter work out row changes when a new list is submitted. It
 * compares wrapped values to decide identity and compares titles to decide whether an article row
 * needs redrawing. Taps on an article row go to the itemClick lambda supplied by the caller.
 */
package com.talnetra.dog.presentation.articleList

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.domain.models.Article
import unnamed.ItemAdBinding
import unnamed.ItemArticleBinding
import unnamed.ListItem
import unnamed.NativeAdHelper
import unnamed.onClick

class ArticleAdapter(
    context: Context,
    private val itemClick: (Article) -> Unit,
) : ListAdapter<ListItem<Article>, ArticleAdapter.BaseViewHolder>(DiffCallback) {

    /**
     * Built once from the constructor's context and reused for every inflate, so the context
     * itself is not kept as a field.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * View type 1 must map to ListItem.Content and 2 to ListItem.Ad, matching ListItem.viewType;
     * any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            1 -> ArticleVH(ItemArticleBinding.inflate(inflater, parent, false))
            2 -> AdViewHolder(ItemAdBinding.inflate(inflater, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem reads from the list most recently given to submitList.
        holder.bind(getItem(position), position)
    }

    /**
     * onCreateViewHolder accepts only 1 or 2 here, so an item whose viewType is 3 would make it
     * throw.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ListItem<Article>, position: Int)
    }

    inner class ArticleVH(private val itemBinding: ItemArticleBinding) :
        BaseViewHolder(itemBinding.root) {
        override fun bind(item: ListItem<Article>, position: Int) {
            if (item is ListItem.Content) {
                val article = item.value
                // The listener is set again on every bind, so a recycled holder reports the
                // article it currently shows, not one it showed before.
                itemBinding.root.onClick { itemClick(article) }
                itemBinding.title.text = article.title
            }
        }
    }

    inner class AdViewHolder(private val binding: ItemAdBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(item: ListItem<Article>, position: Int) {
            if (item is ListItem.Ad) {
                val ad = item.value
                NativeAdHelper.populate(ad, binding.root)
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<ListItem<Article>>() {

        /**
         * Row identity here depends on equals of the wrapped values, which this lint check flags;
         * pairs of different kinds fall back to comparing the whole ListItem.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(
            oldItem: ListItem<Article>,
            newItem: ListItem<Article>,
        ): Boolean {
            return when {
                oldItem is ListItem.Content && newItem is ListItem.Content -> {
                    oldItem.value == newItem.value
                }

                oldItem is ListItem.Ad && newItem is ListItem.Ad -> oldItem.value == newItem.value
                else -> oldItem == newItem
            }
        }

        override fun areContentsTheSame(
            oldItem: ListItem<Article>,
            newItem: ListItem<Article>,
        ): Boolean {
            return when {
                oldItem is ListItem.Content && newItem is ListItem.Content -> {
                    // Only the title is compared because it is the only article field ArticleVH
                    // displays, so other changes in Article cause no redraw.
                    oldItem.value.title == newItem.value.title
                }

                oldItem is ListItem.Ad && newItem is ListItem.Ad -> oldItem.value == newItem.value
                else -> oldItem == newItem
            }
        }
    }
}
