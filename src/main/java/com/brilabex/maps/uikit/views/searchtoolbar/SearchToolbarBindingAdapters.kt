/*
 * Makes a SearchToolbar's android:text two-way bindable by forwarding each attribute to the
 * toolbar's inner EditText through the library's TextView adapters. On edits, the watcher fires
 * textAttrChanged, and data binding then reads the value back through getSearchText.
 */
package com.brilabex.maps.uikit.views.searchtoolbar

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

@BindingAdapter("android:text")
fun setSearchText(view: SearchToolbar, text: CharSequence?) = TextViewBindingAdapter.setText(view.binding.searchToolbarInputEditText, text)

@InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
fun getSearchText(view: SearchToolbar): CharSequence = view.binding.searchToolbarInputEditText.text

/**
 * Because requireAll is false, a layout may set any subset of these four attributes, and the unset
 * ones arrive as null.
 */
@BindingAdapter(
    value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"],
    requireAll = false
)
fun setTextWatcher(
    view: SearchToolbar,
    before: TextViewBindingAdapter.BeforeTextChanged?,
    on: TextViewBindingAdapter.OnTextChanged?,
    after: TextViewBindingAdapter.AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) = TextViewBindingAdapter.setTextWatcher(view.binding.searchToolbarInputEditText, before, on, after, textAttrChanged)
