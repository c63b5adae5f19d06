/*
 * Dagger fills the view model factory and the services manager in onAttach, before onCreateView
 * reads them. onCreateView takes the three view models from a provider scoped to the fragment, so
 * they outlive a rebuilt view, binds them into layout_search and watches the result list's
 * selection. A fresh pick is geocoded by SearchFragmentViewModel, and a non-null answer goes to
 * the host. The services request lasts as long as the view: it starts in onViewCreated and is
 * cancelled in onDestroyView with the same callback object.
 */
package com.brilabex.maps.module.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brilabex.maps.module.common.R
import com.brilabex.maps.module.common.di.ApplicationModules
import com.brilabex.maps.module.search.databinding.LayoutSearchBinding
import com.brilabex.maps.module.search.di.DaggerSearchComponent
import com.brilabex.maps.module.search.viewmodel.SearchFragmentViewModel
import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory
import com.brilabex.maps.uikit.viewmodels.common.services.ServicesManager
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel
import com.brilabex.maps.uikit.viewmodels.searchtoolbar.SearchToolbarViewModel
import com.brilabex.sdk.search.GeocodingResult
import javax.inject.Inject

/**
 * The search screen: a search toolbar over the autocomplete results of its text (the arguments may hold the text to
 * begin with, see SearchToolbarViewModel.ARG_SEARCH_TEXT). A picked result, once located, goes to the host (parent
 * fragment or activity) through [OnResultPickedListener]. A refused SDK start is shown.
 */
class SearchFragment : Fragment() {

    fun interface OnResultPickedListener {
        fun onResultPicked(result: GeocodingResult)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var servicesManager: ServicesManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes after super.onAttach and uses the activity's application; without it the
        // lateinit fields would throw when onCreateView reads them.
        DaggerSearchComponent.builder().plus(ApplicationModules.fragmentComponent(requireActivity().application)).build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // assisted stores the arguments in the factory for any view model created now; a view
        // model the fragment already holds is returned as it is, without the factory.
        val provider = ViewModelProvider(this, viewModelFactory.assisted(arguments))
        val binding = LayoutSearchBinding.inflate(inflater, container, false)
        // The view's lifecycle, not the fragment's, drives the binding's LiveData updates, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val searchFragmentViewModel = provider.get(SearchFragmentViewModel::class.java)
        val searchResultListViewModel = provider.get(SearchResultListViewModel::class.java)
        binding.searchFragmentViewModel = searchFragmentViewModel
        binding.searchToolbarViewModel = provider.get(SearchToolbarViewModel::class.java)
        binding.searchResultListViewModel = searchResultListViewModel
        // LiveData gives a new observer its current value at once. Example: A was picked before
        // the view was rebuilt, so replayed is A; the first delivery is A and is skipped, and
        // replayed is cleared on that first call whatever it carried, so a later tap on A is
        // located.
        var replayed = searchResultListViewModel.selectedResult.value // a remade view sees the last pick again: not a tap
        searchResultListViewModel.selectedResult.observe(viewLifecycleOwner) { picked ->
            if (picked === replayed.also { replayed = null }) return@observe
            // The host is looked up when the answer arrives, parent fragment first, then activity;
            // if neither implements OnResultPickedListener, the result is dropped.
            searchFragmentViewModel.locate(picked) { result ->
                if (result != null) (parentFragment as? OnResultPickedListener ?: activity as? OnResultPickedListener)?.onResultPicked(result)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = servicesManager.requestServices(servicesCallback)

    override fun onDestroyView() {
        servicesManager.cancelRequest(servicesCallback)
        super.onDestroyView()
    }

    private val servicesCallback = object : ServicesManager.ServicesCallback {
        override fun onServicesReady() {}

        // The message comes from the common module's R, imported above, with the error code filled
        // into it.
        override fun onServicesError(errorCode: Int) =
            Toast.makeText(requireContext(), getString(R.string.maps_services_error, errorCode), Toast.LENGTH_LONG).show()
    }
}
