/*
 * Connects a search screen's three views (a ConstraintLayout root, a search toolbar and a search
 * result list) to two view models through the Android data binding library. Setting a view model,
 * or a change in one of its five observed LiveData values, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then reads only the values whose bits are set and pushes them into the
 * views. In the other direction, the toolbar's text changes are written back into the toolbar view
 * model's inputText. Clicks, editor actions, focus and scroll events are routed to view model
 * methods, which are looked up when each event fires.
 */
package com.brilabex.maps.module.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.module.search.BR;

/**
 * Acts as the target of the numbered click and editor-action callbacks created in the constructor,
 * which call back into _internalCallbackOnClick and _internalCallbackOnEditorAction with their
 * source id.
 */
public class LayoutSearchBindingImpl extends LayoutSearchBinding implements com.brilabex.maps.module.search.generated.callback.OnEditorActionListener.Listener, com.brilabex.maps.module.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings handles no included layouts and no views that have only an
        // id; it returns just the three bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private LayoutSearchBindingImpl.OnFocusChangeListenerImpl mSearchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener;
    /**
     * Each listener object is created once and kept here, then reused through setValue whenever
     * its view model is set again.
     */
    private LayoutSearchBindingImpl.OnScrollStateChangedImpl mSearchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchToolbarandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchToolbarViewModel.inputText.value
            //         is searchToolbarViewModel.inputText.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.CharSequence callbackArg_0 = com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbarBindingAdaptersKt.getSearchText(searchToolbar);
            // localize variables for thread safety
            // searchToolbarViewModel
            com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel searchToolbarViewModel = mSearchToolbarViewModel;
            // searchToolbarViewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> searchToolbarViewModelInputText = null;
            // searchToolbarViewModel != null
            boolean searchToolbarViewModelJavaLangObjectNull = false;
            // searchToolbarViewModel.inputText != null
            boolean searchToolbarViewModelInputTextJavaLangObjectNull = false;



            // Reads the toolbar's current text through getSearchText and stores it in
            // searchToolbarViewModel.inputText; if the view model or its inputText is null, the
            // text is dropped.
            searchToolbarViewModelJavaLangObjectNull = (searchToolbarViewModel) != (null);
            if (searchToolbarViewModelJavaLangObjectNull) {


                searchToolbarViewModelInputText = searchToolbarViewModel.getInputText();

                searchToolbarViewModelInputTextJavaLangObjectNull = (searchToolbarViewModelInputText) != (null);
                if (searchToolbarViewModelInputTextJavaLangObjectNull) {




                    // Setting the LiveData makes it report a change to this binding, which sets
                    // flag 0x8 and schedules setSearchText with the same value.
                    searchToolbarViewModelInputText.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): searchToolbarViewModel.iconStateSwitcherIndex
        flag 1 (0x2L): searchResultListViewModel.activeAdapter
        flag 2 (0x4L): searchResultListViewModel.errorViewSwitcherIndex
        flag 3 (0x8L): searchToolbarViewModel.inputText
        flag 4 (0x10L): searchToolbarViewModel.searchToolbarFocused
        flag 5 (0x20L): searchToolbarViewModel
        flag 6 (0x40L): searchResultListViewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, so bindings[0..2] hold the root layout, the toolbar
        // and the result list that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration, which are also flag bits 0x1 to 0x10.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.brilabex.maps.uikit.views.searchresultlist.SearchResultList) bindings[2]
            , (com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbar) bindings[1]
            );
        // Clears the view tags once mapBindings has located these views.
        this.searchFragment.setTag(null);
        this.searchResultList.setTag(null);
        this.searchToolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.brilabex.maps.module.search.generated.callback.OnEditorActionListener(this, 2);
        mCallback3 = new com.brilabex.maps.module.search.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.brilabex.maps.module.search.generated.callback.OnClickListener(this, 1);
        // Without this, the first executeBindings would not know that every view still needs its
        // initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the initial -1L rather than ORing into it. 0x100 is
                // contained in every mask that executeBindings tests, so every block runs on the
                // next pass, including the one-time listener setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag left over from a change that has not been bound yet counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that nothing was set.
        boolean variableSet = true;
        if (BR.searchToolbarViewModel == variableId) {
            setSearchToolbarViewModel((com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel) variable);
        }
        else if (BR.searchResultListViewModel == variableId) {
            setSearchResultListViewModel((com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel) variable);
        }
        else if (BR.searchFragmentViewModel == variableId) {
            setSearchFragmentViewModel((com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchToolbarViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel SearchToolbarViewModel) {
        // Bit 0x20 is part of masks 0x121, 0x120, 0x128 and 0x130, so a new toolbar view model
        // causes all four toolbar values to be re-read and their LiveData registrations to move to
        // the new instance.
        this.mSearchToolbarViewModel = SearchToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.searchToolbarViewModel);
        super.requestRebind();
    }
    @Override
    public void setSearchResultListViewModel(@Nullable com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel SearchResultListViewModel) {
        // Bit 0x40 is part of masks 0x142, 0x144 and 0x140, so the adapter, the error index and
        // the scroll listener are refreshed together.
        this.mSearchResultListViewModel = SearchResultListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.searchResultListViewModel);
        super.requestRebind();
    }
    @Override
    public void setSearchFragmentViewModel(@Nullable com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel SearchFragmentViewModel) {
        // No flag is set and no rebind is requested, because executeBindings never reads this view
        // model.
        this.mSearchFragmentViewModel = SearchFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case casts the
        // object to the LiveData type stored in that slot. An unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchToolbarViewModelIconStateSwitcherIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSearchResultListViewModelActiveAdapter((androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter<com.brilabex.sdk.search.AutocompleteResult, com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter.ItemViewHolder<com.brilabex.sdk.search.AutocompleteResult>>>) object, fieldId);
            case 2 :
                return onChangeSearchResultListViewModelErrorViewSwitcherIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSearchToolbarViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeSearchToolbarViewModelSearchToolbarFocused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchToolbarViewModelIconStateSwitcherIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchToolbarViewModelIconStateSwitcherIndex, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true tells the base class that a flag
        // was set and a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResultListViewModelActiveAdapter(androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter<com.brilabex.sdk.search.AutocompleteResult, com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter.ItemViewHolder<com.brilabex.sdk.search.AutocompleteResult>>> SearchResultListViewModelActiveAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchResultListViewModelErrorViewSwitcherIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchResultListViewModelErrorViewSwitcherIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchToolbarViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> SearchToolbarViewModelInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchToolbarViewModelSearchToolbarFocused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchToolbarViewModelSearchToolbarFocused, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its block is skipped; it is then unused, because the
        // same mask also guards the view update below.
        int safeUnboxSearchToolbarViewModelIconStateSwitcherIndexGetValue = 0;
        com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel searchResultListViewModel = mSearchResultListViewModel;
        androidx.lifecycle.LiveData<com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter<com.brilabex.sdk.search.AutocompleteResult, com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter.ItemViewHolder<com.brilabex.sdk.search.AutocompleteResult>>> searchResultListViewModelActiveAdapter = null;
        int safeUnboxSearchResultListViewModelErrorViewSwitcherIndexGetValue = 0;
        com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter searchResultListViewModelActiveAdapterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> searchResultListViewModelErrorViewSwitcherIndex = null;
        java.lang.CharSequence searchToolbarViewModelInputTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> searchToolbarViewModelIconStateSwitcherIndex = null;
        com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel searchToolbarViewModel = mSearchToolbarViewModel;
        boolean safeUnboxSearchToolbarViewModelSearchToolbarFocusedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchToolbarViewModelSearchToolbarFocused = null;
        java.lang.Boolean searchToolbarViewModelSearchToolbarFocusedGetValue = null;
        com.brilabex.maps.module.search.databinding.LayoutSearchBindingImpl.OnFocusChangeListenerImpl searchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener = null;
        com.brilabex.maps.module.search.databinding.LayoutSearchBindingImpl.OnScrollStateChangedImpl searchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged = null;
        java.lang.Integer searchResultListViewModelErrorViewSwitcherIndexGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> searchToolbarViewModelInputText = null;
        java.lang.Integer searchToolbarViewModelIconStateSwitcherIndexGetValue = null;

        // 0x139 combines the toolbar bits 0x1, 0x8, 0x10 and 0x20 with 0x100. If only inputText
        // changed (flags 0x8), just the 0x128 block below runs and only setSearchText is called.
        if ((dirtyFlags & 0x139L) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {

                    if (searchToolbarViewModel != null) {
                        // read searchToolbarViewModel.iconStateSwitcherIndex
                        searchToolbarViewModelIconStateSwitcherIndex = searchToolbarViewModel.getIconStateSwitcherIndex();
                    }
                    // Moves observation of slot 0 to the current LiveData. Passing null, when
                    // there is no view model, stops observing the old one.
                    updateLiveDataRegistration(0, searchToolbarViewModelIconStateSwitcherIndex);


                    // A null LiveData or a null value ends up as index 0 after safeUnbox.
                    if (searchToolbarViewModelIconStateSwitcherIndex != null) {
                        // read searchToolbarViewModel.iconStateSwitcherIndex.value
                        searchToolbarViewModelIconStateSwitcherIndexGetValue = searchToolbarViewModelIconStateSwitcherIndex.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(searchToolbarViewModel.iconStateSwitcherIndex.value)
                    safeUnboxSearchToolbarViewModelIconStateSwitcherIndexGetValue = ViewDataBinding.safeUnbox(searchToolbarViewModelIconStateSwitcherIndexGetValue);
            }
            // With a toolbar view model, the cached listener is pointed at it and passed on.
            // Without one, the local stays null and the toolbar's focus listener is cleared.
            if ((dirtyFlags & 0x120L) != 0) {

                    if (searchToolbarViewModel != null) {
                        // read searchToolbarViewModel::onFocusChanged
                        searchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener = (((mSearchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener == null) ? (mSearchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener = new LayoutSearchBindingImpl.OnFocusChangeListenerImpl()) : mSearchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener).setValue(searchToolbarViewModel));
                    }
            }
            // Trace: flags 0x8 & 0x128 = 0x8, which is nonzero, so the text is re-read. 0x8 &
            // 0x121 = 0, so the icon index is left alone.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (searchToolbarViewModel != null) {
                        // read searchToolbarViewModel.inputText
                        searchToolbarViewModelInputText = searchToolbarViewModel.getInputText();
                    }
                    updateLiveDataRegistration(3, searchToolbarViewModelInputText);


                    if (searchToolbarViewModelInputText != null) {
                        // read searchToolbarViewModel.inputText.value
                        searchToolbarViewModelInputTextGetValue = searchToolbarViewModelInputText.getValue();
                    }
            }
            // If the focused LiveData or its value is null, safeUnbox gives false, so the toolbar
            // is set as not focused.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (searchToolbarViewModel != null) {
                        // read searchToolbarViewModel.searchToolbarFocused
                        searchToolbarViewModelSearchToolbarFocused = searchToolbarViewModel.getSearchToolbarFocused();
                    }
                    updateLiveDataRegistration(4, searchToolbarViewModelSearchToolbarFocused);


                    if (searchToolbarViewModelSearchToolbarFocused != null) {
                        // read searchToolbarViewModel.searchToolbarFocused.value
                        searchToolbarViewModelSearchToolbarFocusedGetValue = searchToolbarViewModelSearchToolbarFocused.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(searchToolbarViewModel.searchToolbarFocused.value)
                    safeUnboxSearchToolbarViewModelSearchToolbarFocusedGetValue = ViewDataBinding.safeUnbox(searchToolbarViewModelSearchToolbarFocusedGetValue);
            }
        }
        // 0x146 is the union of the result-list masks 0x142, 0x144 and 0x140, so one test skips
        // the whole list section when none of them is dirty.
        if ((dirtyFlags & 0x146L) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    if (searchResultListViewModel != null) {
                        // read searchResultListViewModel.activeAdapter
                        searchResultListViewModelActiveAdapter = searchResultListViewModel.getActiveAdapter();
                    }
                    updateLiveDataRegistration(1, searchResultListViewModelActiveAdapter);


                    if (searchResultListViewModelActiveAdapter != null) {
                        // read searchResultListViewModel.activeAdapter.value
                        searchResultListViewModelActiveAdapterGetValue = searchResultListViewModelActiveAdapter.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (searchResultListViewModel != null) {
                        // read searchResultListViewModel.errorViewSwitcherIndex
                        searchResultListViewModelErrorViewSwitcherIndex = searchResultListViewModel.getErrorViewSwitcherIndex();
                    }
                    updateLiveDataRegistration(2, searchResultListViewModelErrorViewSwitcherIndex);


                    if (searchResultListViewModelErrorViewSwitcherIndex != null) {
                        // read searchResultListViewModel.errorViewSwitcherIndex.value
                        searchResultListViewModelErrorViewSwitcherIndexGetValue = searchResultListViewModelErrorViewSwitcherIndex.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(searchResultListViewModel.errorViewSwitcherIndex.value)
                    safeUnboxSearchResultListViewModelErrorViewSwitcherIndexGetValue = ViewDataBinding.safeUnbox(searchResultListViewModelErrorViewSwitcherIndexGetValue);
            }
            // The reused scroll listener is handed out only while a result list view model exists;
            // otherwise the local stays null.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (searchResultListViewModel != null) {
                        // read searchResultListViewModel::onResultListScrollStateChanged
                        searchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged = (((mSearchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged == null) ? (mSearchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged = new LayoutSearchBindingImpl.OnScrollStateChangedImpl()) : mSearchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged).setValue(searchResultListViewModel));
                    }
            }
        }
        // The adapter is the LiveData's current value, so a null LiveData or value passes a null
        // adapter to setAdapter.
        if ((dirtyFlags & 0x142L) != 0) {

            com.brilabex.maps.uikit.viewmodels.searchresultlist.databinding.SearchResultListBindingAdaptersKt.setAdapter(this.searchResultList, searchResultListViewModelActiveAdapterGetValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.searchResultList.setErrorViewSwitcherIndex(safeUnboxSearchResultListViewModelErrorViewSwitcherIndexGetValue);
        }
        // This runs only on a full invalidation. It is enough because these callbacks read
        // mSearchToolbarViewModel when they fire and never need to be re-attached when the view
        // model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.searchResultList.setOnErrorViewWithActionListener(mCallback3);
            this.searchToolbar.setOnClearButtonClickListener(mCallback1);
            this.searchToolbar.setOnEditorActionListener(mCallback2);
            // Only the inverse-binding listener is passed; the before, on and after text hooks are
            // null, so text edits reach nothing except inputText.
            com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbarBindingAdaptersKt.setTextWatcher(this.searchToolbar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchToolbarandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Only the scroll-state callback is wired; the per-scroll callback is passed as null.
            com.brilabex.maps.uikit.views.searchresultlist.SearchResultListBindingAdaptersKt.setOnScroll(this.searchResultList, (com.brilabex.maps.uikit.views.searchresultlist.OnScrolled)null, searchResultListViewModelOnResultListScrollStateChangedComBrilabexMapsUikitViewsSearchresultlistOnScrollStateChanged);
        }
        // Attaches the focus listener prepared above. On a toolbar view model swap, this is the
        // same cached object already retargeted by setValue, or null.
        if ((dirtyFlags & 0x120L) != 0) {

            this.searchToolbar.setOnFocusChangeListener(searchToolbarViewModelOnFocusChangedAndroidViewViewOnFocusChangeListener);
        }
        // Runs whenever inputText changes, including after the inverse listener wrote the
        // toolbar's own text back into it.
        if ((dirtyFlags & 0x128L) != 0) {

            com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbarBindingAdaptersKt.setSearchText(this.searchToolbar, searchToolbarViewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            this.searchToolbar.setFocused(safeUnboxSearchToolbarViewModelSearchToolbarFocusedGetValue);
        }
        // Runs when the icon index LiveData changes or a new toolbar view model is set. A missing
        // value sets index 0.
        if ((dirtyFlags & 0x121L) != 0) {

            this.searchToolbar.setIconStateSwitcherIndex(safeUnboxSearchToolbarViewModelIconStateSwitcherIndexGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // searchToolbarViewModel
        com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel searchToolbarViewModel = mSearchToolbarViewModel;
        // searchToolbarViewModel != null
        boolean searchToolbarViewModelJavaLangObjectNull = false;



        // sourceId is not checked because id 2 is the only editor-action callback. Returning false
        // when there is no view model reports the action as not handled.
        searchToolbarViewModelJavaLangObjectNull = (searchToolbarViewModel) != (null);
        if (searchToolbarViewModelJavaLangObjectNull) {




            // Passes the TextView and the action id to the view model; the KeyEvent is not
            // forwarded. The view model's result decides whether the action counts as handled.
            return searchToolbarViewModel.onEditorActionEvent(callbackArg_0, callbackArg_1);
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both click sources call the toolbar view model, read at click time; without one, the
        // click does nothing.
        switch(sourceId) {
            // Id 3 is the result list's error-view action, which retries the search through the
            // toolbar view model rather than the result list view model.
            case 3: {
                // localize variables for thread safety
                // searchToolbarViewModel
                com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel searchToolbarViewModel = mSearchToolbarViewModel;
                // searchToolbarViewModel != null
                boolean searchToolbarViewModelJavaLangObjectNull = false;



                searchToolbarViewModelJavaLangObjectNull = (searchToolbarViewModel) != (null);
                if (searchToolbarViewModelJavaLangObjectNull) {
                    searchToolbarViewModel.retrySearch();
                }
                break;
            }
            // Id 1 is the toolbar's clear button.
            case 1: {
                // localize variables for thread safety
                // searchToolbarViewModel
                com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel searchToolbarViewModel = mSearchToolbarViewModel;
                // searchToolbarViewModel != null
                boolean searchToolbarViewModelJavaLangObjectNull = false;



                searchToolbarViewModelJavaLangObjectNull = (searchToolbarViewModel) != (null);
                if (searchToolbarViewModelJavaLangObjectNull) {
                    searchToolbarViewModel.onClearButtonClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnScrollStateChangedImpl implements com.brilabex.maps.uikit.views.searchresultlist.OnScrollStateChanged{
        private com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel value;
        /**
         * Retargets this shared instance. Returning null for a null view model makes the caller
         * install no listener instead of one that would call through a null reference.
         */
        public LayoutSearchBindingImpl.OnScrollStateChangedImpl setValue(com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onScrollStateChanged(androidx.recyclerview.widget.RecyclerView arg0, int arg1) { 
            // value is not null-checked here; executeBindings hands this object to the view only
            // after setValue stored a non-null view model.
            this.value.onResultListScrollStateChanged(arg0, arg1);
        }
    }
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel value;
        /**
         * Same pattern as OnScrollStateChangedImpl: one mutable instance per binding, returned
         * only while it holds a toolbar view model.
         */
        public LayoutSearchBindingImpl.OnFocusChangeListenerImpl setValue(com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Forwards the view and its new focus state; the toolbar view model decides what to do
            // with them, for example updating searchToolbarFocused.
            this.value.onFocusChanged(arg0, arg1);
        }
    }
}
