package com.brilabex.maps.uikit.views.placedetail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.brilabex.maps.uikit.views.databinding.LayoutPlaceDetailInternalBinding
import com.brilabex.maps.uikit.views.placedetail.viewmodel.PlaceDetailInternalViewModel
import com.brilabex.sdk.places.Place

/**
 * Shows a place: title, subtitle, web/phone/e-mail entries (enabled when the place has them) and coordinates, each
 * opened by a tap; the header expands the entries; the navigation button goes to [listener]. Progress until [setPlace].
 */
class PlaceDetail @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface Listener {
        fun onNavigationButtonClick(place: Place)
    }

    var listener: Listener? = null

    private val viewModel = PlaceDetailInternalViewModel(
        { uri -> try { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) } catch (e: ActivityNotFoundException) { } },
        { place -> listener?.onNavigationButtonClick(place) })

    init {
        val binding = LayoutPlaceDetailInternalBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = viewModel
        var owner: Context? = context
        while (owner is ContextWrapper && owner !is LifecycleOwner) owner = owner.baseContext
        binding.lifecycleOwner = owner as? LifecycleOwner
    }

    /** Shows the place, or the progress bar while it is null (being loaded). */
    fun setPlace(place: Place?) = viewModel.setPlace(place)
}
