/*
 * Search field from its inner layout whose clear button follows the text: a TextWatcher updates it
 * after each change, and init runs the same update for the starting text. Clear-button clicks,
 * editor actions and focus changes are handed to the input rather than the frame, and the icon
 * switcher moves between search and progress.
 */
package com.brilabex.maps.uikit.views.searchtoolbar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.brilabex.maps.uikit.views.databinding.LayoutSearchToolbarInternalBinding

/**
 * Search input (text through SearchToolbarBindingAdapters) with a search or progress icon in front and a clear button,
 * shown while there is text. Focus and editor actions are the input's.
 */
class SearchToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    internal val binding = LayoutSearchToolbarInternalBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.searchToolbarInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearButton()
        })
        // The watcher fires only on changes, so the starting state is set here.
        updateClearButton()
    }

    private fun updateClearButton() {
        // Shown only while the input holds at least one character.
        binding.searchToolbarClearButton.visibility = if (binding.searchToolbarInputEditText.text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setOnClearButtonClickListener(listener: OnClickListener?) = binding.searchToolbarClearButton.setOnClickListener(listener)

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) =
        binding.searchToolbarInputEditText.setOnEditorActionListener(listener)

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // Overrides the frame's own method, so the listener sees focus changes of the input, not
        // of the toolbar.
        binding.searchToolbarInputEditText.onFocusChangeListener = listener
    }

    fun setFocused(focused: Boolean) {
        // Focus moves to or away from the input, not the frame.
        if (focused) binding.searchToolbarInputEditText.requestFocus() else binding.searchToolbarInputEditText.clearFocus()
    }

    /** 0 shows the search icon, 1 the progress. */
    fun setIconStateSwitcherIndex(index: Int) {
        // A repeated index leaves the switcher untouched instead of assigning the shown child
        // again.
        if (binding.searchToolbarIconStateSwitcher.displayedChild != index) binding.searchToolbarIconStateSwitcher.displayedChild = index
    }
}
