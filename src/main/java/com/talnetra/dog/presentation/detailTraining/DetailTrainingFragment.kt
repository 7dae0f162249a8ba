/*
 * Shows one training: setupViews wires the back button, then reads a Training from the fragment
 * arguments and fills the title, description, exam instructions and video example list from it.
 */
package com.talnetra.dog.presentation.detailTraining

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.domain.models.Training
import com.talnetra.dog.base.BaseFragment
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DetailTrainingBinding
import unnamed.DetailTrainingViewModel
import unnamed.VideoExampleAdapter
import unnamed.navigateBack
import unnamed.onClick

class DetailTrainingFragment : BaseFragment<DetailTrainingBinding>() {

    private val viewModel: DetailTrainingViewModel by viewModel()

    override fun setupViews(savedInstanceState: Bundle?) {
        setupBackButton()
        // Without a training in the arguments the screen is closed
        arguments?.getParcelable<Training>("detailTraining")?.let {
            bindTraining(it)
        } ?: navigateBack()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DetailTrainingBinding = DetailTrainingBinding.inflate(inflater)

    private fun bindTraining(training: Training) {
        binding.apply {
            title.text = training.name
            description.text = training.description
            // A null examInstructions leaves the field empty; otherwise the value fills the format
            // argument of R.string.examInstructions.
            examInstructions.text = training.examInstructions?.let { getString(R.string.examInstructions, it) } ?: ""
            videoExamples.adapter = VideoExampleAdapter(training.videoExamples)
        }
    }

    private fun setupBackButton() {
        binding.btnBack.onClick { navigateBack() }
    }
}
