/*
 * Concrete binding for the signpost layout that collects nine views into slots and passes them to
 * the abstract parent. Slots 0 to 5 are matched by binding tags, and those six tags are cleared
 * afterwards. Slots 6 to 8 are matched by view id through sViewsWithIds, so their tags are left
 * alone. The dirty-flag word, held under synchronized(this), drives invalidateAll,
 * hasPendingBindings and executeBindings. executeBindings updates no views because the class has
 * no variables.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public class LayoutFullSignpostViewInternalBindingImpl extends LayoutFullSignpostViewInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot so mapBindings can find views that carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id signpostSecondaryDirectionTextView lands in slot 6 and is
        // passed as the last constructor argument.
        sViewsWithIds.put(R.id.signpostSecondaryDirectionTextView, 6);
        sViewsWithIds.put(R.id.signpostSecondaryDirectionImageView, 7);
        sViewsWithIds.put(R.id.signpostLanesView, 8);
    }

    public LayoutFullSignpostViewInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 9 sizes the slot array and must be one more than the highest slot index, which is 8.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFullSignpostViewInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is 0 distance, 1 primary direction, 2 instruction, 3 road signs, 4 pictogram
        // and 5 the switcher; the id-mapped views take slots 6 to 8.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.brilabex.maps.uikit.views.navigation.lanes.SimpleLanesView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.brilabex.maps.uikit.views.navigation.roadsign.RoadSignsView) bindings[3]
            , (android.widget.ViewSwitcher) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Only the six tag-matched views are reset here; the three id-matched views are skipped.
        this.signpostDistanceTextView.setTag(null);
        this.signpostInstructionTextView.setTag(null);
        this.signpostPictogramImageView.setTag(null);
        this.signpostPrimaryDirectionImageView.setTag(null);
        this.signpostRoadSignsView.setTag(null);
        this.signpostSecondaryDirectionContainer.setTag(null);
        setRootTag(roots);
        // Runs after setRootTag, so the binding is already registered on the root when the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeros them in one locked step; nothing follows because no expression
        // depends on them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
