/*
 * Builds the navigation requests that the root category screen can issue: open an article, open a
 * subcategory, or open search. The companion functions are the entry points. The article and
 * subcategory requests are data classes that pair a fixed action id with a Bundle holding one
 * string argument, and search uses an action that carries no arguments. The private constructor
 * leaves the class as a namespace only.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbRootCategoryFragmentDirections private constructor() {
    data class ActionFromCategoryToArticle(val articleId: String = "1") : NavDirections {
        override val actionId: Int = R.id.action_from_category_to_article

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not change this
         * object's arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("articleId", this.articleId)
                return result
            }
    }

    data class ActionFromCategoryToSubCategory(val categoryId: String) : NavDirections {
        override val actionId: Int = R.id.action_from_category_to_sub_category

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("categoryId", this.categoryId)
                return result
            }
    }

    companion object {
        fun actionFromCategoryToArticle(articleId: String = "1"): NavDirections =
            ActionFromCategoryToArticle(articleId)

        fun actionFromCategoryToSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_category_to_search)

        fun actionFromCategoryToSubCategory(categoryId: String): NavDirections =
            ActionFromCategoryToSubCategory(categoryId)
    }
}
