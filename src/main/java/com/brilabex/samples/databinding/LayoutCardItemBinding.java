/*
 * Declares the binding type for the card item layout, exposing its title TextView. Every inflate
 * overload ends in inflateInternal with the card layout id, and both bind overloads end in the
 * library's bind for that layout. The overloads that take no component pass DataBindingUtil's
 * default component.
 */
package com.brilabex.samples.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.samples.R;

public abstract class LayoutCardItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views found in the inflated layout.
     */
    @NonNull
    public final TextView cardTitleTextView;

    protected LayoutCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cardTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitleTextView = cardTitleTextView;
    }

    @NonNull
    public static LayoutCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the card is not added
        // to it; this is how the samples adapter inflates each card.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutCardItemBinding)inflateInternal(inflater, R.layout.layout_card_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the card's root are not applied.
        return (LayoutCardItemBinding)inflateInternal(inflater, R.layout.layout_card_item, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCardItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutCardItemBinding)bind(bindingComponent, view, R.layout.layout_card_item);
    }
}
