/*
 * Plays a tone at a frequency picked on a slider, with a toggle button to start and stop it. Each
 * start is counted in PrefManager.whistleTimes. Once three are counted and the view model reports
 * nothing playing, the subscription screen opens instead. Until hadReviewed is set, each start
 * first calls PermissionHelper.request, and the tone starts on any outcome. The isPlaying field
 * mirrors the view model's flow and only gates the count and the limit. The tone stops in onStop
 * and is released in onDestroy.
 */
package com.talnetra.dog.presentation.whistle

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import com.google.android.material.slider.Slider
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.util.prefManager.PrefManager
import com.talnetra.dog.util.zentone.ZenTone
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentWhistleBinding
import unnamed.PermissionHelper
import unnamed.SineToneEncoder
import unnamed.WhistleViewModel

class WhistleFragment : BaseFragment<FragmentWhistleBinding>() {
    val viewModel by viewModel<WhistleViewModel>()

    private val tone = ZenTone()
    private var isPlaying = false

    private fun startWhistle() {
        // With whistleTimes at 3 and isPlaying false, the fourth start opens the subscription
        // screen and returns, with no play and no count. A start while the flow reports playing
        // skips both the limit and the count.
        if (PrefManager.whistleTimes >= 3 && !isPlaying) {
            openSubscription()
            return
        }

        if (!isPlaying)
            PrefManager.whistleTimes = PrefManager.whistleTimes.inc()

        // Plays at the slider's current value with SineToneEncoder, then locks the slider and
        // selects the toggle so the frequency cannot change mid-tone. stopWhistle undoes both.
        val action = {
            tone.play(binding.slider.value, waveByteArrayGenerator = SineToneEncoder.INSTANCE)
            binding.slider.isEnabled = false
            binding.btnToggle.isSelected = true
        }

        // hadReviewed becomes true only on a grant, so after a denial or failure the request is
        // made again on the next start.
        if (PrefManager.hadReviewed) {
            action()
        } else {
            activity?.let {
                // The whistle starts whatever the request's outcome
                PermissionHelper.request(it, object : PermissionCallback {
                    override fun onGranted() {
                        PrefManager.hadReviewed = true
                        action.invoke()
                    }

                    override fun onFailure(exception: Exception) {
                        action.invoke()
                    }

                    override fun onDenied() {
                        action.invoke()
                    }
                })
            }
        }
    }

    private fun stopWhistle() {
        tone.stop()
        binding.slider.isEnabled = true
        binding.btnToggle.isSelected = false
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        initSlider()

        observePlaying()
    }

    /**
     * Stopping here keeps the tone from playing while the fragment is off screen. The ZenTone
     * field lives as long as the fragment, so release waits for onDestroy.
     */
    override fun onStop() {
        super.onStop()
        stopWhistle()
    }

    override fun onDestroy() {
        super.onDestroy()
        tone.release()
    }

    @SuppressLint("SetTextI18n")
    private fun initSlider() {
        binding.slider.addOnChangeListener { _, value, _ ->
            binding.tvFrequency.text = "${value.toInt()} Hz"
        }

        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            @SuppressLint("RestrictedApi")
            override fun onStartTrackingTouch(slider: Slider) {
            }

            @SuppressLint("RestrictedApi")
            override fun onStopTrackingTouch(slider: Slider) {
                // The frequency is saved only when a drag ends, not on every change. The saved
                // value seeds the slider on the next setup.
                PrefManager.whistleFrequency = slider.value
            }
        })

        // The saved frequency is set as the value only after the range, so it is checked against 1
        // to 22000 Hz (0 to 22000 below Android O).
        binding.slider.valueFrom = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> 1.0f
            else -> 0.0f
        }
        binding.slider.valueTo = 22000.0f
        binding.slider.value = PrefManager.whistleFrequency
        binding.btnToggle.setOnClickListener {
            toggle()
        }
    }

    private fun observePlaying() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.playingFlow().asLiveData().observe(viewLifecycleOwner) {
            setPlaying(it)
        }
    }

    private fun toggle() {
        // Decides by the tone's own state, not by the isPlaying field fed from the view model.
        if (tone.isPlaying) {
            stopWhistle()
        } else {
            startWhistle()
        }
    }

    private fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWhistleBinding {
        return FragmentWhistleBinding.inflate(inflater)
    }
}
