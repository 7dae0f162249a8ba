/*
 * Runs a subscription screen with a vertical product list, a horizontal info carousel with a page
 * indicator, a purchase button and links to the terms and privacy pages. The view model's live
 * data fills both adapters, and a non-null selected product opens a success dialog that closes the
 * screen. The carousel scrolls itself through one flow pipeline fed by two state flows:
 * autoScrollEnabled, which follows item availability and pause and resume, and infoScrollState,
 * which the scroll listener writes. Each user drag stops the scrolling and restarts it after a
 * timer. scrollPosition keeps the last counter value, so a restart goes on from the next card.
 */
package com.talnetra.dog.presentation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talnetra.dog.App
import com.talnetra.dog.extensions.concat
import com.talnetra.profit.extension.interval
import com.talnetra.dog.extensions.timer
import com.sentineldev.dogtranslator.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivitySubscriptionBinding
import unnamed.BaseActivity
import unnamed.InfoAdapter
import unnamed.InfoItem
import unnamed.Logger
import unnamed.ProductAdapter
import unnamed.ProductItem
import com.talnetra.dog.util.view.animatedbottombar.utils.dpToPx
import unnamed.enableEdgeToEdge
import unnamed.openPrivacyPolicy
import unnamed.openTermsOfService

class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>() {

    /**
     * The last counter value emitted by interval, which is taken modulo the item count at scroll
     * time. For example, a counter of 7 with 3 items scrolls to index 1.
     */
    private var scrollPosition = 0L

    private val viewModel: SubscriptionViewModel by viewModel()

    private val productAdapter by lazy {
        ProductAdapter(this) { _, position ->
            viewModel.selectProduct(position)
        }
    }

    private val infoAdapter by lazy {
        InfoAdapter(this)
    }

    /**
     * Stays false until a non-empty info list arrives, and is set again on each pause and resume.
     */
    private val autoScrollEnabled = MutableStateFlow(false)

    /**
     * -1 is not a RecyclerView scroll state, so the drag filter ignores this start value until the
     * listener writes a real one.
     */
    private val infoScrollState = MutableStateFlow(-1)

    /**
     * initView attaches the adapters and scroll listener before observeViewModel and the
     * auto-scroll pipeline start using them.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        initView()
        observeViewModel()
        setupIAPInfoViewAutoScroll()
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivitySubscriptionBinding =
        ActivitySubscriptionBinding.inflate(layoutInflater)

    private fun setupEdgeToEdge() {
        enableEdgeToEdge()

        // Push the back button below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
            val backButton = binding.backButton
            (backButton.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (backButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                insets.systemWindowInsetTop + dpToPx(12),
                0,
                0
            )
            // Returns the insets with the system window part consumed, so the back button margin
            // is applied here rather than again further down.
            insets.consumeSystemWindowInsets()
        }
    }

    private fun initView() {
        setupEdgeToEdge()

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.purchaseButton.setOnClickListener {
            viewModel.offerPurchase(this)
        }

        binding.termsOfServiceText.setOnClickListener {
            openTermsOfService {
                Toast.makeText(this, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show()
            }
        }

        binding.privacyPolicyText.setOnClickListener {
            openPrivacyPolicy {
                Toast.makeText(this, resources.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show()
            }
        }

        binding.productRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = productAdapter
            isNestedScrollingEnabled = false
        }

        binding.infoRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = infoAdapter
            // The indicator is attached once here, and submitInfoItems calls reattach whenever the
            // item list changes.
            binding.pageIndicator.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only SCROLL_STATE_DRAGGING is used downstream.
                    infoScrollState.value = newState
                }
            })
        }
    }

    private fun observeViewModel() {
        viewModel.infoItems.observe(this) { data ->
            submitInfoItems(data)
        }

        viewModel.productsWithSelection.observe(this) { data ->
            submitProducts(data)
        }

        viewModel.selectedProduct.observe(this) { data ->
            showPurchaseSuccessDialog(data)
        }
    }

    private fun setupIAPInfoViewAutoScroll() {
        // Both sources emit true or false, and the later flatMapLatest runs the scrolling interval
        // only on the latest true. Any false from either source therefore cancels the interval
        // that is running.
        merge(
            autoScrollEnabled
                .onEach { Logger.log("Auto scroll is $it") }
                .flatMapLatest { enabled ->
                    if (enabled) {
                        // While enabled, true is emitted only after this timer. Disabling before
                        // then cancels the pending timer through flatMapLatest.
                        timer( 3000).map {
                            true
                        }
                    } else {
                        flowOf(false)
                    }
                },
            // Stop auto scrolling while the user drags the list and resume it after a delay
            infoScrollState
                .filter { it == RecyclerView.SCROLL_STATE_DRAGGING }
                .flatMapLatest {
                    // A drag emits false at once, which stops scrolling, and then true after
                    // timer(5000). Another drag within that time restarts the wait because of
                    // flatMapLatest.
                    concat(
                        flowOf(false),
                        timer(5000).map { true }
                    )
                }
        )
            .map { startAutoScroll ->
                startAutoScroll to infoAdapter.itemCount
            }
            .onEach {
                Logger.log("Start auto scroll = ${it.first}. Item count = ${it.second}")
            }
            .flatMapLatest { (isEnabled, itemCount) ->
                if (isEnabled && itemCount != 0) {
                    // Restarts at scrollPosition + 1, so a pause or drag does not send the
                    // carousel back to the first card. The item count is the one captured when the
                    // true value arrived.
                    interval(0, 3000, initialCount = scrollPosition + 1).onEach { scrollPosition = it }.map { it % itemCount }
                } else {
                    // -1 never scrolls, because the next step acts only on positions of 0 or more.
                    flowOf(-1L)
                }
            }
            .onEach { position ->
                if (position >= 0) {
                    binding.infoRecyclerView.smoothScrollToPosition(position.toInt())
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * A null selection shows nothing. Pressing OK closes the whole screen, not just the dialog.
     */
    private fun showPurchaseSuccessDialog(purchase: ProductItem?) {
        purchase?.let {
            MaterialAlertDialogBuilder(this)
                .setTitle(resources.getString(R.string.congratulations))
                .setMessage(resources.getString(R.string.upgrade_premium_successfully_message))
                .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                    finish()
                }
                .show()
        }
    }

    private fun submitProducts(list: List<ProductItem>) {
        productAdapter.setItems(list)
    }

    /**
     * The indicator is reattached after the adapter changes so it matches the new item count. An
     * empty list turns auto scrolling off.
     */
    private fun submitInfoItems(list: List<InfoItem>) {
        infoAdapter.setItems(list)
        binding.pageIndicator.reattach()

        autoScrollEnabled.value = list.isNotEmpty()
    }

    override fun onDestroy() {
        // Clears the flag that onStart set, so it is true only while this screen is between
        // onStart and onDestroy.
        App.getInstance().interstitialShowing = false
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        autoScrollEnabled.value = false
    }

    override fun onResume() {
        super.onResume()
        // Restarts auto scrolling only if items are already loaded, matching the rule in
        // submitInfoItems.
        autoScrollEnabled.value = infoAdapter.itemCount > 0
    }

    override fun onStart() {
        super.onStart()
        App.getInstance().interstitialShowing = true
    }

    companion object
}
