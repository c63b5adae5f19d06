package com.brilabex.maps.module.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brilabex.maps.module.common.di.ApplicationModules
import com.brilabex.maps.module.common.di.base.BaseFragmentComponent
import com.brilabex.maps.module.common.di.util.ModuleBuilder
import com.brilabex.maps.module.common.mapinteraction.manager.MapInteractionManager
import com.brilabex.maps.module.common.viewmodel.ThemeSupportedViewModel
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory
import com.brilabex.maps.uikit.viewmodels.common.location.LocationManager
import com.brilabex.maps.uikit.viewmodels.common.permission.PermissionsManager
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedCameraModel
import com.brilabex.maps.uikit.viewmodels.common.sdk.model.ExtendedMapDataModel
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager
import com.brilabex.sdk.map.Camera
import com.brilabex.sdk.map.MapFragment
import com.brilabex.sdk.map.MapView
import com.brilabex.sdk.map.listeners.OnMapInitListener
import javax.inject.Inject

/**
 * A screen over the SDK's map: once the SDK's services are ready it holds a [MapFragment] whose map takes this
 * screen's map data and camera models, and joins the map interaction manager to the map; a refused start is reported
 * instead. The screen's own content view lies over the map, and the screen hosts the permission requests while it is
 * resumed. The screen's component ([M] builds it) injects the fields below from a new
 * [com.brilabex.maps.module.common.di.FragmentModulesComponent].
 */
abstract class MapFragmentWrapper<F : Fragment, C : BaseFragmentComponent<F>, M : ModuleBuilder<C>, T : ThemeSupportedViewModel> :
    Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var servicesManager: ServicesManager

    @Inject
    lateinit var mapInteractionManager: MapInteractionManager

    @Inject
    lateinit var mapDataModel: ExtendedMapDataModel

    @Inject
    lateinit var cameraDataModel: ExtendedCameraModel

    @Inject
    lateinit var permissionManager: PermissionsManager

    @Inject
    lateinit var locationManager: LocationManager

    /** The screen's view model, made from the fragment's arguments. */
    protected lateinit var viewModel: T

    protected abstract val moduleBuilder: M

    protected abstract val viewModelClass: Class<T>

    /** The screen's content, laid over the map. */
    protected abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup): View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        moduleBuilder.plus(ApplicationModules.fragmentComponent(requireActivity().application)).build().inject(this as F)
        viewModel = ViewModelProvider(this, viewModelFactory.assisted(arguments)).get(viewModelClass)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(FrameLayout(context).apply { id = R.id.mapFragmentWrapperMap })
            addView(onCreateContentView(inflater, this))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = servicesManager.requestServices(servicesCallback)

    override fun onDestroyView() {
        servicesManager.cancelRequest(servicesCallback)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        permissionManager.setHost(this)
    }

    override fun onPause() {
        permissionManager.setHost(null)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) =
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)

    private val servicesCallback = object : ServicesManager.ServicesCallback {
        override fun onServicesReady() {
            val map = childFragmentManager.findFragmentById(R.id.mapFragmentWrapperMap) as WrappedMapFragment?
                ?: WrappedMapFragment().also { childFragmentManager.beginTransaction().add(R.id.mapFragmentWrapperMap, it).commitNow() }
            map.getMapAsync(object : OnMapInitListener {
                override fun onMapReady(mapView: MapView) = mapInteractionManager.setMapView(mapView)

                override fun onMapInitializationInterrupted() {}
            })
        }

        override fun onServicesError(errorCode: Int) =
            Toast.makeText(requireContext(), getString(R.string.maps_services_error, errorCode), Toast.LENGTH_LONG).show()
    }

    /** The SDK's map fragment, drawing the models of the wrapper that holds it. */
    class WrappedMapFragment : MapFragment() {
        private val wrapper get() = parentFragment as MapFragmentWrapper<*, *, *, *>

        override fun getMapDataModel(): MapView.MapDataModel = wrapper.mapDataModel

        override fun getCameraDataModel(): Camera.CameraModel = wrapper.cameraDataModel
    }
}
