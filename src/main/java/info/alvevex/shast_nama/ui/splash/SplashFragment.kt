/*
 * Shows the splash layout with the app version and navigates to the main fragment when ipLiveData
 * emits. The binding is kept only between onCreateView and onDestroyView. The observer follows the
 * view lifecycle, so it stops with the view.
 */
package info.alvevex.shast_nama.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.BuildConfig
import info.alvevex.shast_nama.databinding.FragmentSplashBinding

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private var _binding: FragmentSplashBinding? = null
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return _binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.tvVersion?.text = BuildConfig.VERSION_NAME
        // The address (and the user, when logged in) is set up before the main screen loads.
        viewModel.ipLiveData.observe(viewLifecycleOwner) {
            // Runs on each emission. LiveData gives a new observer its latest value, so a
            // recreated view navigates again at once.
            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToMainFragment())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
