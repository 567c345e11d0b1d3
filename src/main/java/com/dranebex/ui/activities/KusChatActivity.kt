package com.dranebex.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dranebex.ui.ui.chathistory.KusChatHistoryFragment

/**
 * The screen a chat push opens (named by kus_notification_activity): the chat history with the
 * notification's extras as its arguments, so a pushed conversation opens at once.
 */
internal class KusChatActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After a configuration change the history (and the chat it opened) is restored by the manager.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
        .add(android.R.id.content, KusChatHistoryFragment().apply { arguments = intent.extras?.apply {
          // A push without a conversation carries a null id: left out, it is the history's "-1" (open none).
          if (getString("openConversationWithId") == null) remove("openConversationWithId")
        } })
        .commit()
    }
  }
}
