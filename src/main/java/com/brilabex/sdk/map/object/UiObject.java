/*
 * Shows an Android view on the map by rendering it offscreen. onAddedToMap has the ViewFactory
 * inflate content into a GlLayout, measures and draws it into a bitmap, and builds a MapMarker
 * whose icon is that bitmap. It then adds the layout next to the map view and registers a
 * screen-point listener. Each callback goes through updateScreenCoordinates to a LayoutRunnable,
 * which positions the layout on the UI thread and, if the view redrew since the last update,
 * pushes the bitmap to the marker. onAddedToMap must run before any callback, and onRemovedFromMap
 * unregisters the listener and detaches the layout.
 */
package com.brilabex.sdk.map.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.brilabex.sdk.map.MapView;
import com.brilabex.sdk.map.factory.SimpleBitmapFactory;
import com.brilabex.sdk.map.object.data.UiObjectData;
import com.brilabex.sdk.position.GeoCoordinates;

import java.lang.ref.WeakReference;

/**
 * UI Object is a layout with an embedded android view shown in the map view.
 * <p>
 * The android view is rasterised to a bitmap which is passed to the map renderer as a marker icon.
 * <p>
 * The bitmap is updated when the view is invalidated and the view is moved to the screen position
 * of the object on the map.
 */
public class UiObject extends MapObject<UiObjectData> {

    private static final String TAG = "UiObject";

    /**
     * Android uses this creator to rebuild a UiObject from a Parcel.
     */
    public static Creator<UiObject> CREATOR = new Creator<UiObject>() {
        @Override
        public UiObject createFromParcel(Parcel in) {
            return new UiObject(in);
        }

        @Override
        public UiObject[] newArray(int size) {
            return new UiObject[size];
        }
    };

