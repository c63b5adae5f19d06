package com.brilabex.samples.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.brilabex.samples.R
import com.brilabex.samples.app.viewmodels.SamplesActivityViewModel
import com.brilabex.samples.databinding.ActivitySamplesBinding

class SamplesActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySamplesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_samples)
        binding.samplesActivityViewModel = SamplesActivityViewModel(this)
        setSupportActionBar(binding.toolbar)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, SamplesListFragment()).commit()
        }
    }

    fun showSample(sample: Sample) = show(Fragment())

    fun showAboutDialog() = AboutDialog().show(supportFragmentManager, null)

    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun closeDrawer() = binding.drawerLayout.closeDrawer(GravityCompat.START)

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit()
    }
}
