/*
 * Converts a repository result that carries a Z report detail response into the detail screen
 * model. Failures pass through via asFailure, and a success whose data is null becomes an
 * EmptyDataException failure. Otherwise every nested field of the response is copied into the UI
 * model, with money amounts formatted through formatLira and earnings labels read from string
 * resources through the injected ResourceProvider.
 */
package com.lorvonix.domain.usecase.getmonthlysummarydetail

import com.lorvonix.R
import app.extensions.formatLira
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxDoubleOrZero
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.model.response.ZReportDetailResponse
import com.lorvonix.domain.model.TaxiType
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailBottomSheetConfigUiModel
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import com.lorvonix.domain.model.uimodel.MonthlySummaryEarning
import com.lorvonix.domain.model.uimodel.MonthlySummaryEarningType
import com.lorvonix.domain.model.uimodel.MonthlySummaryEarningsUiModel
import com.lorvonix.domain.model.uimodel.MonthlySummaryGeneralStatUiModel
import com.lorvonix.domain.model.uimodel.MonthlySummaryMonthlyMemberStatUiModel
import result.ApiResult
import result.asFailure

class GetMonthlySummaryDetailMapper(
	private val resources: ResourceProvider
) {

	/**
	 * Arguments below are positional, so they must stay in the constructor order of each UI model
	 * class; reordering fields there without matching changes here would silently swap values of
	 * the same type.
	 */
	fun toUiModel(result: ApiResult<ZReportDetailResponse>): ApiResult<MonthlySummaryDetailUiModel> {
		return when (result) {
			is ApiResult.Success -> {
				when (val data = result.value.data) {
					null -> ApiResult.Failure(EmptyDataException)
					else -> {
						ApiResult.Success(data.run {
							// Nested sections such as earnings, monthlyMemberStat or
							// bottomSheetConfig may be null; the safe calls hand null to the unbox
							// helpers, which supply the numeric fallback, so a missing section
							// still yields a complete model. The earnings list always has exactly
							// three entries, in TAG, TIP, CAMPAIGN order, whatever the response
							// holds. isSubscribed feeds both the top-level flag and the bottom
							// sheet config. Unlike dailyPrice, discountedDailyPrice stays null
							// when absent instead of being formatted.
							MonthlySummaryDetailUiModel(
								id.orEmpty(),
								driverId.orEmpty(),
								MonthlySummaryEarningsUiModel(
									formatLira(earnings?.total.unboxDoubleOrZero(), true, true),
									(listOf(
										MonthlySummaryEarning(
											resources.getString(R.string.monthly_summary_earning_key_tag),
											formatLira(earnings?.tag.unboxDoubleOrZero(), true, true),
											MonthlySummaryEarningType.TAG
										),
										MonthlySummaryEarning(
											resources.getString(R.string.monthly_summary_earning_key_tip),
											formatLira(earnings?.tip.unboxDoubleOrZero(), true, true),
											MonthlySummaryEarningType.TIP
										),
										MonthlySummaryEarning(
											resources.getString(R.string.monthly_summary_earning_key_campaign),
											formatLira(earnings?.campaign.unboxDoubleOrZero(), true, true),
											MonthlySummaryEarningType.CAMPAIGN
										)
									))
								),
								MonthlySummaryMonthlyMemberStatUiModel(
									monthlyMemberStat?.dayCount.unboxIntOrZero(),
									monthlyMemberStat?.tripCount.unboxIntOrZero(),
									formatLira(monthlyMemberStat?.nonCommissionAmount.unboxDoubleOrZero(), true, true)
								),
								MonthlySummaryGeneralStatUiModel(
									formatLira(generalStat?.memberEarningPerDay.unboxDoubleOrZero(), true, true),
									formatLira(generalStat?.nonMemberEarningPerDay.unboxDoubleOrZero(), true, true)
								),
								isSeen.isTrue(),
								title.orEmpty(),
								isSubscribed.isTrue(),
								isSubscribedInPeriod.isTrue(),
								when (periodServiceType.unboxIntOrZero()) {
									// The integer service type picks the taxi type: 1 gives
									// TURQUOISE, 2 gives BLACK and 3 gives LARGE, while every
									// other value, for example 0 or 7, falls through to YELLOW.
									1 -> TaxiType.TURQUOISE
									2 -> TaxiType.BLACK
									3 -> TaxiType.LARGE
									else -> TaxiType.YELLOW
								},
								nonCommissionAdvantages.orEmpty(),
								formatLira(dailyPrice.unboxDoubleOrZero(), true, true),
								discountedDailyPrice?.run { formatLira(this, true, true) },
								MonthlySummaryDetailBottomSheetConfigUiModel(
									bottomSheetConfig?.sliderMinTripCount.unboxIntOrZero(),
									bottomSheetConfig?.sliderMaxTripCount.unboxIntOrZero(),
									bottomSheetConfig?.sliderDefaultTripCount.unboxIntOrZero(),
									bottomSheetConfig?.sliderAverageTripEarning.unboxDoubleOrZero(),
									bottomSheetConfig?.sliderMemberAverageTripEarning.unboxDoubleOrZero(),
									isSubscribed.isTrue()
								)
							)
						})
					}
				}
			}
			is ApiResult.Failure -> result.asFailure()
		}
	}
}