    /**
     * Factory for custom view inflation
     */
    @SuppressWarnings({"EmptyMethod"})
    public interface ViewFactory extends Parcelable {
        // The root passed in is the freshly created GlLayout; onAddedToMap adds the returned view
        // to it itself, and a null return makes onAddedToMap fail.
        @Nullable
        View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root);
    }

    @NonNull
    public static UiObjectData.Builder create(@NonNull GeoCoordinates position, @NonNull ViewFactory factory) {
        // UiObject::new is the constructor reference the builder uses to produce the object.
        return new UiObjectData.Builder(position, factory, UiObject::new);
    }

    /**
     * The layout is held weakly; getView returns null before the first add, after a failed
     * inflation, or once the layout has been collected.
     */
    private WeakReference<GlLayout> mView;
    private MapMarker mMarker;
    /**
     * Created once and reused, so onRemovedFromMap can unregister the same instance that was
     * registered.
     */
    private MapView.GeoCoordinateToScreenPointCallback mPositionChangeCallback;
    private LayoutRunnable mLayoutRunnable;

    protected UiObject(@NonNull UiObjectData data) {
        super(data, MapObjectType.UI, 0, 0);
    }

    @Nullable
    public ViewGroup getView() {
        return mView == null ? null : mView.get();
    }

    /**
     * Called with the measured view size in pixels.
     */
    @CallSuper
    protected void onMeasured(int width, int height) {
        // Runs after measuring and before the initial draw into the bitmap; overrides must call
        // this through super.
        Log.i(TAG, "createMapObject: " + width + " x " + height);
    }

    public MapObject getMapObject() {
        return mMarker;
    }

    /**
     * Returns false when the map has no view, when the factory returns no content, or when no
     * marker can be built; otherwise the layout is attached and the listener registered.
     */
    public boolean onAddedToMap(MapView mapView) {
        final View mapViewView = mapView.getView();
        if (mapViewView == null) {
            return false;
        }
        final Context context = mapViewView.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is added to the map's parent unless it is already a sibling of the map view.
        boolean attach = true;
        GlLayout view = mView != null ? mView.get() : null;
        if (view == null) {
            // create new view
            view = new GlLayout(context);
            mView = new WeakReference<>(view);

            // create internal view and attach to layout
            View contentView = getData().getFactory().createView(inflater, view);
            if (contentView == null) {
                // Clearing the reference makes the next add try inflation again.
                mView = null;
                return false;
            }
            view.addView(contentView);
        } else if (mapViewView.getParent().equals(view.getParent())) {
            attach = false;
        } else {
            // A layout left under some other parent is detached first so it can be added under the
            // map's parent.
            removeViewFromHierarchy(view);
        }

        // Runs on every add, including reuse, so the bitmap is measured and redrawn against the
        // current map size.
        mMarker = view.createMapObject(mapView, this, getData().getAnchor());
        if (mMarker == null) {
            return false;
        }

        if (attach) {
            ViewGroup parent = ((ViewGroup) mapViewView.getParent());
            // WRAP_CONTENT params make the layout a sibling overlay of the map view; its real
            // position is set later by LayoutRunnable calling layout().
            parent.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // A new runnable is bound to the current layout each time, so later position updates move
        // this layout.
        mLayoutRunnable = new LayoutRunnable(view, this);
        if (mPositionChangeCallback == null) {
            mPositionChangeCallback = new MapView.GeoCoordinateToScreenPointCallback() {
                @Override
                public GeoCoordinates getCoordinates() {
                    return UiObject.this.getPosition();
                }

                @Override
                public void onScreenPointsReady(MapView mapView, int x, int y) {
                    UiObject.this.updateScreenCoordinates(mapView, x, y);
                }
            };
        }
        mapView.addGeoCoordinateToScreenPointListener(mPositionChangeCallback);

        return true;
    }

    /**
     * The callback is unregistered even when the layout is already gone; in that case the method
     * returns false.
     */
    public boolean onRemovedFromMap(MapView map) {
        if (mPositionChangeCallback != null) {
            map.removeGeoCoordinateToScreenPointListener(mPositionChangeCallback);
        }
        ViewGroup view = getView();
        if (view == null) {
            return false;
        }
        removeViewFromHierarchy(view);
        return true;
    }

    /**
     * Does nothing for a view that has no parent.
     */
    private void removeViewFromHierarchy(@NonNull View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    private void updateScreenCoordinates(@NonNull MapView mapView, int x, int y) {
        View view = getView();
        if (view == null) {
            return;
        }

        PointF anchor = getData().getAnchor();
        final int w = view.getMeasuredWidth();
        final int h = view.getMeasuredHeight();
        // Offsets the view so its anchor point lands on the screen point. For example, anchor
        // (0.5, 1.0), a 100x40 view and point (300, 500) give bounds 250, 460, 350, 500. The int
        // cast truncates toward zero.
        final int l = (int) (x - w * anchor.x);
        final int t = (int) (y - h * anchor.y);
        final int r = l + w;
        final int b = t + h;

        // mLayoutRunnable is set in onAddedToMap, which also registers the listener that leads
        // here.
        mLayoutRunnable.postLayout(mapView, l, t, r, b);
    }

    protected UiObject(Parcel in) {
        // View, marker, listener and runnable fields start null, so onAddedToMap has to run again
        // to show the view.
        super(in);
    }

    /**
     * FrameLayout that draws its children into its own bitmap instead of the canvas it is given;
     * that bitmap backs the marker icon.
     */
    private static class GlLayout extends FrameLayout {

        private Bitmap mBitmap;
        private Canvas mCanvas;
        private SimpleBitmapFactory mBitmapFactory;
        /**
         * mInvalidated is set when the bitmap was redrawn after the initial draw and is cleared by
         * postLayout. mSkipDraw makes the next dispatchDraw return once. mSkipInvalidate stops the
         * initial draw from counting as a change.
         */
        private boolean mInvalidated = false;
        private boolean mSkipDraw = false;
        private boolean mSkipInvalidate = false;

        public GlLayout(Context context) {
            super(context);
            // The software layer keeps drawing on the CPU path, which matches the bitmap-backed
            // Canvas that dispatchDraw draws into.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        @Nullable
        public MapMarker createMapObject(@NonNull MapView mapView, @NonNull UiObject viewObject, @NonNull PointF anchor) {
            // get map dimensions.
            final View mapViewView = mapView.getView();
            if (mapViewView == null) {
                return null;
            }

            final int mapWidth = mapViewView.getWidth();
            final int mapHeight = mapViewView.getHeight();

            // Measure the view to own wrap content.
            final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(mapWidth, MeasureSpec.AT_MOST);
            final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(mapHeight, MeasureSpec.AT_MOST);
            // measure() reaches onMeasure, which allocates mBitmap and mCanvas; this must happen
            // before draw(mCanvas) below.
            measure(widthMeasureSpec, heightMeasureSpec);

            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            viewObject.onMeasured(width, height);

            // Lays the layout out at the origin so the initial draw fills the bitmap from its
            // top-left corner.
            layout(0, 0, width, height);

            // initial draw.
            mSkipInvalidate = true;
            draw(mCanvas);
            // Set after the initial draw so the next dispatchDraw, such as the first frame after
            // attaching, is skipped.
            mSkipDraw = true;

            // create map object
            mBitmapFactory = new SimpleBitmapFactory(mBitmap);
            return MapMarker.from(viewObject)
                    .withIcon(mBitmapFactory)
                    .setAnchorPosition(anchor.x, anchor.y)
                    .build();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (mSkipDraw) {
                // The skip is consumed by one call only; later draws render again.
                mSkipDraw = false;
                return;
            }

            // draw view on bitmap
            Log.d(TAG, "UiObject.dispatchDraw() " + canvas.isHardwareAccelerated());
            // Any draw other than the initial one marks the bitmap as changed so postLayout pushes
            // it to the map.
            if (!mSkipInvalidate) {
                // if draw occurs, it seems that we need to update view in map.
                mInvalidated = true;
            } else {
                mSkipInvalidate = false;
            }
            // Clearing to transparent first keeps old pixels from showing through where the
            // children no longer draw.
            mBitmap.eraseColor(Color.TRANSPARENT);
            super.dispatchDraw(mCanvas);
        }

        @Override
        public void onDescendantInvalidated(@NonNull View child, @NonNull View target) {
            super.onDescendantInvalidated(child, target);

            if (ViewCompat.isLaidOut(target)) {
                // Redraws straight into the bitmap when a laid-out descendant changes, without
                // waiting for the next frame; that draw sets mInvalidated.
                draw(mCanvas);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Makes the next dispatchDraw return without touching the bitmap.
            mSkipDraw = true;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // create dimensions for rendering, can't be 0
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            if (mCanvas != null) {
                // The bitmap is kept when the measured size matches the existing canvas.
                if (mCanvas.getWidth() == width && mCanvas.getHeight() == height) {
                    return;
                }
            }
            Log.i(TAG, "Size changed " + width + " x " + height);

            // Math.max guards against zero dimensions, which createBitmap rejects; a 0x0 measure
            // gives a 1x1 bitmap.
            mBitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
    }

    /**
     * Holds the latest bounds and is posted to the layout's queue, so layout() runs later on the
     * UI thread with whatever bounds are current then.
     */
    private static final class LayoutRunnable implements Runnable {

        private UiObject mUiObject;
        private WeakReference<GlLayout> mView;
        private int mLeft;
        private int mTop;
        private int mRight;
        private int mBottom;

        private LayoutRunnable(@NonNull GlLayout view, @NonNull UiObject uiObject) {
            mView = new WeakReference<>(view);
            mUiObject = uiObject;
        }

        private void postLayout(@NonNull MapView mapView, int l, int t, int r, int b) {
            final GlLayout view = this.mView.get();
            if (view == null) {
                return;
            }
            // Later calls overwrite these fields before a pending run, so only the newest bounds
            // are applied.
            mLeft = l;
            mTop = t;
            mRight = r;
            mBottom = b;

            view.post(this);

            // check if view was invalidated.
            if (view.mInvalidated) {
                // Clearing the flag first means each redraw produces one bitmap update and one
                // updateMapObject call.
                view.mInvalidated = false;
                Log.i(TAG, "Will update view in map");

                // update bitmap
                view.mBitmapFactory.update(view.getContext(), view.mBitmap);
                // update view in map
                mapView.updateMapObject(mUiObject);
            }
        }

        @Override
        public void run() {
            GlLayout view = this.mView.get();
            if (view == null) {
                // Does nothing once the layout has been collected.
                return;
            }
            view.layout(mLeft, mTop, mRight, mBottom);
        }
    }
}
