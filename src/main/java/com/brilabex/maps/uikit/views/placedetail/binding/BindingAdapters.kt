package com.brilabex.maps.uikit.views.placedetail.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter

/** A place-detail entry is enabled, and looks it, only when the place has its value. */
@BindingAdapter("placeDetailItemState")
fun setPlaceDetailItemState(view: TextView, available: Boolean) {
    view.isEnabled = available
    view.alpha = if (available) 1f else 0.4f
}
