/*
 * Wraps a child focus search between two nodes as a callable that is run against a search scope.
 */
package focus

import androidx.compose.ui.focus.FocusTargetNode
import app.layout.ImageAnalyzer2
import search.SubscriptionFragment

internal class FocusSearchPredicate(
    private val startNode: FocusTargetNode,
    private val endNode: FocusTargetNode,
    private val direction: Int,
    private val predicate: (FocusTargetNode) -> Boolean
) : (ImageAnalyzer2.SearchScope) -> Boolean? {
    override fun invoke(scope: ImageAnalyzer2.SearchScope): Boolean? {
        val foundNode = SubscriptionFragment.searchChildren(startNode, endNode, direction, predicate)
        // A hit returns true even when the scope is cancelled; a miss returns false, or null once
        // the scope is cancelled.
        return if (foundNode || !scope.isCancelled) foundNode else null
    }
}
