/*
 * The data binding attributes leftButton and rightButton on an Infobar set the visibility and icon
 * of the matching side button.
 */
package com.brilabex.maps.uikit.views.navigation.infobar.buttons

import android.view.View
import android.widget.ImageButton
import androidx.databinding.BindingAdapter
import com.brilabex.maps.uikit.views.navigation.infobar.Infobar

@BindingAdapter("leftButton")
fun setLeftButton(infobar: Infobar, button: InfobarButton?) = show(infobar.binding.infobarLeftButton, button)

@BindingAdapter("rightButton")
fun setRightButton(infobar: Infobar, button: InfobarButton?) = show(infobar.binding.infobarRightButton, button)

/** A side without button data keeps its place but shows no button. */
private fun show(view: ImageButton, button: InfobarButton?) {
    // INVISIBLE rather than GONE keeps the button's space, so the texts do not shift when one side
    // loses its button.
    view.visibility = if (button == null) View.INVISIBLE else View.VISIBLE
    // A null button keeps its old icon, but the icon stays hidden.
    if (button != null) view.setImageResource(button.icon)
}
