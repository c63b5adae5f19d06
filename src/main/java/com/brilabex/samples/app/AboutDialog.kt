/*
 * Shows an alert dialog whose body is the about layout bound to a new AboutDialogViewModel. Its OK
 * button has no listener, so pressing it only dismisses the dialog.
 */
package com.brilabex.samples.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brilabex.samples.R
import com.brilabex.samples.app.viewmodels.AboutDialogViewModel
import com.brilabex.samples.databinding.LayoutAboutDialogBinding

class AboutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = LayoutAboutDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.aboutDialogViewModel = AboutDialogViewModel()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.about)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
