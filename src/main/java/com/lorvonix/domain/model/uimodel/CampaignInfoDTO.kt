/*
 * A title and value pair, used as an entry of CampaignDetailUIModel's meta list.
 */
package com.lorvonix.domain.model.uimodel

data class CampaignInfoDTO(val title: String, val value: String)
