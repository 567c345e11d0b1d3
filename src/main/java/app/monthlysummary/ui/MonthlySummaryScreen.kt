package app.monthlysummary.ui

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel
import kotlinx.coroutines.launch

/**
 * The monthly summary detail: a toolbar with back, then the loaded detail; nothing is shown
 * until the detail has loaded. Drivers without a subscription get the subscribe button.
 */
@Composable
fun MonthlySummaryScreen(viewModel: MonthlySummaryDetailViewModel) {
    val state by viewModel.detailScreenState.collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = viewModel::onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            val title = (state as? DetailScreenState.Content)?.detail?.title
                ?: stringResource(R.string.monthly_summary)
            Text(text = title, style = MaterialTheme.typography.titleMedium)
        }

        when (val current = state) {
            DetailScreenState.Initial -> Unit
            is DetailScreenState.Content -> DetailList(
                detail = current.detail,
                onSubscribeClick = {
                    viewModel.viewModelScope.launch { SubscribeClickedCoroutine(viewModel).invoke(this) }
                },
            )
        }
    }
}

@Composable
private fun DetailList(detail: MonthlySummaryDetailUiModel, onSubscribeClick: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { LabelValue(label = detail.title, value = detail.earningsUiModel.total) }
        items(detail.earningsUiModel.earnings) { earning ->
            LabelValue(label = earning.title, value = earning.text)
        }
        item { HorizontalDivider() }
        // Member figures of the month: days, trips, and what was kept without commission.
        item { LabelValue(label = detail.monthlyMemberStat.dayCount.toString(), value = detail.monthlyMemberStat.tripCount.toString()) }
        item { Text(text = detail.monthlyMemberStat.nonCommissionAmount) }
        // Earnings per day with and without a subscription, then the daily price.
        item { LabelValue(label = detail.generalStat.memberEarningPerDay, value = detail.generalStat.nonMemberEarningPerDay) }
        item { Text(text = detail.discountedDailyPrice ?: detail.dailyPrice) }
        items(detail.nonCommissionAdvantages) { advantage -> Text(text = advantage) }
        if (!detail.isSubscribed) {
            item {
                Button(onClick = onSubscribeClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.monthly_summary_subscribe))
                }
            }
        }
    }
}

@Composable
private fun LabelValue(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, style = MaterialTheme.typography.bodyMedium)
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}
