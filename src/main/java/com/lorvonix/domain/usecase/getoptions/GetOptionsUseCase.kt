/*
 * Loads the app's option settings from AppConfigRepository, turns the raw response into an
 * OptionsUIModel, and copies most of its values into the shared CandidateFormState. Control runs
 * in one pass through perform: fetch, map, store, then reapply the scheduled theme. A repository
 * failure is passed on, and a success with null data becomes a Failure carrying
 * EmptyDataException. Only the state is updated on success; the caller gets Unit, so later code
 * reads the values from CandidateFormState. Some fields replace the stored value outright, while
 * others keep the stored value when the server sends zero, empty or negative numbers.
 */
package com.lorvonix.domain.usecase.getoptions

import android.graphics.Color
import result.ApiResult
import result.castFailure
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxDoubleOrZero
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import app.theme.ThemeScheduler
import candidate.onboarding.CandidateFormState
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.model.DegreeFeatureDTO
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.TollRoadType
import com.lorvonix.domain.model.uimodel.DaltaRixPosDTO
import com.lorvonix.domain.model.uimodel.BioVerification
import com.lorvonix.domain.model.uimodel.DarkModeOptionDTO
import com.lorvonix.domain.model.uimodel.IntervalDTO
import com.lorvonix.domain.model.uimodel.LegalsDTO
import com.lorvonix.domain.model.uimodel.LocationUpdateIntervalOptionDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import com.lorvonix.domain.model.uimodel.OptionsUIModel
import com.lorvonix.domain.model.uimodel.RegionOptionDTO
import com.lorvonix.domain.model.uimodel.SocketDTO
import com.lorvonix.domain.model.uimodel.TagDialogDTO
import com.lorvonix.domain.model.uimodel.TollRoadUIModel
import com.lorvonix.domain.model.uimodel.VehicleOptionDTO
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import config.AppConfigRepository

/**
 * Takes no input and returns no payload; its effect is the write into CandidateFormState and the
 * theme refresh.
 */
