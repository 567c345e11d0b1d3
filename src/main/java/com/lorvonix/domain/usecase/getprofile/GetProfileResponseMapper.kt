/*
 * Turns a profile API result into the UI model in one pass. mapResult unwraps a success and hands
 * its data to mapProfile; a failure passes through. mapProfile builds each nested DTO from the
 * matching section of ProfileData, reading every section through safe calls. A missing driver,
 * vehicle, region or preferences block therefore gives a DTO of nulls or defaults, not an error.
 * Enum-like fields are looked up from their raw values with fallbacks, and the phone model comes
 * from Build.MODEL, not from the response.
 */
package com.lorvonix.domain.usecase.getprofile

import android.os.Build
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.entity.ProfileData
import com.lorvonix.data.model.entity.TaxPopUpOptionData
import com.lorvonix.data.model.response.ProfileResponse
import com.lorvonix.domain.model.NavigationMapType
import com.lorvonix.domain.model.PaymentChannelType
import com.lorvonix.domain.model.PelneLinStatusType
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.uimodel.BioVerificationControlDTO
import com.lorvonix.domain.model.uimodel.DriverAgreementsDTO
import com.lorvonix.domain.model.uimodel.DriverPaymentDTO
import com.lorvonix.domain.model.uimodel.DriverPreferencesDTO
import com.lorvonix.domain.model.uimodel.DriverProfileDTO
import com.lorvonix.domain.model.uimodel.DriverRegionDTO
import com.lorvonix.domain.model.uimodel.DriverVehicleDTO
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import com.lorvonix.domain.model.uimodel.TaxPopUpDTO
import com.lorvonix.domain.model.uimodel.TaxPopUpOptionDTO
import result.ApiResult

/**
 * Maps the profile response into a ProfileUIModel, replacing nulls with empty, zero or false
 * defaults. A success without data becomes Failure(EmptyDataException).
 */
object GetProfileResponseMapper {

    /**
     * A Success with null data becomes a Failure. A Failure is returned unchanged, with its own
     * error.
     */
    fun mapResult(result: ApiResult<ProfileResponse>): ApiResult<ProfileUIModel> = when (result) {
        is ApiResult.Success -> result.value.data?.let { ApiResult.Success(mapProfile(it)) }
            ?: ApiResult.Failure(EmptyDataException)
        is ApiResult.Failure -> result
    }

    /**
     * Nullable Booleans are mapped with == true, so both null and false give false.
     */
    fun mapProfile(data: ProfileData): ProfileUIModel {
        // The POS status string decides both flags: enabled means usable now, and a disabled POS
        // still has a history to show.
        val pelneLinStatus = PelneLinStatusType.fromStatus(data.daltaRixPOSStatus)
        // Driver and vehicle fields stay nullable in their DTOs, unlike most other sections, which
        // get defaults.
        val driver = data.driver
        val vehicle = data.vehicle
        // Joined names skip null parts. For example, name "Ali" with a null surname gives "Ali",
        // and both null give "". modelBrand puts the brand before the model. The POS flags work
        // out as follows: ENABLED gives both true, DISABLED gives only the history flag, and any
        // other status gives both false. A missing region gets id 0 and empty name and code.
        // Navigation falls back to NAVIGATION_GOOGLE, and the payment channel falls back to IBAN,
        // when no entry's type equals the received value.
        return ProfileUIModel(
            driver = DriverProfileDTO(
                id = driver?.id,
                name = driver?.name,
                surname = driver?.surname,
                nameSurname = listOfNotNull(driver?.name, driver?.surname).joinToString(" "),
                email = driver?.email,
                photoUrl = driver?.photoUrl,
                birthdate = driver?.birthdate,
                gsm = driver?.gsm,
                referralCode = driver?.referralCode
            ),
            vehicle = DriverVehicleDTO(
                plate = vehicle?.plate,
                isPlateChangeable = vehicle?.isPlateChangeable == true,
                taxiType = TaxiType.fromType(vehicle?.taxiType),
                model = vehicle?.model,
                brand = vehicle?.brand,
                modelBrand = listOfNotNull(vehicle?.brand, vehicle?.model).joinToString(" "),
                modelId = vehicle?.modelId,
                taxiTypeId = vehicle?.taxiTypeId
            ),
            pelneLinEnabled = pelneLinStatus == PelneLinStatusType.ENABLED,
            showPelneLinHistory = pelneLinStatus == PelneLinStatusType.ENABLED
                    || pelneLinStatus == PelneLinStatusType.DISABLED,
            region = DriverRegionDTO(
                id = data.region?.id ?: 0,
                name = data.region?.name.orEmpty(),
                code = data.region?.code.orEmpty()
            ),
            askContactPermission = data.askContactPermission == true,
            loyaltyDegree = data.loyaltyDegree,
            deservedLoyaltyDegree = data.deservedLoyaltyDegree,
            bonusRange = data.bonusRange ?: 0,
            agreements = data.agreements?.map {
                // agreements stays null, not empty, when the response has none. Each agreement's
                // required flag defaults to false.
                DriverAgreementsDTO(
                    code = it.code,
                    id = it.id,
                    darkUrl = it.darkUrl,
                    lightUrl = it.lightUrl,
                    title = it.title,
                    buttonText = it.buttonText,
                    required = it.required == true
                )
            },
            isBanned = data.isBanned == true,
            preferences = DriverPreferencesDTO(
                isPetAccept = data.preferences?.isPetAccept == true,
                navigation = NavigationMapType.values()
                    .firstOrNull { it.type == data.preferences?.navigation }
                    ?: NavigationMapType.NAVIGATION_GOOGLE
            ),
            payment = DriverPaymentDTO(
                paymentChannel = PaymentChannelType.values()
                    .firstOrNull { it.type == data.payment?.provider }
                    ?: PaymentChannelType.IBAN,
                accountName = data.payment?.accountName,
                accountNo = data.payment?.accountNo
            ),
            showPlans = data.showPlans == true,
            showLoyalty = data.showLoyalty == true,
            phoneModel = Build.MODEL.orEmpty(),
            showAgreementsInPopup = data.showAgreementsInPopup == true,
            bioVerificationControl = BioVerificationControlDTO(
                isInProgress = data.bioVerificationControl?.isInProgress == true,
                isBioBanActive = data.bioVerificationControl?.isBioBanActive == true,
                isReferencePhotoExist = data.bioVerificationControl?.isReferencePhotoExists == true,
                showPopUp = data.bioVerificationControl?.showPopUp == true
            ),
            taxPopUp = TaxPopUpDTO(
                title = data.taxPopUp?.title.orEmpty(),
                body = data.taxPopUp?.body.orEmpty(),
                option1 = mapTaxPopUpOption(data.taxPopUp?.option1),
                option2 = mapTaxPopUpOption(data.taxPopUp?.option2)
            ),
            showTaxPopUp = data.showTaxPopUp == true
        )
    }

    /**
     * A missing option becomes one with three empty strings, so both tax options are present even
     * when taxPopUp itself is absent.
     */
    private fun mapTaxPopUpOption(option: TaxPopUpOptionData?) = TaxPopUpOptionDTO(
        text = option?.text.orEmpty(),
        subText = option?.subText.orEmpty(),
        value = option?.value.orEmpty()
    )
}
