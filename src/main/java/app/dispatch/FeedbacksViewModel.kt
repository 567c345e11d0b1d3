/*
 * Holds the feedback screen's state as LiveData with read-only aliases, plus plain lists that the
 * fragment fills. loadComments pages comments through the use case and appends each page to the
 * previous ones, advancing commentOffset. updatePraiseList sizes the praise grid and derives the
 * preview and its "more" flag from praisesList. Screen tracking reports a start when the view
 * model is created and a stop on each onStop. A later onStart reports a new start only after a
 * stop.
 */
package app.dispatch

import model.TitleModel

import app.campaign.CampaignInfo

import androidx.databinding.ObservableArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.CommentUIModel
import com.lorvonix.domain.usecase.getcommentlist.GetCommentListUseCase
import com.lorvonix.domain.usecase.getfeedback.GetFeedbackUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class FeedbacksViewModel @Inject constructor(
    val resourceProvider: ResourceProvider,
    val feedbackUseCase: GetFeedbackUseCase,
    val commentListUseCase: GetCommentListUseCase,
    val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * The number of comments received so far, used as the offset of the next page.
     */
    var commentOffset = 0

    val summaryText = null.toMutableLiveData<String?>()

    val summaryTextAlias = summaryText as LiveData<String?>

    /**
     * Filled by the fragment from the feedback response's star map.
     */
    val tagCounts = ObservableArrayMap<String, Int>()

    val hasMoreFeedbacks = false.toMutableLiveData()

    val hasMoreFeedbacksAlias = hasMoreFeedbacks as LiveData<Boolean?>

    val hasMorePraises = false.toMutableLiveData()

    val hasMorePraisesAlias = hasMorePraises as LiveData<Boolean?>

    /**
     * A plain list without change notification; topPraises and hasMoreFeedbacks are derived from
     * it.
     */
    val allPraises = mutableListOf<TitleModel>()

    val praisesList = mutableListOf<CampaignInfo>()

    val topPraises = null.toMutableLiveData<List<TitleModel>?>()

    val topPraisesAlias = topPraises as LiveData<List<TitleModel>?>

    val praisePreview = null.toMutableLiveData<List<CampaignInfo>?>()

    val praisePreviewAlias = praisePreview as LiveData<List<CampaignInfo>?>

    val comments = null.toMutableLiveData<List<CommentUIModel>?>()

    val commentsAlias = comments as LiveData<List<CommentUIModel>?>

    init {
        // Reports the first start; onStart does not repeat it until onStop has run.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                FeedbacksViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.feedback_title)
            )
        )
    }

    fun updatePraiseList(
        spanCount: Int,
        recyclerView: RecyclerView
    ) {
        if (spanCount > 0) {
            // Replaced on every call with a positive span count.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount)
            // Example: 6 praises and span 4 set hasMorePraises true and preview the first 4. With
            // 3 praises, the preview holds all 3 and the flag is false.
            val maxLimit = praisesList.size > spanCount

            hasMorePraises.value = maxLimit

            praisePreview.value = if (praisesList.isNotEmpty()) {
                ArrayList(praisesList.take(spanCount))
            } else {
                ArrayList()
            }
        }
    }

    fun loadComments(offset: Int, forceRefresh: Boolean) {
        // Only a forced refresh is skipped when comments are already loaded. A normal call always
        // fetches.
        if (forceRefresh && commentsAlias.value?.isNotEmpty() == true) {
            return
        }

        this@FeedbacksViewModel.execute(
            serviceCall = {
                commentListUseCase.executeApi(offset)
            },
            onSuccess = { data ->
                mutableListOf<CommentUIModel>().apply {
                    // Builds a new list of old plus new comments, so observers receive a new
                    // instance for each page.
                    commentsAlias.value?.also {
                        addAll(it)
                    }

                    addAll(data)

                    comments.value = this
                }

                commentOffset += data.size
            }
        )
    }

    /**
     * Set by onStop so that onStart can tell a return to the screen from the first start, which
     * init already reported.
     */
    private var trackingStopped = false

    override fun onStart(owner: LifecycleOwner) {
        if (trackingStopped) {
            trackingStopped = false
            appConnect.screenTracker.viewStarted(
                ScreenTrackingAttributes(
                    FeedbacksViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.feedback_title)
                )
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        trackingStopped = true
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                FeedbacksViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.feedback_title)
            )
        )
    }
}
