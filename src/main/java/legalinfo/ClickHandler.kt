package legalinfo

import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.location2.LatLon
import app.mapsearch.MapSearchResultFragment

/**
 * Click handler shared by screens; [kind] picks the action and [target] must be the screen that
 * action belongs to. Kind 1: the map pick's button hands its point and title back under
 * "MAP_SEARCH_RESULT" (the keys the ongoing trip reads) and closes the pick.
 */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val fragment = target as MapSearchResultFragment
                val arguments = fragment.arguments
                @Suppress("DEPRECATION")
                val location = arguments?.getParcelable<Parcelable>("searchResultLocation") as? LatLon
                fragment.setFragmentResult(
                    "MAP_SEARCH_RESULT",
                    bundleOf("searchResultLocation" to location, "callAddress" to arguments?.getString("searchResultTitle"))
                )
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
