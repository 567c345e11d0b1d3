package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.adapters.KusAdapter
import com.dranebex.ui.databinding.KusFragmentKbSearchBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.ui.kb.itemview.KusKbArticleItemView
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * Search of the knowledge base: each submitted term lists the matching articles.
 */
internal class KusKbSearchFragment : Fragment() {

    private var binding: KusFragmentKbSearchBinding? = null
    private var lastTerm: String? = null

    private val viewModel: KusKbSearchViewModel by viewModels(
        ownerProducer = KusKbSearchFragmentOwner(this),
        factoryProducer = {
            KusKbSearchViewModelFactory(
                KusUiServiceLocator.kbProvider(),
                KusUiServiceLocator.provideNetworkLiveData(requireContext().applicationContext)
            )
        }
    )

    private val adapter = KusAdapter.createInstance(
        KusKbArticleItemView { article ->
            findNavController().navigate(KusKbSearchFragmentDirections.actionOpenArticle(article.id))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = KusFragmentKbSearchBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.rvSearchArticles.adapter = adapter
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val term = query?.trim().orEmpty()
                if (term.isNotEmpty()) {
                    lastTerm = term
                    viewModel.search(term)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        viewModel.articles.observe(viewLifecycleOwner) { adapter.submitList(it.orEmpty()) }
        viewModel.noResult.observe(viewLifecycleOwner) { noResult ->
            if (noResult) this.binding?.emptySearchView?.root?.show() else this.binding?.emptySearchView?.root?.remove()
        }
        viewModel.networkError.observe(viewLifecycleOwner) { error ->
            if (error) this.binding?.noNetworkView?.root?.show() else this.binding?.noNetworkView?.root?.remove()
        }
        viewModel.networkConnected.observe(viewLifecycleOwner) { connected ->
            if (connected) this.binding?.offlineBanner?.root?.remove() else this.binding?.offlineBanner?.root?.show()
        }
        viewModel.tryReconnect.observe(viewLifecycleOwner, KusEventObserver { reconnect ->
            val term = lastTerm
            if (reconnect && term != null) viewModel.search(term)
        })
    }

    override fun onDestroyView() {
        binding?.rvSearchArticles?.adapter = null
        binding = null
        super.onDestroyView()
    }
}
