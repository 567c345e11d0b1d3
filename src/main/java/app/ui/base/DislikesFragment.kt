/*
 * Shows the dislikes passed in the fragment arguments as a two-column grid. setupViews builds the
 * adapter, sets the layout and item decoration, attaches the adapter, and only then submits the
 * list.
 */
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
class DislikesFragment : HiltBaseFragment<DislikesViewModel, RecyclerContentBinding>() {

    override val viewModel by viewModels<DislikesViewModel>()
    private lateinit var adapter: DislikesAdapter
    fun screenName(): String = "FEEDBACK_DISLIKES"

    override fun getLayoutId() = R.layout.fragment_dislikes

    fun viewModel(): BaseViewModel2 = viewModel

    override fun setupViews(view: View) {

        adapter = DislikesAdapter()

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridItemDecoration(context))
        }

        binding.recyclerView.adapter = adapter

        // If there are no arguments or no "dislikes" entry, nothing is submitted and the grid
        // stays empty.
        arguments?.getParcelableArrayList<TitleModel>("dislikes")?.apply {
            adapter.submitList(this)
        }

    }
}
