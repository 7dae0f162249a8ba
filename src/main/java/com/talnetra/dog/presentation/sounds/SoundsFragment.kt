/*
 * Shows the sounds in a three-column grid and pushes each list from the ViewModel's LiveData into
 * SoundsAdapter. Tapping an unlocked sound plays its asset. Tapping a locked one stores it in
 * selectedSound and opens the unlock dialog, which reports back through this fragment's Listener
 * methods. A rewarded ad hands the stored sound to viewModel.offerSound, so selectedSound must be
 * set before the dialog is shown.
 */
package com.talnetra.dog.presentation.sounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.domain.models.Sound
import com.talnetra.dog.App
import com.talnetra.dog.base.BaseFragment
import com.talnetra.profit.ads.AdsManager
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.ListItem
import unnamed.SoundPlayer
import unnamed.SoundsBinding
import unnamed.UnlockDownloadDialog

class SoundsFragment :
    BaseFragment<SoundsBinding>(),
    KoinComponent,
    UnlockDownloadDialog.Listener {

    private val viewModel: SoundsViewModel by viewModel()
    private val soundPlayer: SoundPlayer by inject()

    /**
     * Created lazily because requireContext needs an attached fragment. First use is in
     * setupRecyclerView.
     */
    private val soundsAdapter: SoundsAdapter by lazy {
        SoundsAdapter(
            context = requireContext(),
            glide = Glide.with(this),
            itemClick = { handleSoundItemClick(it) }
        )
    }

    /**
     * Holds the sound across the dialog and the rewarded ad. The last locked tap wins.
     */
    private var selectedSound: Sound? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SoundsBinding.inflate(inflater)

    /**
     * The adapter is attached before observation starts delivering lists.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setupRecyclerView()

        observeSounds()
    }

    override fun onSubscribeClick(dialog: UnlockDownloadDialog) {
        dialog.dismiss()
        openSubscription()
    }

    /**
     * The first two lambdas set interstitialShowing to true and to false. The third shows the
     * not-ready toast. The trailing one runs on reward.
     */
    override fun onWatchAdClick(dialog: UnlockDownloadDialog) {
        dialog.dismiss()
        AdsManager.getInstance().showRewardedAd(
            activity,
            { App.getInstance().interstitialShowing = true },
            { App.getInstance().interstitialShowing = false },
            {
                Toast.makeText(requireContext(), resources.getString(R.string.rewarded_ad_not_ready), Toast.LENGTH_SHORT).show()
            },
        ) {
            // A null selectedSound offers nothing.
            selectedSound?.let(viewModel::offerSound)
        }
    }

    private fun handleSoundItemClick(sound: Sound) {
        // For example, rawName "bark" plays "dog_sounds/bark.m4a".
        if (sound.isUnlocked) soundPlayer.play("dog_sounds/${sound.rawName}.m4a")
        else {
            selectedSound = sound
            UnlockDownloadDialog.newInstance(this).show(childFragmentManager, "")
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {

        setHasFixedSize(true)
        // Three columns, so the span sizes below must not exceed 3.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // View type 1 is a sound item (one column), 2 is a native ad (full row)
            override fun getSpanSize(position: Int): Int = when (soundsAdapter.getItemViewType(position)) {
                1 -> 1
                2 -> 3
                else -> -1
            }
        }
        layoutManager = gridLayoutManager

        adapter = soundsAdapter
    }

    /**
     * Bound to viewLifecycleOwner so updates stop when the view is destroyed.
     */
    private fun observeSounds() = viewModel.getSoundsLiveData().observe(viewLifecycleOwner, ::submitSounds)

    /**
     * submitList diffs through DiffCallback, so an unlock flip arrives as a badge-only payload.
     */
    private fun submitSounds(sounds: List<ListItem<Sound>>) = soundsAdapter.submitList(sounds)
}
