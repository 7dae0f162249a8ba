package unnamed

/** What BillingRepository asks the app: the products on sale, and whom to tell of a purchase. */
interface BillingDelegate {
    fun onPurchased(product: ProductItem)
    fun products(): List<ProductItem>
    fun subscriptions(): List<ProductItem>
}
