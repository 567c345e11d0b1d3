/*
 * Renders a plan picker whose selection and terms flag live only in local Compose state, reset for
 * every new Plans state. Taps on plan rows change the selection, which also decides which features
 * and button text appear. The checkbox reports each change upward and keeps its own copy, which
 * the subscribe button reads.
 */
package app.subscription3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorvonix.domain.model.uimodel.SubscriptionPlanItemUiModel

/**
 * The plans of a driver without a subscription: pick a plan, accept the terms, subscribe. The
 * subscribe tap hands the terms flag and the chosen plan (read at tap time) to [onPlanTypeSelected].
 * The back button shows only when the screen was opened from the monthly summary detail.
 */
@Composable
fun SubscriptionPlansContent(
    state: SubscriptionState.Plans,
    onBackClick: () -> Unit,
    onPlanTypeSelected: (Boolean, SubscriptionPlanItemUiModel?) -> Unit,
    onAgreementClick: (Int, Boolean) -> Unit,
    onTermsClick: () -> Unit,
) {
    val plans = state.uiModel.plans.items
    // Keyed on state, so a new Plans value selects the first plan again and clears the terms flag;
    // an empty plan list leaves the selection null.
    var selectedPlan by remember(state) { mutableStateOf(plans.firstOrNull()) }
    var termsAccepted by remember(state) { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (state.isMonthlySummaryDetail) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(text = state.uiModel.title, style = MaterialTheme.typography.titleMedium)
        }
        // The weight lets the list take only the space left over, so the terms row and the button
        // stay below it.
        LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(plans) { plan ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { selectedPlan = plan },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The whole row and the radio button both select the plan; a row shows as
                    // selected when its plan equals selectedPlan.
                    RadioButton(selected = plan == selectedPlan, onClick = { selectedPlan = plan })
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = plan.name, style = MaterialTheme.typography.bodyLarge)
                        plan.badgeText?.let { Text(text = it, style = MaterialTheme.typography.labelSmall) }
                    }
                    // A promotion price, when present, is shown in place of the regular price.
                    Text(text = plan.promotionPriceText ?: plan.priceText, style = MaterialTheme.typography.bodyLarge)
                }
            }
            // Only the selected plan's features are listed, after all the plan rows, so changing
            // the selection swaps them.
            selectedPlan?.let { plan ->
                items(plan.features) { feature -> Text(text = feature, style = MaterialTheme.typography.bodyMedium) }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The local flag is kept because the subscribe button reads it at tap time; the caller
            // also gets index 0 and the new value.
            Checkbox(checked = termsAccepted, onCheckedChange = {
                termsAccepted = it
                onAgreementClick(0, it)
            })
            TextButton(onClick = onTermsClick) { Text(text = stringResource(com.lorvonix.R.string.terms_of_use)) }
        }
        // Enabled as soon as a plan is selected, even with the terms unaccepted; the terms flag is
        // passed along for the caller to check.
        Button(
            onClick = { onPlanTypeSelected(termsAccepted, selectedPlan) },
            modifier = Modifier.fillMaxWidth(),
            enabled = selectedPlan != null,
        ) {
            // With no plan selected the button shows empty text.
            Text(text = selectedPlan?.buttonText.orEmpty())
        }
    }
}
