/*
 * Feeds a RecyclerView with InfoItem pages. Each row is inflated from ItemInfoBinding and filled
 * with the item's image and title resources.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/** One page of the carousel of what premium gives. */
data class InfoItem(@DrawableRes val image: Int, @StringRes val title: Int)

class InfoAdapter(context: Context) : RecyclerView.Adapter<InfoAdapter.InfoVH>() {
    /**
     * Made once from the constructor's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)
    private var items: List<InfoItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<InfoItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoVH(ItemInfoBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: InfoVH, position: Int) {
        // Both fields are resource IDs, hence setImageResource and the int overload of setText.
        holder.binding.image.setImageResource(items[position].image)
        holder.binding.title.setText(items[position].title)
    }

    override fun getItemCount() = items.size

    class InfoVH(val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
