package com.dranebex.ui.ui.kb.rootcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbRootCategoryBinding
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.ui.kb.itemview.KusKbCategoryItemView
import kotlinx.coroutines.launch

/**
 * Home of the knowledge base: the root category's sub-categories, then the featured articles.
 * Tapping opens the sub-category or the article; the search bar opens the search screen.
 */
internal class KusKbRootCategoryFragment : Fragment() {

    internal var binding: KusFragmentKbRootCategoryBinding? = null

    internal val viewModel: KusKbRootCategoryViewModel by viewModels {
        KusKbViewModelFactory(
            KusUiServiceLocator.kbProvider(),
            KusUiServiceLocator.chatProvider(),
            KusUiServiceLocator.provideNetworkLiveData(requireContext().applicationContext)
        )
    }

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
        val newBinding = KusFragmentKbRootCategoryBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvKbCategories?.adapter = adapter
        binding?.searchToolbar?.root?.setOnClickListener {
            findNavController().navigate(KusKbRootCategoryFragmentDirections.actionFromCategoryToSearch())
        }
        viewModel.pageResults.observe(viewLifecycleOwner) { (categories, articles) ->
            adapter.submitList(categories.orEmpty() + articles.orEmpty())
        }
        viewLifecycleOwner.lifecycleScope.launch { observeState() }
        viewModel.fetchRootCategory()
        viewModel.fetchFeaturedArticles()
    }

    override fun onDestroyView() {
        binding?.rvKbCategories?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
