package actions

import android.view.View
import androidx.core.os.bundleOf
import app.payment.TollFeeDialog
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity

/**
 * "Add extra fee" of the soft-POS payment: opens the toll dialog with the tunnel and bridge tolls
 * of the app options; a picked toll or a typed other fee joins the payment. The kind tells which
 * screen built it (2 = soft-POS payment).
 */
class ExtraFeeClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = target as PelneLinPaymentActivity
        val viewModel = activity.viewModel
        val tollRoads = viewModel.options.tollRoad
        val dialog = TollFeeDialog()
        dialog.arguments = bundleOf(
            "ARG_TUNNEL_LIST" to ArrayList(tollRoads?.tunnelTolls ?: emptyList()),
            "ARG_BRIDE_LIST" to ArrayList(tollRoads?.bridgeTolls ?: emptyList()),
            "ARG_OTHER_FEE" to viewModel.getOtherFeeTotal(),
        )
        val onSelected: (TollRoadDTO) -> Unit = { viewModel.onTollRoadSelected(it) }
        dialog.onTunnelSelected = { onSelected.invoke(it); dialog.dismiss() }
        dialog.onBridgeSelected = { onSelected.invoke(it); dialog.dismiss() }
        dialog.onOtherFeeSelected = { fee ->
            onSelected.invoke(TollRoadDTO("other", viewModel.resourceProvider.getString(com.lorvonix.R.string.toll_road_other), fee, TollRoadType.OTHER))
            dialog.dismiss()
        }
        dialog.show(activity.supportFragmentManager, "TollFeeDialog")
    }
}
