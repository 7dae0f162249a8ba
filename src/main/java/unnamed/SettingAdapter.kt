/*
 * Shows the settings rows in a RecyclerView, each with an icon and a title taken from its model,
 * and hands the model of a tapped row to the callback. ListAdapter diffs each submitted list with
 * DiffCallback, which pairs old and new rows by their type.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talnetra.dog.presentation.home.SettingModel

/** The rows of the settings list; a tap hands its row to [click]. */
class SettingAdapter(
    context: Context?,
    private val click: (SettingModel) -> Unit,
) : ListAdapter<SettingModel, SettingAdapter.SettingVH>(DiffCallback) {

    /**
     * A null context fails here, when the adapter is built, with IllegalArgumentException.
     */
    private val inflater = LayoutInflater.from(requireNotNull(context))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SettingVH(ItemSettingBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: SettingVH, position: Int) {
        val item = getItem(position)
        holder.binding.icon.setImageResource(item.icon)
        holder.binding.title.setText(item.title)
        // A tap within 500 ms of the last handled one is dropped. Each bind installs a new
        // listener, so that timer starts over whenever a holder is rebound.
        holder.binding.root.onClick { click(item) }
    }

    class SettingVH(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    private object DiffCallback : DiffUtil.ItemCallback<SettingModel>() {
        /**
         * Rows of the same type count as one row that moved or changed, and equality then decides
         * whether it is redrawn.
         */
        override fun areItemsTheSame(oldItem: SettingModel, newItem: SettingModel) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: SettingModel, newItem: SettingModel) = oldItem == newItem
    }
}
