/*
 * Lazy-list item that stacks a section header for every entry of the model's non-commission
 * advantages in one full-width column with s gaps, followed by an m spacer.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import ui.theme.LocalSpacings

class NotesListItem(
    private val model: MonthlySummaryDetailUiModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.s)
        ) {
            // All notes are composed together as part of this single lazy item. An empty list
            // leaves only the spacer.
            for (note in model.nonCommissionAdvantages) {
                MonthlySummaryComposables.SectionHeader(note = note)
            }
        }
        Spacer(modifier = Modifier.height(LocalSpacings.current.m))
    }
}
