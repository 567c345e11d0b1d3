package app.ui.base

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerContentBinding
import model.TitleModel
import app.viewmodel2.BaseViewModel2
import dagger.hilt.android.AndroidEntryPoint
import decoration.GridItemDecoration

@AndroidEntryPoint
class DislikesFragment : HiltBaseFragment() {

    private val viewModel by viewModels<DislikesViewModel>()
    private lateinit var adapter: DislikesAdapter
    override fun screenName(): String = "FEEDBACK_DISLIKES"

    override fun layoutId() = R.layout.base_recyclerview

    override fun viewModel(): BaseViewModel2 = viewModel

    override fun onViewCreated2(view: View) {

        adapter = DislikesAdapter()

        binding<RecyclerContentBinding>().recyclerDislikesList.apply {
            // Two columns; the decoration adds spacing between the grid cells.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridItemDecoration(context))
        }

        binding<RecyclerContentBinding>().recyclerDislikesList.adapter = adapter

        // With no "dislikes" argument nothing is submitted and the grid stays empty.
        arguments?.getParcelableArrayList<TitleModel>("dislikes")?.apply {
            adapter.submitList(this)
        }

    }
}