class GetOptionsUseCase constructor(
    private val repository: AppConfigRepository,
    private val options: CandidateFormState,
    private val themeScheduler: ThemeScheduler
) : BaseApiUseCase<Unit, Unit>() {
    /**
     * Runs in three steps: build a typed result from the repository call, write it into options
     * only if it succeeded, then reduce it to Unit.
     */
    override suspend fun perform(param: Unit): ApiResult<Unit> {
        // Success with non-null data builds the model, success with null data becomes
        // Failure(EmptyDataException), and a repository Failure is handed on through castFailure.
        // Inside the model, otherTollFee is the fee of the first toll whose key is "OTHER", or 0
        // when there is no such entry or no tolls list.
        val result: ApiResult<OptionsUIModel> = when (val optionsResult = repository.getOptions()) {
            is ApiResult.Success -> optionsResult.value.data?.let { data ->
                ApiResult.Success(
                    OptionsUIModel(
                        regions = data.regions?.map { region ->
                            RegionOptionDTO(
                                region.id.unboxIntOrZero(),
                                region.name.orEmpty()
                            )
                        }.orEmpty(),
                        vehicleModels = data.vehicles?.map { vehicle ->
                            VehicleOptionDTO(
                                id = vehicle.id.orEmpty(),
                                type = TaxiType.fromType(vehicle.type.orEmpty()),
                                model = vehicle.model.orEmpty()

                            )
                        }.orEmpty(),
                        loyaltyDegreeIcons = data.loyaltyDegrees.orEmpty()
                            .map { degreeData ->
                                LoyaltyDegreeIconDTO(
                                    degreeId = degreeData.id.unboxIntOrZero(),
                                    title = degreeData.title.orEmpty(),
                                    statusText = degreeData.statusText,
                                    imageUrl = degreeData.imageUrl.orEmpty(),
                                    backgroundUrl = degreeData.backgroundUrl.orEmpty(),
                                    textColor = degreeData.textColor?.let {
                                        // Color.parseColor accepts strings like "#FF0000" and
                                        // returns the packed ARGB int; it throws
                                        // IllegalArgumentException for text it cannot parse.
                                        try {
                                            Color.parseColor(it)
                                        } catch (e: Exception) {
                                            // An unparsable color gives a null textColor for that
                                            // degree instead of failing the whole options mapping.
                                            null
                                        }
                                    },
                                    featuresTitle = degreeData.featureTitle.orEmpty(),
                                    shortDescription = degreeData.shortDescription.orEmpty(),
                                    description = degreeData.description.orEmpty(),
                                    features = ArrayList(degreeData.features.orEmpty().map {
                                        // Each feature keeps its server text, with missing text
                                        // mapped through orEmpty, and its isAvailable flag; the
                                        // ArrayList wrapper makes a new list for the DTO.
                                        DegreeFeatureDTO(
                                            text = it.text.orEmpty(),
                                            isAvailable = it.isAvailable
                                        )
                                    }))

                            },
                        tollRoads = TollRoadUIModel(
                            tollRoads = GetOptionsResponseMapper.mapTollRoads(data.tolls),
                            isBridgeTollEnable = GetOptionsResponseMapper.containsTollRoadType(
                                data.tolls,
                                TollRoadType.BRIDGE
                            ),
                            isTunnelTollEnable = GetOptionsResponseMapper.containsTollRoadType(
                                data.tolls,
                                TollRoadType.TUNNEL
                            ),
                            otherTollFee = data.tolls?.firstOrNull { it.key == "OTHER" }?.fee ?: 0,
                            bridgeTolls = GetOptionsResponseMapper.filterTollRoadsByType(data.tolls, TollRoadType.BRIDGE),
                            tunnelTolls = GetOptionsResponseMapper.filterTollRoadsByType(data.tolls, TollRoadType.TUNNEL)
                        ),
                        darkModeOption = DarkModeOptionDTO(
                            startTime = data.darkMode?.startTime.unboxIntOrZero(),
                            endTime = data.darkMode?.endTime.unboxIntOrZero()
                        ),
                        interval = IntervalDTO(
                            locationUpdate = LocationUpdateIntervalOptionDTO(
                                unavailable = data.interval?.locationUpdate?.unavailable.unboxLongOrZero(),
                                available = data.interval?.locationUpdate?.available.unboxLongOrZero(),
                                onTrip = data.interval?.locationUpdate?.onTrip.unboxLongOrZero(),
                                evneVo = data.interval?.locationUpdate?.evneVo.unboxLongOrZero()
                            ),
                            logging = data.interval?.logging.unboxLongOrZero(),
                            offerReject = data.interval?.offerReject.unboxIntOrZero(),
                            httpTimeout = data.interval?.httpTimeout.unboxLongOrZero(),
                            payCash = data.interval?.payCash.unboxLongOrZero()
                        ),
                        offices = data.offices.orEmpty().map {
                            // Offices keep their server order; missing coordinates go through
                            // unboxDoubleOrZero, and missing names or addresses through orEmpty.
                            OfficeOptionDTO(
                                name = it.name.orEmpty(),
                                address = it.address.orEmpty(),
                                lat = it.lat.unboxDoubleOrZero(),
                                lon = it.lon.unboxDoubleOrZero()
                            )
                        },
                        callCenter = data.phones?.callCenter.orEmpty(),
                        customerServices = data.phones?.customerServices.orEmpty(),
                        legalUrls = LegalsDTO(
                            loyalty = GetOptionsResponseMapper.mapLegal(data.legals?.loyalty),
                            termOfUse = GetOptionsResponseMapper.mapLegal(data.legals?.termOfUse),
                            policy = GetOptionsResponseMapper.mapLegal(data.legals?.policy),
                            cookiePolicy = GetOptionsResponseMapper.mapLegal(data.legals?.cookiePolicy),
                            enlightenment = GetOptionsResponseMapper.mapLegal(data.legals?.enlightenment),
                            applyForm = GetOptionsResponseMapper.mapLegal(data.legals?.applyForm),
                            daltarixPosApply = GetOptionsResponseMapper.mapLegal(data.legals?.daltaRixPOSApply),
                            remoteSignup = GetOptionsResponseMapper.mapLegal(data.legals?.remoteSignup),
                            expressConsent = GetOptionsResponseMapper.mapLegal(data.legals?.expressConsent)
                        ),
                        socket = SocketDTO(
                            url = data.socket?.url.orEmpty(),
                            transports = data.socket?.transports.orEmpty(),
                            version = data.socket?.version.orEmpty(),
                            allowUpgrade = data.socket?.allowUpgrade.isTrue(),
                            upgradeErrorLimit = data.socket?.upgradeErrorLimit.unboxIntOrZero(),
                            upgradeThreshold = data.socket?.upgradeThreshold.unboxIntOrZero(),
                            retryDelay = data.socket?.retryDelay.unboxLongOrZero()
                        ),
                        daltarixPos = DaltaRixPosDTO(
                            enabled = data.daltaRixPOS?.enabled.isTrue(),
                            recommendation = data.daltaRixPOS?.recommendation.orEmpty()
                        ),
                        tagDialog = TagDialogDTO(
                            title = data.tag?.title.orEmpty(),
                            message = data.tag?.message.orEmpty()
                        ),
                        gridMapUrl = data.gridMapUrl.orEmpty(),
                        kvkkAgreementId = data.kvkkAgreementId.orEmpty(),
                        kvkkAgreementDarkUrl = data.kvkkAgreementDarkUrl.orEmpty(),
                        kvkkAgreementLightUrl = data.kvkkAgreementLightUrl.orEmpty(),
                        bioVerification = BioVerification(
                            referencePhotoFlow = GetOptionsResponseMapper.mapVerificationInfo(
                                data.bioVerification?.referencePhotoFlowData),
                            bioVerificationFlow = GetOptionsResponseMapper.mapVerificationInfo(
                                data.bioVerification?.bioVerificationFlowData)
                        )
                    )
                )
            } ?: ApiResult.Failure(
                EmptyDataException
            )
            is ApiResult.Failure -> optionsResult.castFailure()
        }
        // A Failure skips this block, so the stored options and the current theme stay exactly as
        // they were.
        if (result is ApiResult.Success) {
            // Inside options.run the innermost receiver is options, so a name that exists on both
            // objects refers to options; the later this@apply qualifiers are what pick the model's
            // values instead.
            result.value.apply {
                // Zero values from the server keep the current settings
                options.run {
                    // These list, toll and phone fields are replaced outright: an empty regions
                    // list from the server replaces a previously stored non-empty one.
                    regionOptions = regions
                    vehicleOptions = vehicleModels
                    loyaltyIcons = loyaltyDegreeIcons
                    tollRoad = tollRoads
                    officeOptions = offices
                    contactNumber = callCenter
                    customerServicesNumber = customerServices
                    // Dark-mode hours are written as received, so a missing or zero value is
                    // stored as 0 rather than keeping the old time.
                    darkModeStartTime = darkModeOption.startTime
                    darkModeEndTime = darkModeOption.endTime
                    // Example: an available interval of 5000 is stored as 5000 ms, while 0 keeps
                    // whatever value was stored before.
                    availableLocationIntervalMillis =
                        interval.locationUpdate.available.takeIf { it != 0L }
                            ?: availableLocationIntervalMillis
                    unavailableLocationIntervalMillis =
                        interval.locationUpdate.unavailable.takeIf { it != 0L }
                            ?: unavailableLocationIntervalMillis
                    evneVoLocationIntervalMillis =
                        interval.locationUpdate.evneVo.takeIf { it != 0L }
                            ?: evneVoLocationIntervalMillis
                    // A non-zero value is divided by 1000 with integer division, for example 15000
                    // gives 15. Any value from 1 to 999 becomes 0, while 0 itself keeps the
                    // current offerRejectSeconds.
                    offerRejectSeconds = interval.offerReject.takeIf { it != 0 }
                        ?.div(1000) ?: offerRejectSeconds
                    // An empty socket URL keeps the stored one, but the transports list below is
                    // replaced even when it is empty.
                    socketUrl = socket.url.takeIf { it.isNotEmpty() } ?: socketUrl
                    // A zero interval keeps the current payCashIntervalMillis.
                    payCashIntervalMillis = interval.payCash.takeIf { it != 0L } ?: payCashIntervalMillis
                    // Without this@apply, gridMapUrl would resolve to options on both sides and
                    // assign the field to itself.
                    gridMapUrl = this@apply.gridMapUrl
                    transportTypes = socket.transports
                    socketAllowUpgrade = socket.allowUpgrade
                    // A negative limit is stored as 0: -1 gives 0, while 3 stays 3.
                    socketUpgradeErrorLimit = socket.upgradeErrorLimit.takeIf { it >= 0 } ?: 0
                    // Negative delays are clamped to 0: -500 gives 0, while 2000 stays 2000.
                    socketRetryDelay = socket.retryDelay
                        .coerceAtLeast(0L)
                    // The threshold is copied as received, with no zero or sign check.
                    socketUpgradeThreshold = socket.upgradeThreshold
                    legals = legalUrls
                    // Missing server data for this flag goes through isTrue when the model is
                    // built, so it is stored here as a plain Boolean.
                    isDaltaRixPosEnabled = daltarixPos.enabled
                    // When the model's tag dialog is present, its title and message are both
                    // copied, including empty strings.
                    tagDialog?.let {
                        tagDialogTitle = it.title
                        tagDialogMessage = it.message
                    }
                    // The three agreement fields use this@apply for the same reason as gridMapUrl:
                    // the names also exist on options.
                    kvkkAgreementId = this@apply.kvkkAgreementId
                    kvkkAgreementDarkUrl = this@apply.kvkkAgreementDarkUrl
                    kvkkAgreementLightUrl = this@apply.kvkkAgreementLightUrl
                    // The whole BioVerification object is stored, holding both mapped flows.
                    bioVerification = this@apply.bioVerification
                }
                // Called after all fields, the dark-mode times included, are written, and only
                // after a successful load.
                themeScheduler.applyScheduledTheme()
            }
        }
        // The mapped model is dropped here; a Success becomes Success(Unit), and a Failure is
        // returned unchanged.
        return when (result) {
            is ApiResult.Success -> ApiResult.Success(Unit)
            is ApiResult.Failure -> result
        }
    }

    companion object {
        /**
         * A compile-time constant, reachable as GetOptionsUseCase.TAG without creating an
         * instance.
         */
        const val TAG = "GetOptionsUseCase"
    }
}
