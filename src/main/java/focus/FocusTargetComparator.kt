package focus

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import nodes.NodeUtils

/**
 * A [Comparator] used for sorting focus targets based on their position in the hierarchy.
 * Focus targets that are eligible for focus search come before the others.
 */
internal object FocusTargetComparator : Comparator<FocusTargetNode?> {

    override fun compare(a: FocusTargetNode?, b: FocusTargetNode?): Int {
        require(a != null) {
            "compare requires non-null focus targets"
        }
        require(b != null) {
            "compare requires non-null focus targets"
        }

        // If only one of them is eligible for focus search, then that one comes first.
        if (!FocusTraversal.isEligibleForFocusSearch(a) || !FocusTraversal.isEligibleForFocusSearch(b)) {
            // Eligible targets sort before ineligible ones. When neither is eligible they compare
            // equal, and the ancestor walk below is skipped.
            return when {
                FocusTraversal.isEligibleForFocusSearch(a) -> -1
                FocusTraversal.isEligibleForFocusSearch(b) -> 1
                else -> 0
            }
        }

        var aNode: LayoutNode? = NodeUtils.requireLayoutNode(a)
        var bNode: LayoutNode? = NodeUtils.requireLayoutNode(b)

        // Targets within the same node keep their natural order.
        if (aNode == bNode) {
            return 0
        }

        // Build the paths from the root down to each node.
        val aParents = mutableVectorOf<LayoutNode>()
        val bParents = mutableVectorOf<LayoutNode>()
        while (aNode != null) {
            // Inserting at index 0 makes each path run from the root at index 0 down to the node
            // itself at the last index.
            aParents.add(0, aNode)
            aNode = aNode.x()
        }
        while (bNode != null) {
            bParents.add(0, bNode)
            bNode = bNode.x()
        }

        // The first differing entries are children of the nearest common ancestor.
        for (i in 0..minOf(aParents.size - 1, bParents.size - 1)) {
            if (aParents[i] != bParents[i]) {
                // Siblings are ordered by ascending y().
                return aParents[i].y().compareTo(bParents[i].y())
            }
        }

        error("Could not find a common ancestor between the two FocusModifiers.")
    }
}
