/*
 * Lists ProductItems in a RecyclerView. Each ItemProductBinding row shows a title, a price and the
 * selection state, and taps go to the click callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The products on sale; a tap hands the product and its position to [click]. */
class ProductAdapter(
    context: Context,
    private val click: (ProductItem, Int) -> Unit,
) : RecyclerView.Adapter<ProductAdapter.ProductVH>() {
    private val inflater = LayoutInflater.from(context)
    private var items: List<ProductItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<ProductItem>) {
        items = list
        // The whole list is replaced and every row rebinds.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductVH(ItemProductBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        val product = items[position]
        // Until the store's details arrive, the row shows the raw SKU as its title and an empty
        // price.
        holder.binding.tvTitle.text = product.skuDetails?.title ?: product.sku
        holder.binding.tvPrice.text = product.skuDetails?.price
        holder.binding.root.isSelected = product.isSelected
        // The position is read when the row is tapped, not when it is bound, so it follows later
        // moves. It is NO_POSITION (-1) if the row has left the adapter.
        holder.binding.root.setOnClickListener { click(product, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size

    class ProductVH(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root)
}
