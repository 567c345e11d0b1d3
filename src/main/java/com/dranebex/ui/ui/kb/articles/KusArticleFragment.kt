package com.dranebex.ui.ui.kb.articles

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranebex.core.models.KusResult
import com.dranebex.ui.KusUiServiceLocator
import com.dranebex.ui.databinding.KusFragmentArticleBinding
import com.dranebex.ui.model.KusEventObserver
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * One knowledge base article, shown in a web view from its embed URL.
 */
internal class KusArticleFragment : Fragment() {

    private val safeArgs: KusArticleFragmentArgs by navArgs()

    private var binding: KusFragmentArticleBinding? = null

    private val viewModel: KusArticleViewModel by viewModels(
        ownerProducer = KusArticleFragmentOwner(this),
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return KusArticleViewModel(KusUiServiceLocator.kbProvider(), safeArgs.knowledgeBaseId) as T
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = KusFragmentArticleBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.article.observe(viewLifecycleOwner) { result ->
            if (result is KusResult.Success) {
                binding?.toolbar?.title = result.data.title
                binding?.articleWebview?.loadUrl(result.data.articleEmbedUrl)
            }
        }
        viewModel.loadingError.observe(viewLifecycleOwner) { error ->
            if (error) {
                binding?.errorTextView?.show()
                binding?.articleWebview?.remove()
            } else {
                binding?.errorTextView?.remove()
                binding?.articleWebview?.show()
            }
        }
        viewModel.openInBrowserEvent.observe(viewLifecycleOwner, KusEventObserver { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, KusEventObserver { close ->
            if (close) findNavController().navigateUp()
        })
        if (savedInstanceState == null || viewModel.article.value == null) {
            viewModel.openArticleById(safeArgs.articleId)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
