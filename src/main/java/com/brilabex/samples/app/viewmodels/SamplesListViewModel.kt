/*
 * Supplies the adapter for the samples list: one card per Sample constant, in declaration order,
 * each calling the given click handler with its sample.
 */
package com.brilabex.samples.app.viewmodels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilabex.samples.app.Sample
import com.brilabex.samples.databinding.LayoutCardItemBinding

class SamplesListViewModel(onSampleClick: (Sample) -> Unit) {
    val adapter = Adapter(onSampleClick)

    class Adapter(private val onSampleClick: (Sample) -> Unit) : RecyclerView.Adapter<Adapter.CardViewHolder>() {
        class CardViewHolder(val binding: LayoutCardItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardViewHolder(LayoutCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            /**
             * Position equals ordinal, so position 1 is SEARCH; this holds because getItemCount
             * returns the number of constants.
             */
            val sample = Sample.values()[position]
            holder.binding.cardTitleTextView.setText(sample.title)
            /**
             * The listener is set on every bind, so a recycled card's listener is replaced and
             * reports the sample the card now shows.
             */
            holder.binding.root.setOnClickListener { onSampleClick(sample) }
        }

        override fun getItemCount() = Sample.values().size
    }
}
