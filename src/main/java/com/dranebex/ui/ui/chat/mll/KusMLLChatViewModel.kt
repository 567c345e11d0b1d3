/*
 * Keeps the user's position in the tree as a stack of visited nodes, and the top of the stack is
 * the level on screen. title and children are mapped from _currentChild, so each push or pop
 * updates both. init pushes the root before any call.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.ui.model.KusEvent
import java.util.Stack

class KusMLLChatViewModel(mllChild: KusMLLChild) : ViewModel() {

  private val  stack = Stack<KusMLLChild>()
  private val _currentChild = MutableLiveData<KusMLLChild>()

  val title: LiveData<String?> =
    _currentChild.map {
      it.displayName
    }

  val children: LiveData<List<KusMLLChild>?> =
    _currentChild.map {
      it.children
    }

  private val _showBackButton = MutableLiveData<Boolean>()
  val showBackButton: LiveData<Boolean> = _showBackButton

  private val _mllSubmitEvent = MutableLiveData<KusEvent<KusMllSelection>>()
  val mllSubmitEvent: LiveData<KusEvent<KusMllSelection>> = _mllSubmitEvent

  init {
    addChild(mllChild)
  }

  /**
   * With stack [A id 1, B id 4], picking leaf C id 9 submits "1.4.9". Leaves are never pushed, and
   * a childless root submits at once.
   */
  fun addChild(data: KusMLLChild) {
    if (data.children.isNullOrEmpty()) {
      // A leaf was picked: submit the dot-joined id path from the root
      val selectedIDs = StringBuilder()
      stack.forEach {
        selectedIDs.append(it.id).append(".")
      }
      _mllSubmitEvent.postValue(KusEvent(
              KusMllSelection(
                selectedIDs.append(data.id).toString(),
                data.displayName
              )
            )
      )
    } else {
      stack.push(data)
      // postValue hands the update to the main thread later.
      _currentChild.postValue(data)
      _showBackButton.postValue(stack.size > 1)
    }
  }

  fun removeChild() {
    // Keeps the root on the stack, so peek never meets an empty stack.
    if (stack.size > 1) {
      stack.pop()
      _currentChild.postValue(stack.peek())
      _showBackButton.postValue(stack.size > 1)
    }
  }
}
