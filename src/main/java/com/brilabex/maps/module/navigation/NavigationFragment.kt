package com.brilabex.maps.module.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.brilabex.maps.module.common.MapFragmentWrapper
import com.brilabex.maps.module.navigation.databinding.LayoutNavigationBinding
import com.brilabex.maps.module.navigation.di.DaggerNavigationComponent
import com.brilabex.maps.module.navigation.di.NavigationComponent
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.infobar.InfobarViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.lanes.LanesViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.preview.RoutePreviewControlsViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.FullSignpostViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.signpost.SimplifiedSignpostViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.speed.CurrentSpeedViewModel
import com.brilabex.maps.uikit.viewmodels.navigation.speed.SpeedLimitViewModel

/**
 * Navigation over the map (see [NavigationFragmentViewModel] for its arguments): signpost, lanes, infobar, current
 * speed, speed limit and, in preview mode, the demonstration's controls. The layout never sets the stubs' own view
 * models, so they are set here as the stubs inflate. The screen closes when its view model says it has finished.
 */
class NavigationFragment :
    MapFragmentWrapper<NavigationFragment, NavigationComponent, NavigationComponent.Builder, NavigationFragmentViewModel>() {

    override val moduleBuilder: NavigationComponent.Builder get() = DaggerNavigationComponent.builder()

    override val viewModelClass get() = NavigationFragmentViewModel::class.java

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val viewModels = ViewModelProvider(this, viewModelFactory)
        val lanes = viewModels[LanesViewModel::class.java]
        val signpost = viewModels[if (viewModel.isLanesViewEmbedded()) FullSignpostViewModel::class.java else SimplifiedSignpostViewModel::class.java]
        val binding = LayoutNavigationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.navigationFragmentViewModel = viewModel
        binding.infobarViewModel = viewModels[InfobarViewModel::class.java]
        binding.routePreviewControlsViewModel = viewModels[RoutePreviewControlsViewModel::class.java]
        binding.currentSpeedViewModel = viewModels[CurrentSpeedViewModel::class.java]
        binding.speedLimitViewModel = viewModels[SpeedLimitViewModel::class.java]
        val onStubInflated = ViewStub.OnInflateListener { _, view ->
            DataBindingUtil.getBinding<ViewDataBinding>(view)?.run {
                lifecycleOwner = viewLifecycleOwner
                setVariable(BR.lanesViewModel, lanes)
                setVariable(BR.signpostViewModel, signpost)
            }
        }
        binding.lanesView.setOnInflateListener(onStubInflated)
        binding.signpostView.setOnInflateListener(onStubInflated)
        viewModel.finished.observe(viewLifecycleOwner) { finished ->
            if (finished) parentFragmentManager.run {
                if (backStackEntryCount > 0) popBackStack() else beginTransaction().remove(this@NavigationFragment).commit()
            }
        }
        return binding.root
    }
}
