package com.dranebex.ui

import com.dranebex.core.DranebexCoreOptions
import com.dranebex.core.models.chat.KusActiveAssistant
import java.util.Locale

/**
 * Options left null are skipped, so the builder keeps its own defaults for them.
 */
fun DranebexOptions.toDranebexCoreOptions(): DranebexCoreOptions {
  val optionsBuilder = DranebexCoreOptions.Builder()

  logLevel?.let {
    optionsBuilder.setLogLevel(it.toInt())
  }

  businessScheduleId?.let {
    optionsBuilder.setBusinessScheduleId(it)
  }

  knowledgeBaseId?.let {
    optionsBuilder.setKnowledgeBaseId(it)
  }

  hostDomain?.let {
    optionsBuilder.setHostDomain(it)
  }
  
  // A full chatActiveAssistant wins over chatAssistantId; the id is wrapped only when no assistant
  // object is set.
  if (chatActiveAssistant != null) {
    optionsBuilder.setChatAssistant(chatActiveAssistant)
  } else if (chatAssistantId != null) {
    optionsBuilder.setChatAssistant(KusActiveAssistant.WithId(chatAssistantId))
  }

  brandId?.let {
    optionsBuilder.setBrandId(it)
  }
  userLocale?.let {
    optionsBuilder.setUserLocale(it)
  }

  return optionsBuilder.build()
}
