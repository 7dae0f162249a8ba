package com.talnetra.dog.presentation.translator

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.domain.models.Sound
import com.sentineldev.dogtranslator.R
import com.talnetra.dog.base.BaseFragment
import com.talnetra.dog.util.permissions.registerPermission
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FragmentTranslatorBinding
import unnamed.PermissionRequest
import unnamed.PermissionStatus
import unnamed.SoundPlayer
import unnamed.SubtitleDialogFragment

class TranslatorFragment : BaseFragment<FragmentTranslatorBinding>(), SubtitleDialogFragment.DismissListener {

    private val viewModel: TranslatorViewModel by viewModel()
    private val soundPlayer: SoundPlayer by inject()

    private lateinit var microphonePermission: PermissionRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is recorded: with the microphone allowed, the view model picks the sound.
        microphonePermission = registerPermission { status ->
            when (status) {
                PermissionStatus.Granted -> viewModel.triggerSound()
                PermissionStatus.Denied -> showToast(R.string.translator_microphone_denied)
                PermissionStatus.PermanentlyDenied -> showToast(R.string.translator_microphone_in_settings)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTranslatorBinding.inflate(inflater)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.btnSwap.setOnClickListener { viewModel.triggerAction() }
        binding.btnTranslate.setOnClickListener {
            microphonePermission.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }
        viewModel.translatorActionState.asLiveData().observe(viewLifecycleOwner) { action ->
            binding.btnSwap.setText(
                if (action == TranslatorAction.DOG_TO_HUMAN) R.string.translator_dog_to_human
                else R.string.translator_human_to_dog
            )
        }
        viewModel.sounds.onEach(::showSound).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSound(sound: Sound) {
        val subtitle = when (viewModel.translatorActionState.value) {
            TranslatorAction.DOG_TO_HUMAN -> sound.personText
            TranslatorAction.HUMAN_TO_DOG -> {
                soundPlayer.play("dog_sounds/${sound.rawName}.m4a")
                sound.name
            }
        }
        SubtitleDialogFragment.factory.newInstance(subtitle, sound.rawName, this)
            .show(childFragmentManager, null)
    }

    /** Nothing to undo when the dialog closes: a sound plays to its end. */
    override fun onDismiss() = Unit

    private fun showToast(message: Int) =
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
