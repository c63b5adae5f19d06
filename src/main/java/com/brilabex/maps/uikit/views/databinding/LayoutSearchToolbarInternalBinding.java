/*
 * Holds the views of the search toolbar layout and creates them, either by inflating that layout
 * or by attaching to an already inflated view. The constructor sets five final references once: a
 * clear button, the container, an icon switcher, the text input and a search icon. The factories
 * come in pairs. The public overload supplies DataBindingUtil's default component, and the
 * deprecated one passes the layout id to ViewDataBinding and casts the result.
 */
package com.brilabex.maps.uikit.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilabex.maps.uikit.views.R;

public abstract class LayoutSearchToolbarInternalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton searchToolbarClearButton;

  /**
   * The subclass fills this field from slot 0, so the container is also the layout's root view.
   */
  @NonNull
  public final ConstraintLayout searchToolbarContainer;

  /**
   * A ViewSwitcher shows only one of its children at a time.
   */
  @NonNull
  public final ViewSwitcher searchToolbarIconStateSwitcher;

  @NonNull
  public final EditText searchToolbarInputEditText;

  @NonNull
  public final ImageView searchToolbarSearchIcon;

  /**
   * Only the superclass uses _localFieldCount; the shown subclass passes 0.
   */
  protected LayoutSearchToolbarInternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton searchToolbarClearButton,
      ConstraintLayout searchToolbarContainer, ViewSwitcher searchToolbarIconStateSwitcher,
      EditText searchToolbarInputEditText, ImageView searchToolbarSearchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchToolbarClearButton = searchToolbarClearButton;
    this.searchToolbarContainer = searchToolbarContainer;
    this.searchToolbarIconStateSwitcher = searchToolbarIconStateSwitcher;
    this.searchToolbarInputEditText = searchToolbarInputEditText;
    this.searchToolbarSearchIcon = searchToolbarSearchIcon;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the views are added to
   * it.
   */
  @NonNull
  public static LayoutSearchToolbarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the layout id selecting this type's concrete subclass.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchToolbarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSearchToolbarInternalBinding)inflateInternal(inflater, R.layout.layout_search_toolbar_internal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the container gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutSearchToolbarInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchToolbarInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSearchToolbarInternalBinding)inflateInternal(inflater, R.layout.layout_search_toolbar_internal, null, false, component);
  }

  /**
   * Attaches to a hierarchy already inflated from this layout rather than creating new views.
   */
  @NonNull
  public static LayoutSearchToolbarInternalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchToolbarInternalBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchToolbarInternalBinding)bind(component, view, R.layout.layout_search_toolbar_internal);
  }
}
