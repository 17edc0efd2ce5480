/*
 * One page of the installation info. newInstance stores the page index in the fragment arguments,
 * and onViewCreated reads it to set the title and text from the two string arrays.
 */
package com.braroto.features.infoinstallation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braroto.R

/**
 * One info page: the title and text at its index in the installation_info arrays.
 */
class InstallationInfoFragment : Fragment() {

    companion object {
        private const val POSITION = "InstallationInfoFragment.POSITION"

        /**
         * The index travels in arguments, not a constructor, because the framework recreates
         * fragments through their no-argument constructor.
         */
        fun newInstance(position: Int) = InstallationInfoFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_installation_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment was not built by newInstance.
        val position = requireArguments().getInt(POSITION)
        // An index at or past either array's size throws.
        view.findViewById<TextView>(R.id.tvInstallationTitle).text = resources.getStringArray(R.array.installation_info_titles)[position]
        view.findViewById<TextView>(R.id.tvInstallationText).text = resources.getStringArray(R.array.installation_info_texts)[position]
    }
}
