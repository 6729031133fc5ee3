/*
 * A Leanback guided step that logs in a TV by showing a code and a QR image of a login URL, both
 * taken from the tvCode navigation argument. onCreateGuidance sizes the QR bitmap from the screen
 * and puts the code, the description and the image in the guidance panel. onCreateActions adds one
 * login action. Clicking it shows a progress dialog and asks the view model whether the code has
 * been confirmed. On success it moves to the splash screen, and otherwise it shows the returned
 * message.
 */
package info.alvevex.shast_nama.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidmads.library.qrgenearator.QRGEncoder
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.WriterException
import dagger.hilt.android.AndroidEntryPoint
import info.alvevex.shast_nama.R
import info.alvevex.shast_nama.utils.createProgressDialog
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Id of the single guided action. onGuidedActionClicked does not check it, so any action
     * starts the login check.
     */
    private val ACTION_CHECK_LOGIN = 20L
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    val viewModel: LoginViewModel by viewModels()
    private val args: LoginFragmentArgs by navArgs()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {

        val display =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
        val point = Point()
        display!!.getSize(point)
        val width: Int = point.x
        val height: Int = point.y
        // The QR side is three quarters of the shorter screen side: for example, 1920x1080 gives
        // 1080 * 3 / 4 = 810 px.
        var smallerDimension = if (width < height) width else height
        smallerDimension = smallerDimension * 3 / 4
        // The host is replaced before the URL is both encoded and shown in the description, and a
        // null URL stays null.
        val url = args.tvCode.url?.replace("30nama.com", "THATWEBSITE.com")
        val qrgEncoder = QRGEncoder(
            /* content = */ url,
            /* bundle = */ null,
            /* type = */ "TEXT_TYPE",
            /* dimension = */ smallerDimension
        )
        // The colours are swapped so the code is drawn light on a dark background.
        qrgEncoder.colorBlack = Color.WHITE
        qrgEncoder.colorWhite = Color.BLACK
        var bitmap: Bitmap? = null
        try {
            // Getting QR-Code as Bitmap
            bitmap = qrgEncoder.bitmap
        } catch (e: WriterException) {
            // If encoding fails, bitmap stays null and the guidance is shown without an icon.
            e.printStackTrace()
        }
        //TODO 30 Nama باید نام سایت فعلی حذف شود
        return GuidanceStylist.Guidance(
            args.tvCode.code, String.format(
                getString(R.string.login_desc),
                "\n $url"
            ), getString(R.string.login_title), bitmap?.let { BitmapDrawable(resources, it) }
        )
    }

    override fun onCreateActions(actions: List<GuidedAction>, savedInstanceState: Bundle?) {
        addAction(
            actions,
            ACTION_CHECK_LOGIN,
            getString(R.string.login),
            ""
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        action?.let {
            val dialog = requireActivity().createProgressDialog()
            dialog.show()
            viewModel.checkForLogin(args.tvCode.code!!).observe(viewLifecycleOwner, Observer {
                dialog.dismiss()
                if (it.success) {
                    findNavController().navigate(LoginFragmentDirections.actionLoginFragmentToSplashFragment())
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(it.msg!!),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

        }
    }
}
