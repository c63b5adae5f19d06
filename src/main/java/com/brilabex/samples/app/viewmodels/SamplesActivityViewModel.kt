/*
 * Handles drawer menu picks for SamplesActivity. Four fixed items open the about dialog or an
 * external link, and any other id opens the matching sample; the drawer closes afterwards in every
 * case.
 */
package com.brilabex.samples.app.viewmodels

import android.view.MenuItem
import com.brilabex.samples.BuildConfig
import com.brilabex.samples.R
import com.brilabex.samples.app.Sample
import com.brilabex.samples.app.SamplesActivity
import com.google.android.material.navigation.NavigationView

class SamplesActivityViewModel(private val activity: SamplesActivity) : NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawerAboutItem -> activity.showAboutDialog()
            R.id.drawerGithubRepoItem -> activity.openUrl(BuildConfig.GITHUB_REPO)
            R.id.drawerGithubWikiItem -> activity.openUrl(BuildConfig.GITHUB_WIKI)
            R.id.drawerStackOverflowItem -> activity.openUrl(BuildConfig.STACK_OVERFLOW)
            else -> activity.showSample(Sample.values().first { it.drawerItem == item.itemId })
        }
        activity.closeDrawer()
        // Returning true marks the picked item as selected in the drawer.
        return true
    }
}
