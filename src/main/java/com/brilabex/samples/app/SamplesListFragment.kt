/*
 * Shows the samples list, and a tap on any entry opens that sample in the hosting SamplesActivity.
 */
package com.brilabex.samples.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brilabex.samples.app.viewmodels.SamplesListViewModel
import com.brilabex.samples.databinding.LayoutSamplesListBinding

class SamplesListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutSamplesListBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException if any other activity hosts this fragment. The bound
        // showSample reference is what the list adapter calls on a click.
        binding.samplesListViewModel = SamplesListViewModel((requireActivity() as SamplesActivity)::showSample)
        return binding.root
    }
}
