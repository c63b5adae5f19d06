/*
 * Declares the binding type for the samples list layout, whose root view is the RecyclerView,
 * along with its samplesListViewModel variable. The implementing class supplies the setter, which
 * stores the model in the protected field the getter reads. The inflate and bind overloads resolve
 * to the library with layout_samples_list, using DataBindingUtil's default component when none is
 * given.
 */
package com.brilabex.samples.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilabex.samples.R;
import com.brilabex.samples.app.viewmodels.SamplesListViewModel;

public abstract class LayoutSamplesListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView samplesRecyclerView;

    /**
     * Marked Bindable so that notifyPropertyChanged with BR.samplesListViewModel reaches observers
     * of this binding.
     */
    @Bindable
    protected SamplesListViewModel mSamplesListViewModel;

    protected LayoutSamplesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView samplesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.samplesRecyclerView = samplesRecyclerView;
    }

    /**
     * Implementations store the model and schedule a rebind, so the RecyclerView receives the
     * model's adapter.
     */
    public abstract void setSamplesListViewModel(@Nullable SamplesListViewModel samplesListViewModel);

    @Nullable
    public SamplesListViewModel getSamplesListViewModel() {
        // Null until a model is set; SamplesListFragment sets one right after inflating.
        return mSamplesListViewModel;
    }

    @NonNull
    public static LayoutSamplesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent supplies layout parameters only; SamplesListFragment
        // inflates this way into its container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutSamplesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutSamplesListBinding)inflateInternal(inflater, R.layout.layout_samples_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSamplesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSamplesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the layout_ attributes on the root are not applied.
        return (LayoutSamplesListBinding)inflateInternal(inflater, R.layout.layout_samples_list, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutSamplesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSamplesListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutSamplesListBinding)bind(bindingComponent, view, R.layout.layout_samples_list);
    }
}
