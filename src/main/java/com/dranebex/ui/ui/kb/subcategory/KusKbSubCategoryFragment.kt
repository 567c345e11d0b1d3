/*
 * Connects the view model's LiveData streams to one category screen. onViewCreated wires the
 * toolbar and list adapter, subscribes to the title and list, empty result, network error,
 * connectivity, reconnect and branding streams, then shows the spinner and requests the category.
 * The view model is built lazily from the categoryId argument and the service locator providers.
 * Tapping a category or article navigates with an action from the root category's directions,
 * passing the tapped item's id.
 */
package com.dranebex.ui.ui.kb.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbRootCategoryBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import com.dranebex.ui.ui.kb.rootcategory.KusKbRootCategoryFragmentDirections
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * A knowledge base category: its sub-categories, then its articles. Uses the root category's
 * layout; the category id comes in the "categoryId" argument.
 */
internal class KusKbSubCategoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy between views.
     */
    private var binding: KusFragmentKbRootCategoryBinding? = null

    /**
     * Read from the arguments on each access. requireArguments throws IllegalStateException when
     * there is no bundle. A missing key or a null value throws IllegalArgumentException.
     */
    private val categoryId: String
        get() = requireArguments().getString(ARG_CATEGORY_ID)
            ?: throw IllegalArgumentException("Required argument \"$ARG_CATEGORY_ID\" is missing")

    /**
     * The factory is built at first access, which is in onViewCreated, so the arguments and the
     * context are available by then.
     */
    private val viewModel: KusKbSubCategoryViewModel by viewModels {
        KusKbSubCategoryViewModelFactory(
            categoryId,
            KusUiServiceLocator.kbProvider(),
            KusUiServiceLocator.chatProvider(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext().applicationContext)
        )
    }

    /**
     * Created with the fragment, before any view exists. The click lambdas call findNavController
     * only when an item is tapped.
     */
    private val adapter = KusAdapter.createInstance(
        KusKbCategoryItemView { category ->
            findNavController().navigate(
                KusKbRootCategoryFragmentDirections.actionFromCategoryToSubCategory(category.id)
            )
        },
        KusKbArticleItemView { article ->
            findNavController().navigate(
                KusKbRootCategoryFragmentDirections.actionFromCategoryToArticle(article.id)
            )
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val newBinding = KusFragmentKbRootCategoryBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.rvKbCategories?.adapter = adapter
        // Each observer is tied to viewLifecycleOwner, so it stops at onDestroyView and is
        // registered again when the view is recreated.
        viewModel.subCategoriesUiData.observe(viewLifecycleOwner) { data ->
            binding?.toolbar?.title = data.title
            // The spinner shown before the fetch below is removed once category data arrives.
            binding?.loadingSpinner?.remove()
            // Sub-categories are listed before articles, and a null list counts as empty. For
            // example, 2 sub-categories and null articles give a 2-item list.
            adapter.submitList(data.subCategories.orEmpty() + data.articles.orEmpty())
        }
        viewModel.noResult.observe(viewLifecycleOwner) { noResult ->
            if (noResult) binding?.emptySearchView?.root?.show() else binding?.emptySearchView?.root?.remove()
        }
        viewModel.networkError.observe(viewLifecycleOwner) { error ->
            if (error) binding?.noNetworkView?.root?.show() else binding?.noNetworkView?.root?.remove()
        }
        viewModel.networkConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) binding?.offlineBanner?.root?.remove() else binding?.offlineBanner?.root?.show()
        }
        // A true value requests the category again.
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver { reconnect ->
            if (reconnect) viewModel.fetchCategoryById()
        })
        viewModel.dranebexBranding.observe(viewLifecycleOwner) { branding ->
            if (branding) binding?.dranebexWatermark?.show() else binding?.dranebexWatermark?.remove()
        }
        binding?.loadingSpinner?.show()
        // This runs on every view creation, so a recreated view fetches the category again.
        viewModel.fetchCategoryById()
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment and outlives the view, so it is detached from the
        // RecyclerView before the binding is dropped.
        binding?.rvKbCategories?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The key that the categoryId getter reads. A bundle without it makes that getter throw.
         */
        private const val ARG_CATEGORY_ID = "categoryId"
    }
}
