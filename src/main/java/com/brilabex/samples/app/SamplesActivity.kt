/*
 * Hosts every sample screen in a single fragment container, switched from the drawer or the
 * samples list. It also turns a picked search result or a place's navigation request into a
 * computed route, shown as a navigation preview. Each screen after the first goes on the back
 * stack. If a route finishes while state is saved, it is held and shown on the next resume.
 */
package com.brilabex.samples.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brilabex.maps.module.browsemap.BrowseMapFragment
import com.brilabex.maps.module.browsemap.viewmodel.BrowseMapFragmentViewModel
import com.brilabex.maps.module.common.di.ApplicationModules
import com.brilabex.maps.module.navigation.NavigationFragment
import com.brilabex.maps.module.navigation.viewmodel.NavigationFragmentViewModel
import com.brilabex.maps.module.search.SearchFragment
import com.brilabex.samples.R
import com.brilabex.samples.app.viewmodels.SamplesActivityViewModel
import com.brilabex.samples.databinding.ActivitySamplesBinding
import com.brilabex.sdk.InitializationCallback
import com.brilabex.sdk.places.Place
import com.brilabex.sdk.position.GeoCoordinates
import com.brilabex.sdk.route.Route
import com.brilabex.sdk.route.RoutePlan
import com.brilabex.sdk.route.Router
import com.brilabex.sdk.route.RouterProvider
import com.brilabex.sdk.search.GeocodingResult

class SamplesActivity : AppCompatActivity(), BrowseMapFragment.OnSearchRequestListener,
    BrowseMapFragment.OnNavigationRequestListener, SearchFragment.OnResultPickedListener {
    private lateinit var binding: ActivitySamplesBinding
    /**
     * Holds the most recent Router that RouterProvider delivered in navigate.
     */
    private var router: Router? = null
    /**
     * Holds a fragment whose transaction had to wait because state was saved; only the latest one
     * is kept.
     */
    private var pendingFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_samples)
        binding.samplesActivityViewModel = SamplesActivityViewModel(this)
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // On recreation the fragment manager restores the container itself, so the list is added
        // only on first creation. Replacing again would discard the restored screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, SamplesListFragment()).commit()
        }
    }

    /**
     * Creates a new fragment for each sample; the navigation sample reuses the map screen with its
     * search argument set to false.
     */
    fun showSample(sample: Sample) = show(
        when (sample) {
            Sample.BROWSE_MAP -> BrowseMapFragment()
            Sample.SEARCH -> SearchFragment()
            // the map to pick the destination on (a place's navigation button)
            Sample.NAVIGATION -> BrowseMapFragment().apply {
                arguments = Bundle().apply { putBoolean(BrowseMapFragmentViewModel.ARG_SEARCH_ENABLED, false) }
            }
        }
    )

    fun showAboutDialog() = AboutDialog().show(supportFragmentManager, null)

    /**
     * When no installed app can handle the view intent, the exception is caught and the call does
     * nothing.
     */
    fun openUrl(url: String) = try { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } catch (e: ActivityNotFoundException) { }

    fun closeDrawer() = binding.drawerLayout.closeDrawer(GravityCompat.START)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does it fall through to
        // the default handling, which pops the back stack.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) closeDrawer() else super.onBackPressed()
    }

    override fun onOpenSearchRequested() = show(SearchFragment())

    override fun onNavigationRequested(place: Place) = navigate(place.link.location)

    override fun onResultPicked(result: GeocodingResult) = navigate(result.location)

    /** Demonstrates the route to the destination from the last known position, or else from where the shown map looks. */
    private fun navigate(destination: GeoCoordinates) {
        // Null unless the container currently shows a map fragment, in which case that map's
        // camera position can serve as the start.
        val map = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BrowseMapFragment
        val plan = RoutePlan()
        // The start falls back in order: a valid last known position, then the map camera's
        // position, then GeoCoordinates.Invalid. For example, with no valid fix and the search
        // screen on top, map is null, so the start is Invalid.
        plan.setStart(ApplicationModules.component(application).positionManagerClient.lastKnownPosition
            ?.takeIf { it.isValid }?.coordinates ?: map?.cameraDataModel?.position ?: GeoCoordinates.Invalid)
        plan.setDestination(destination)
        // Routing is asynchronous: the provider hands over a Router, which then computes the
        // route. A failure either in getting the router or in computing the route ends in the same
        // toast carrying the error code.
        RouterProvider.getInstance(object : InitializationCallback<Router> {
            override fun onInstance(instance: Router) {
                router = instance
                instance.computeRoute(plan, object : Router.RouteComputeAdapter() {
                    // The result may arrive after the activity has saved its state, so the preview
                    // goes through showWhenResumed instead of being committed directly.
                    override fun onPrimaryComputeFinished(router: Router, route: Route) = showWhenResumed(NavigationFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NavigationFragmentViewModel.ARG_ROUTE, route)
                            putBoolean(NavigationFragmentViewModel.ARG_PREVIEW_MODE, true)
                        }
                    })

                    override fun onComputeError(router: Router, error: Int) = routeError(error)
                })
            }

            override fun onError(errorCode: Int) = routeError(errorCode)
        })
    }

    private fun routeError(error: Int) = Toast.makeText(this, getString(R.string.route_error, error), Toast.LENGTH_LONG).show()

    private fun show(fragment: Fragment) {
        // Every switch is added to the back stack, so Back returns to the screen that was
        // replaced.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit()
    }

    private fun showWhenResumed(fragment: Fragment) {
        // Committing after state is saved throws IllegalStateException, so the fragment is parked
        // until onPostResume. A second parked fragment replaces the first.
        if (supportFragmentManager.isStateSaved) pendingFragment = fragment else show(fragment)
    }

    override fun onPostResume() {
        super.onPostResume()
        // The field is cleared before showing, so the parked fragment is committed only once.
        pendingFragment?.let {
            pendingFragment = null
            show(it)
        }
    }
}
