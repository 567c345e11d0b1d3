/*
 * Builds the badge and popup lists that StartTripResponseMapper puts on the trip UI model, both
 * from the same ExtrasData. createTripBadges checks seven flags or amounts in a fixed order and
 * appends one badge per match through addTripBadge. The badge order is therefore always tag, smart
 * route, prioritized, distant destination, pre-tip, bonus, rider bonus, with unset ones skipped.
 * createPopUpList copies the server popups and puts a tag popup in front when tagging is enabled.
 * Neither function keeps state between calls.
 */
@file:JvmName("StartTripResponseMapperKt")

package com.lorvonix.domain.usecase.accepttrip

import candidate.onboarding.CandidateFormState
import com.lorvonix.R
import com.lorvonix.data.model.entity.ExtrasData
import com.lorvonix.domain.model.uimodel.PopUpListDTO
import com.lorvonix.domain.model.uimodel.TripBadgeDTO
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider

/**
 * Appends one badge and renames the parameters onto TripBadgeDTO, where icon background, text
 * colour and widget text become the offer widget fields. Callers pass a colour resolved by
 * getColor as backgroundColor but bare resource ids for the icon, icon background and text colour.
 * So colourCode holds a colour value while offerWidgetTextColorId holds an id.
 */
internal fun MutableList<TripBadgeDTO>.addTripBadge(
  backgroundColor: Int,
  text: String,
  badgeIcon: Int,
  badgeIconBackground: Int,
  badgeTextColor: Int,
  offerWidgetBadeText: String,
  hasBonus: Boolean = false,
  bonusAmount: Int = 0
) {
  add(
    TripBadgeDTO(
      colourCode = backgroundColor,
      text = text,
      icon = badgeIcon,
      hasBonus = hasBonus,
      offerWidgetBackgroundId = badgeIconBackground,
      offerWidgetTextColorId = badgeTextColor,
      tripOfferWidgetBadgeText = offerWidgetBadeText,
      bonusAmount = bonusAmount
    )
  )
}

/**
 * The same badge under the title / additional-info names; leaving showAdditionalIcon and amount at
 * their defaults gives a badge with no bonus amount.
 */
internal fun MutableList<TripBadgeDTO>.addTripBadgeWithDefault(
  backgroundColor: Int,
  title: String,
  iconResId: Int,
  iconBackgroundResId: Int,
  textColor: Int,
  additionalInfo: String,
  showAdditionalIcon: Boolean = false,
  amount: Int = 0
) {
  // Forwards each argument unchanged, so both helpers produce identical badges for the same
  // values.
  addTripBadge(
    backgroundColor = backgroundColor,
    text = title,
    badgeIcon = iconResId,
    badgeIconBackground = iconBackgroundResId,
    badgeTextColor = textColor,
    offerWidgetBadeText = additionalInfo,
    hasBonus = showAdditionalIcon,
    bonusAmount = amount
  )
}

/**
 * Each check below is independent, so several badges can appear together. A null ExtrasData skips
 * run entirely, and orEmpty turns that null into the result.
 */
