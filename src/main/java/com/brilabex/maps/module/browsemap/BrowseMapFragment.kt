/*
 * Lays the browse-map content over the wrapper's map. It inflates the binding, attaches the
 * screen's view model and the compass, position-lock and zoom view models taken from one provider,
 * and adds a place detail pinned to the bottom. The view model's LiveData drives the detail's
 * visibility and place, and a one-shot search flag that is cleared before the host hears it. Host
 * listeners are looked up on the parent fragment first, then on the activity.
 */
package com.brilabex.maps.module.browsemap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.brilabex.maps.module.browsemap.databinding.LayoutBrowseMapBinding
import com.brilabex.maps.module.browsemap.di.BrowseMapComponent
import com.brilabex.maps.module.browsemap.di.DaggerBrowseMapComponent
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel
import com.brilabex.maps.module.common.MapFragmentWrapper
import com.brilabex.maps.uikit.viewmodels.compass.CompassViewModel
import com.brilabex.maps.uikit.viewmodels.positionlockfab.PositionLockFabViewModel
import com.brilabex.maps.uikit.viewmodels.zoomcontrols.ZoomControlsViewModel
import com.brilabex.maps.uikit.views.placedetail.PlaceDetail
import com.brilabex.sdk.places.Place

/**
 * The map with compass, zoom controls, position-lock and search buttons (each shown per the arguments, see
 * [BrowseMapFragmentViewModel]); a place selected on the map opens in a place detail. The host (parent fragment or
 * activity) hears the search button through [OnSearchRequestListener] and the detail's navigation button through
 * [OnNavigationRequestListener].
 */
class BrowseMapFragment :
    MapFragmentWrapper<BrowseMapFragment, BrowseMapComponent, BrowseMapComponent.Builder, BrowseMapFragmentViewModel>() {

    fun interface OnSearchRequestListener {
        fun onOpenSearchRequested()
    }

    fun interface OnNavigationRequestListener {
        fun onNavigationRequested(place: Place)
    }

    /**
     * Returns a new Dagger builder on each read; the wrapper's onAttach uses it to build this
     * fragment's component and inject it.
     */
    override val moduleBuilder: BrowseMapComponent.Builder get() = DaggerBrowseMapComponent.builder()

    override val viewModelClass get() = BrowseMapFragmentViewModel::class.java

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // Uses the injected factory, so the view models come from the creator factories in
        // ViewModelModule, scoped to this fragment.
        val provider = ViewModelProvider(this, viewModelFactory)
        val binding = LayoutBrowseMapBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings update, and stops them along with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.browseMapFragmentViewModel = viewModel
        binding.compassViewModel = provider.get(CompassViewModel::class.java)
        binding.positionLockFabViewModel = provider.get(PositionLockFabViewModel::class.java)
        binding.zoomControlsViewModel = provider.get(ZoomControlsViewModel::class.java)

        val placeDetail = PlaceDetail(inflater.context)
        placeDetail.id = R.id.browseMapPlaceDetail // the position lock (and the zoom above it) stays above the detail
        placeDetail.listener = PlaceDetail.Listener { place -> host<OnNavigationRequestListener>()?.onNavigationRequested(place) }
        // Width 0 with start and end tied to the parent makes the detail span the full width,
        // bottom-aligned and wrapping its height.
        binding.browseMapFragment.addView(placeDetail, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        viewModel.placeDetailVisible.observe(viewLifecycleOwner) { placeDetail.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.selectedPlace.observe(viewLifecycleOwner) { placeDetail.setPlace(it) }
        // The flag is reset before the host is called, so a true value delivered again to a new
        // observer does not open search twice. With no listening host the request is dropped.
        viewModel.searchRequested.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.searchRequested.value = false
                host<OnSearchRequestListener>()?.onOpenSearchRequested()
            }
        }
        return binding.root
    }

    /**
     * Returns the parent fragment when it implements L, even if the activity also does. Returns
     * null when neither implements L.
     */
    private inline fun <reified L> host(): L? = parentFragment as? L ?: activity as? L
}
