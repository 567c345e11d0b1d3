/*
 * Builds the feedback screen from three lists: a grid of analysis groups, a praise preview and a
 * paged comment list. setupViews creates the adapters and attaches them to their lists. It then
 * starts the feedback fetch, which fills the view model's group and tag data, and loads the first
 * comment page. bindObservers pushes each LiveData list into its adapter and shows or hides the
 * "more" controls from the matching flags. The adapters are lateinit, so setupViews must run
 * before the observers receive their first value.
 */
package app.dispatch

import model.TitleModel

import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MainContentBinding
import app.extensions.execute
import app.ui.base.DislikesFragment
import app.ui.callbacks.FragmentActionHandler3
import app.extensions.setOnSingleClickListener
import app.ui.base.DislikesAdapter
import decoration.GridItemDecoration
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import comment.ui.CommentAdapter
import dagger.hilt.android.AndroidEntryPoint
import ui.base2.ViewModelFragment

@AndroidEntryPoint
internal class FeedbacksFragment :
    BaseHiltFragment<FeedbacksViewModel, MainContentBinding>(),
    AppConnectScreen {

    /**
     * Shared with FeedbackScrollListener, which reads it on every scroll to request further
     * comment pages.
     */
    override val viewModel by viewModels<FeedbacksViewModel>()

    lateinit var commentsAdapter: CommentAdapter

    lateinit var dislikesAdapter: DislikesAdapter

    lateinit var praisesAdapter: PraisesAdapter

    override fun getLayoutId() = R.layout.fragment_feedbacks

    override fun getViewLabel(): String = getString(R.string.feedback_title)

    /**
     * Adapters are created here and filled later by the observers in bindObservers.
     */
    override fun setupViews(view: View) {
        binding.sectionBinding.emptyText.setOnSingleClickListener {
            // Opens the dislikes grid with every analysis group, not only the previewed ones.
            showFragment(
                DislikesFragment().apply { arguments = bundleOf("dislikes" to ArrayList(this@FeedbacksFragment.viewModel.allPraises)) },
                "DISLIKES"
            )
        }

        // This title is only visible when the praise preview has items and hasMorePraises is true.
        binding.toggleBinding.title.setOnSingleClickListener {
            viewModel.navigateBack()
        }

        commentsAdapter = CommentAdapter()

        binding.headerBinding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = commentsAdapter

            // The listener reads this recycler's layout manager as a LinearLayoutManager.
            addOnScrollListener(FeedbackScrollListener(this@FeedbacksFragment, this))
        }

        // The comment list scrolls together with the rest of the screen.
        ViewCompat.setNestedScrollingEnabled(binding.headerBinding.recyclerView, false)

        praisesAdapter = PraisesAdapter()

        with(binding.toggleBinding.list) {
            adapter = praisesAdapter
        }

        val praisesRecyclerView = binding.toggleBinding.list
        val metrics = DisplayMetrics()
        // The window width in pixels decides how many praise columns fit.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)

        // As many praise columns as fit into the screen width, at most SPAN_COUNT.
        val spanCount = minOf(
            SPAN_COUNT,
            (metrics.widthPixels -
                praisesRecyclerView.resources.getDimensionPixelSize(R.dimen.feedback_praise_list_margin) * 2) /
                praisesRecyclerView.resources.getDimensionPixelSize(R.dimen.feedback_praise_item_width)
        )

        // Example: a 1080 px width, a 16 px margin and a 240 px item width give (1080 − 32) / 240
        // = 4 columns. A width narrower than one item gives 0, and updatePraiseList then changes
        // nothing.
        viewModel.updatePraiseList(
            spanCount = spanCount,
            recyclerView = praisesRecyclerView
        )

        dislikesAdapter = DislikesAdapter()

        with(binding.sectionBinding.recyclerView) {
            adapter = dislikesAdapter

            layoutManager = GridLayoutManager(context, DISLIKES_SPAN_COUNT)

            // The index -1 appends the decoration after any existing ones.
            addItemDecoration(GridItemDecoration(context), -1)
        }

        // On success, star counts are written into tagCounts, overwriting equal keys and keeping
        // the others. allPraises is rebuilt from the analysis groups. With 6 groups,
        // hasMoreFeedbacks becomes true and topPraises gets the first 4. hasMoreFeedbacks is set
        // before topPraises, so the topPraises observer reads the new flag.
        viewModel.execute(
            serviceCall = {
                viewModel.feedbackUseCase.executeApi(Unit)
            },
            onSuccess = { model ->
                model.stars?.forEach { (key, value) ->
                    viewModel.tagCounts[key] = value
                }

                viewModel.allPraises.clear()
                model.analysis?.forEach { dto ->
                    viewModel.allPraises.add(TitleModel(dto.group, dto.count))
                }

                viewModel.hasMoreFeedbacks.value = viewModel.allPraises.size > 4

                viewModel.topPraises.value = ArrayList(
                    viewModel.allPraises.take(viewModel.allPraises.size.coerceAtMost(4))
                )

                viewModel.summaryText.value = model.formattedRating
            },
            showLoading = false
        )

        // Offset 0 is the first page. Later pages start from commentOffset, which grows by each
        // page's size.
        viewModel.loadComments(0, false)
    }

    override fun bindObservers() {
        super.bindObservers()

        with(viewModel) {
            // The managers are bound to the hosting activity before any observer can fire.
            dialogManager.attach(activity)

            overlayManager.attach(activity)

            // The grid below shows only the top groups. emptyText opens the full list and is
            // visible only while hasMoreFeedbacks is true.
            topPraisesAlias.observe(viewLifecycleOwner) {
                dislikesAdapter.submitList(it)

                binding.sectionBinding.emptyText.visibility =
                    if (hasMoreFeedbacksAlias.value == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // updatePraiseList sets hasMorePraises before praisePreview, so the flag read here is
            // current for the new list.
            praisePreviewAlias.observe(viewLifecycleOwner) {
                praisesAdapter.submitList(it)

                if (it.isNullOrEmpty()) {
                    binding.toggleBinding.title.visibility = View.GONE
                } else {
                    binding.toggleBinding.title.visibility = if (hasMorePraisesAlias.value == true
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            commentsAlias.observe(viewLifecycleOwner) {
                commentsAdapter.submitList(it)
            }

            // The sections' bindings keep each section hidden until it is told it has items: these observers of the
            // same lists hand each adapter the commit callback that tells it.
            topPraisesAlias.observe(viewLifecycleOwner, FragmentActionHandler3(this@FeedbacksFragment, 1)::invoke)
            praisePreviewAlias.observe(viewLifecycleOwner, ApplicationCallbackDispatcher(this@FeedbacksFragment, 0)::invoke)
            commentsAlias.observe(viewLifecycleOwner, ActionHandler(0, this@FeedbacksFragment)::invoke)
        }
    }

    companion object {
        /**
         * Fixed column count of the analysis-group grid.
         */
        private const val DISLIKES_SPAN_COUNT = 2

        /**
         * Upper bound on praise columns, whatever the screen width.
         */
        private const val SPAN_COUNT = 4

        private const val SCREEN_NAME = "FEEDBACK_ALL_FEEDBACKS"
    }

    fun getScreenName(): String = SCREEN_NAME

}