internal fun createTripBadges(data: ExtrasData?, resources: ResourceProvider): List<TripBadgeDTO> {
  return data?.run {
    val list = ArrayList<TripBadgeDTO>()
    // The tag badge carries no amount, and the same tagEnabled flag also adds the tag popup in
    // createPopUpList.
    if (tagEnabled.isTrue) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.greenA20),
        text = resources.getString(R.string.negative_balance_trip_badge_title),
        badgeIcon = R.drawable.ic_received_money,
        badgeIconBackground = 2131231353,
        badgeTextColor = 2131100992,
        offerWidgetBadeText = resources.getString(R.string.negative_balance_trip_badge_description)
      )
    }

    if (isSmartRouteEnabled.isTrue) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.blueA20),
        text = resources.getString(R.string.trip_badge_smart_location_text),
        badgeIcon = 2131231244,
        badgeIconBackground = R.drawable.bg_solid_border_blue,
        badgeTextColor = 2131100067,
        offerWidgetBadeText = resources.getString(R.string.offer_widget_smart_location_text)
      )
    }

    // Uses one string for both the badge title and the offer widget text.
    if (isPrioritized.isTrue) {
      list.addTripBadge(
        backgroundColor = resources.getColor(2131100907),
        text = resources.getString(R.string.trip_badge_prioritized_text),
        badgeIcon = R.drawable.ic_priority,
        badgeIconBackground = R.drawable.bg_solid_border_peach,
        badgeTextColor = R.color.orange50,
        offerWidgetBadeText = resources.getString(R.string.trip_badge_prioritized_text)
      )
    }

    if (isDistantDestination.isTrue) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.black80),
        text = resources.getString(R.string.trip_badge_long_dst_text),
        badgeIcon = R.drawable.ic_blue_pin_thin,
        badgeIconBackground = R.drawable.bg_solid_border_blue_dark,
        badgeTextColor = 2131100065,
        offerWidgetBadeText = resources.getString(R.string.trip_badge_long_dst_popup_text)
      )
    }

    // Amount badges appear only for a positive value, and that same value becomes bonusAmount with
    // hasBonus set. For example, pretipAmount 15 gives one badge with bonusAmount 15, while 0 or a
    // negative amount gives none.
    if (pretipAmount.unboxIntOrZero() > 0) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.green50),
        text = resources.getString(R.string.pre_tip_trip_badge_text),
        badgeIcon = R.drawable.ic_check_mark_le,
        badgeIconBackground = 2131231354,
        badgeTextColor = 2131101021,
        offerWidgetBadeText = resources.getString(R.string.trip_badge_pretip),
        hasBonus = true,
        bonusAmount = pretipAmount.unboxIntOrZero()
      )
    }

    // Same positive-amount rule as the pre-tip badge, here reading bonusAmount.
    if (bonusAmount.unboxIntOrZero() > 0) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.orange400),
        text = resources.getString(2132018232),
        badgeIcon = R.drawable.ic_negative_bonus,
        badgeIconBackground = R.drawable.bg_solid_border_dark_orange,
        badgeTextColor = 2131101019,
        offerWidgetBadeText = resources.getString(2132018231),
        hasBonus = true,
        bonusAmount = bonusAmount.unboxIntOrZero()
      )
    }

    // The rider bonus badge shares the smart route badge's background colour and icon id but has
    // its own icon background and text colour. It also uses one string for both texts.
    if (riderBonusAmount.unboxIntOrZero() > 0) {
      list.addTripBadge(
        backgroundColor = resources.getColor(R.color.blueA20),
        text = resources.getString(R.string.offer_widget_rider_bonus_text),
        badgeIcon = 2131231244,
        badgeIconBackground = R.drawable.bg_trip_badge_icon_rider_bonus,
        badgeTextColor = R.color.blue10,
        offerWidgetBadeText = resources.getString(R.string.offer_widget_rider_bonus_text),
        hasBonus = true,
        bonusAmount = riderBonusAmount.unboxIntOrZero()
      )
    }

    // Returned as built, in check order.
    list
  }.orEmpty()
}

/**
 * Builds popups in server order, with the tag popup at index 0 when it is enabled. For server
 * popups A and B with tagEnabled true, the result is tag_popup, A, B; with tagEnabled false it is
 * A, B.
 */
internal fun createPopUpList(
  data: ExtrasData?,
  options: CandidateFormState,
  resources: ResourceProvider,
  distance: String
): ArrayList<PopUpListDTO> {
  val isTagPopupEnabled = data?.tagEnabled.isTrue
  // Title and text are computed even when the tag popup is not added.
  val tagPopupTitle = options.tagDialogTitle.orEmpty()
  // The tag dialog message is used as the format pattern and the distance text as its argument. For
  // example, a pattern of "%s" yields just the distance text.
  val tagPopupText = options.tagDialogMessage.orEmpty().format(
    resources.getString(R.string.circa_distance_info, distance)
  )

  val popUpList = ArrayList<PopUpListDTO>()
  data?.popups?.forEach {
    // Missing key, title or message fields go through orEmpty rather than dropping the entry, so
    // every server popup yields one item.
    popUpList.add(PopUpListDTO(it.key.orEmpty(), it.title.orEmpty(), it.message.orEmpty()))
  }

  if (isTagPopupEnabled) {
    // Inserted after the loop at index 0, so it precedes all server popups however many were
    // added.
    popUpList.add(
      0,
      PopUpListDTO("tag_popup", tagPopupTitle, tagPopupText)
    )
  }

  return popUpList
}
