package candidate.onboarding

import app.ui.actions.RemoteConfigFlags
import com.lorvonix.data.model.entity.SocketTransportType
import com.lorvonix.domain.model.uimodel.BioVerification
import com.lorvonix.domain.model.uimodel.LegalsDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import com.lorvonix.domain.model.uimodel.MiriNiaUiModel
import com.lorvonix.domain.model.uimodel.MiriNiaZoneDTO
import com.lorvonix.domain.model.uimodel.RegionOptionDTO
import com.lorvonix.domain.model.uimodel.TollRoadUIModel
import com.lorvonix.domain.model.uimodel.VehicleOptionDTO

/**
 * Plain mutable holder with no synchronization. Every field starts at the default shown until
 * something assigns it.
 */
class CandidateFormState {
    /**
     * The socket settings and the dark mode times start at 0.
     */
    var socketUpgradeThreshold = 0
    var socketRetryDelay = 0L
    var socketUpgradeErrorLimit = 0
    var darkModeStartTime = 0
    var darkModeEndTime = 0

    /**
     * The KVKK agreement id and URLs stay null until assigned.
     */
    var kvkkAgreementId: String? = null
    var kvkkAgreementDarkUrl: String? = null
    var kvkkAgreementLightUrl: String? = null

    var regionOptions: List<RegionOptionDTO> = emptyList()
    var regionZones: List<MiriNiaZoneDTO> = emptyList()
    var loyaltyIcons: List<LoyaltyDegreeIconDTO> = emptyList()
    var officeOptions: List<OfficeOptionDTO> = emptyList()
    var transportTypes: List<SocketTransportType> = emptyList()
    var vehicleOptions: List<VehicleOptionDTO> = emptyList()
    var gridMapUrl: String? = null
    var tollRoad: TollRoadUIModel? = null
    var contactNumber: String? = null
    var customerServicesNumber: String? = null
    var tagDialogTitle: String? = null
    var legals: LegalsDTO? = null
    /** The agreement the candidate is asked to accept (the id the agreement page returns). */
    var agreementId: String? = null
    /** The agreement text in its dark and light forms, as the home agreement prompt shows it. */
    @JvmField var darkModeValue: String? = null
    @JvmField var lightModeValue: String? = null

    var socketAllowUpgrade: Boolean = false
    var isDaltaRixPosEnabled: Boolean = false
    var bioVerification: BioVerification? = null
    var miriNia: MiriNiaUiModel? = null

    var tagDialogMessage: String? = null

    var socketUrl: String? = null
    /**
     * Each instance builds its own RemoteConfigFlags, so two states never share one.
     */
    var remoteConfigFlags: RemoteConfigFlags = RemoteConfigFlags()
    /**
     * All values are in milliseconds: EvneVo 3 s, pay cash 25 s, unavailable 30 s, available 10 s.
     */
    var evneVoLocationIntervalMillis = 3000L
    var payCashIntervalMillis = 25000L
    var unavailableLocationIntervalMillis = 30000L
    var availableLocationIntervalMillis = 10000L

    var offerRejectSeconds = 7
    /** Seconds an offer waits for the driver's answer (the offer screen's countdown). */
    var offerTimeout = 30
}
