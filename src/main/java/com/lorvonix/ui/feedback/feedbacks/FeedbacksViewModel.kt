/*
 * Holds the state of a feedback screen as LiveData: a title, loading and empty flags, feedback and
 * praise lists, and a paged comment list. Comments arrive through getCommentList, which runs the
 * comment use case through launch and appends each returned page after those already shown.
 * loadedCount keeps a running total of appended comments. String lookups go through the delegated
 * ResourceProvider.
 */
package com.lorvonix.ui.feedback.feedbacks

import androidx.databinding.ObservableArrayMap
import androidx.lifecycle.LiveData
import viewmodel.BaseViewModel
import com.lorvonix.domain.model.uimodel.CommentUIModel
import com.lorvonix.domain.usecase.getcommentlist.GetCommentListUseCase
import com.lorvonix.domain.usecase.getfeedback.GetFeedbackUseCase
import extensions.launch
import app.extensions.mutableLiveData
import feedbackitems.FeedbackItem
import praiseitems.PraiseItem
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider

class FeedbacksViewModel(
    resourceProvider: ResourceProviderImpl,
    private val getFeedbackUseCase: GetFeedbackUseCase,
    private val getCommentListUseCase: GetCommentListUseCase
) : BaseViewModel(), ResourceProvider by resourceProvider {

    private val _title = mutableLiveData<String>(null)
    val title: LiveData<String> = _title

    private val titleMap: ObservableArrayMap<String, Int> = ObservableArrayMap()
    private val _isLoading = mutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _isEmpty = mutableLiveData<Boolean>(false)
    val isEmpty: LiveData<Boolean> = _isEmpty

    /** FEEDBACK **/
    private val feedbackItems: ArrayList<FeedbackItem> = ArrayList()
    private val praiseItems: ArrayList<PraiseItem> = ArrayList()
    private val _feedbacks = mutableLiveData<List<FeedbackItem>?>(null)
    val feedbacks: LiveData<List<FeedbackItem>?> = _feedbacks
    private val _praises = mutableLiveData<List<PraiseItem>?>(null)
    val praises: LiveData<List<PraiseItem>?> = _praises

    /** COMMENT **/
    private val _comments = mutableLiveData<List<CommentUIModel>?>(null)
    val comments: LiveData<List<CommentUIModel>?> = _comments
    /**
     * Only ever grows; for example, pages of 10 and then 5 comments leave it at 15.
     */
    private var loadedCount = 0

    fun getCommentList(page: Int, isNextPage: Boolean) {
        // A next-page request is dropped when comments already holds at least one item; it goes
        // ahead when the list is null or empty, or when isNextPage is false.
        if (isNextPage && comments.value?.isNotEmpty() == true) {
            // BLOCK REQUEST
            return
        }

        // onSuccess copies the comments already held into a new list and appends the returned
        // page, so the published list is never changed in place; for example, 10 held plus 5
        // returned publishes 15 in that order, and loadedCount grows by 5.
        launch(
            block = { getCommentListUseCase.execute(page) },
            onSuccess = { list ->
                val tempList: ArrayList<CommentUIModel> = ArrayList()
                comments.value?.let {
                    tempList.addAll(it)
                }
                tempList.addAll(list)
                _comments.value = tempList
                loadedCount += list.size
            }
        )
    }
}
