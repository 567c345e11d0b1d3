/*
 * Shows the outcome of a transaction, a Success, Fail or Void result, together with its slip,
 * which can be viewed as a web page or as a QR image. PelneLinResultScreen collects the view
 * model's trip and UI state, asks for a QR code whenever the trip state lacks one, and passes
 * dialog and snackbar effects to a state holder while the screen is started. resultContent lays
 * out a scrolling title, a two-option page selector and a pager, with action buttons pinned below.
 * The selector and pager stay in step through one selectedPage state and one PagerState, both
 * owned by resultContent. Every button click is forwarded to the view model through callbacks.
 */
package ui.pelnelin.posresult

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.DialogHost
import app.dialog.rememberDialogState
import ui.pelnelin.posresult.ResultSlipMode as ResultPage
import app.extensions.execute
import app.snackbar2.SnackbarHost
import app.snackbar2.rememberSnackbarHostState
import app.text.Text
import com.lorvonix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.checkbox.Button
import ui.button.SecondaryButton
import ui.theme.DriverTheme
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalDarkFlag as LocalIsDarkTheme
import ui.theme.LocalShapes
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

@Composable
fun PelneLinResultScreen(
    viewModel: PelneLinResultViewModel,
) {
    val density = LocalDensity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val tripState by viewModel.tripState.collectAsState()
    val uiState by viewModel.uiState2.collectAsState()
    // Remembered without keys, so the lambda is built once and children receive the same reference
    // on every recomposition; false marks a first attempt, true a retry.
    val onSendSlip: (Boolean) -> Unit = remember { { isRetry -> viewModel.onSendSlipClicked(isRetry) } }
    // The snackbar action always resends the slip as a retry.
    val onSnackbarActionClicked: () -> Unit = remember { { onSendSlip(true) } }
    val dialogState = rememberDialogState()
    val snackbarHostState = rememberSnackbarHostState()
    val coroutineScope = rememberCoroutineScope()
    // Built once, on first composition, so the dialog host, snackbar host and coroutine scope stay
    // bound to this screen for as long as it is composed.
    val screenState = remember {
        PelneLinResultStateHolder(dialogState, snackbarHostState, coroutineScope, onSnackbarActionClicked)
    }

    // Requests the QR code as long as the slip state has none
    LaunchedEffect(tripState) {
        if (tripState.qrCode == null) {
            // The bitmap is sized in pixels to match the 240.dp box in resultImage; at density
            // 2.75 this gives 240 × 2.75 = 660 px.
            val qrCodeSize = with(density) { 240.dp.toPx() }.toInt()
            val sessionToken = viewModel.sessionToken
            // Without a session token no request is made, and the QR page keeps showing its
            // spinner.
            if (sessionToken != null) {
                viewModel.execute(
                    serviceCall = { viewModel.generateQrCode(sessionToken) },
                    onSuccess = { qrCode -> viewModel.onQrCodeGenerated(qrCode, qrCodeSize) },
                    showLoading = false,
                )
            }
        }
    }

    // Snackbar and dialog events while the screen is started
    LaunchedEffect(Unit) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again when it
        // returns, so effects are shown only while the screen is visible.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate runs the handlers without a new dispatch when the code is already on
            // the main thread.
            withContext(Dispatchers.Main.immediate) {
                viewModel.dialogEventsFlow.collect { event ->
                    when (event) {
                        is ResultEffect.ShowSnackbar -> screenState.showSnackbar(event.model)
                        is ResultEffect.ShowDialog -> screenState.showDialog(event.data)
                    }
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = {
            SnackbarHost(hostState = screenState.snackbarHostState, bottomPadding = 80.dp)
        },
    ) {
        // While loading, the scaffold shows only the snackbar host; the dialog host is composed
        // only with content.
        when (val state = uiState) {
            ResultUiState.Loading -> Unit
            is ResultUiState.Content -> {
                resultContent(
                    transactionResult = state.result,
                    slipState = tripState,
                    onSendSlipClick = { onSendSlip(false) },
                    onReturnHomeClick = viewModel::onReturnHomeClicked,
                    onMakeTransactionClick = viewModel::onMakeTransactionClicked,
                )
                DialogHost(dialogState = screenState.dialogHostState)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun resultContent(
    transactionResult: TransactionResult,
    slipState: SlipResultState,
    onSendSlipClick: () -> Unit,
    onReturnHomeClick: () -> Unit,
    onMakeTransactionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalColors.current.background),
    ) {
        // Holds the highlighted option, while pagerState holds the visible page; the two change
        // together only through onPageSelected.
        var selectedPage by remember { mutableStateOf(ResultPage.SLIP) }
        // The page count is the number of ResultSlipMode entries, and each page index equals an
        // entry's ordinal.
        val pagerState = rememberPagerState(pageCount = { ResultPage.entries.size })
        val coroutineScope = rememberCoroutineScope()

        // weight with fill = false lets the list use the leftover height without forcing it, which
        // keeps resultButtons at the bottom of the column.
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxSize(),
        ) {
            item {
                resultTitle(
                    transactionResult = transactionResult,
                    onSendSlipClick = onSendSlipClick,
                )
            }
            item {
                // The selected page is passed as a lambda, so pageSelector reads the state only
                // when it needs it.
                pageSelector(
                    selectedPage = { selectedPage },
                    onPageSelected = { page ->
                        selectedPage = page
                        coroutineScope.launch { pagerState.animateScrollToPage(page.ordinal) }
                    },
                )
            }
            item {
                resultPager(
                    transactionResult = transactionResult,
                    slipState = slipState,
                    pagerState = pagerState,
                )
            }
        }

        resultButtons(
            transactionResult = transactionResult,
            onReturnHomeClick = onReturnHomeClick,
            onMakeTransactionClick = onMakeTransactionClick,
        )
    }
}

@Composable
fun resultButtons(
    transactionResult: TransactionResult,
    onReturnHomeClick: () -> Unit,
    onMakeTransactionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when a different result object is passed in.
    val isSuccess = remember(transactionResult) { transactionResult is TransactionResult.Success }

    // The branch order matters, because the end-trip checks come before the plain success check. A
    // Success that ends the trip takes the first pair, a non-success that ends the trip takes the
    // second, any other Success takes the third, and everything else gets the error button color.
    val (buttonTextRes, buttonColor) = when {
        isSuccess && transactionResult.isEndTrip() ->
            2132018036 to LocalColors.current.primaryButtonBackground
        transactionResult.isEndTrip() ->
            2132018065 to LocalColors.current.primaryButtonBackground
        isSuccess ->
            2132018064 to LocalColors.current.primaryButtonBackground
        else -> 2132018039 to LocalColors.current.errorButtonBackground
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.background)
            .padding(LocalSpacings.current.m),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs),
    ) {
        Button(
            onClick = {
                if (isSuccess || transactionResult.isEndTrip()) onReturnHomeClick() else onMakeTransactionClick()
            },
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = buttonColor,
        ) {
            Text(text = stringResource(buttonTextRes))
        }

        // The secondary return-home button appears in exactly that case, so the user can still
        // leave without retrying; for example, a Fail that does not end the trip shows both
        // buttons.
        if (!transactionResult.isEndTrip() && !isSuccess) {
            SecondaryButton(
                onClick = onReturnHomeClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.soft_pos_result_return_home))
            }
        }
    }
}

@Composable
fun resultTitle(
    transactionResult: TransactionResult,
    onSendSlipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers the Success, Fail and Void subtypes, and each supplies its own amount string
    // and title resource.
    val (amount, titleRes) = when (transactionResult) {
        is TransactionResult.Success -> transactionResult.amount to 2132018041
        is TransactionResult.Fail -> transactionResult.amount to 2132018052
        is TransactionResult.Void -> transactionResult.amount to 2132018043
    }
    // A voided amount uses the smaller title style; all other results use the headline style.
    val amountStyle = if (transactionResult is TransactionResult.Void) {
        LocalTypography.current.title
    } else {
        LocalTypography.current.headline
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.background),
    ) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(horizontal = LocalSpacings.current.m),
        )
        Spacer(Modifier.height(LocalSpacings.current.xs))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacings.current.m),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = amount,
                color = if (LocalIsDarkTheme.current) LocalColors.current.textPrimaryDark else LocalColors.current.black,
                style = amountStyle.copy(fontWeight = FontWeight.Bold),
            )
            // The send-slip button appears only for a successful result whose slip has not been
            // sent yet.
            if (transactionResult is TransactionResult.Success && !transactionResult.isSlipSent) {
                Button(
                    onClick = onSendSlipClick,
                    backgroundColor = LocalColors.current.secondaryButtonBackground,
                ) {
                    Text(text = stringResource(R.string.soft_pos_result_send_slip))
                }
            }
        }
    }
}

@Composable
fun pageSelector(
    selectedPage: () -> ResultPage,
    onPageSelected: (ResultPage) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacings.current.m)
            .background(if (LocalIsDarkTheme.current) LocalColors.current.surfaceDark else LocalColors.current.white)
            .border(
                1.dp,
                if (LocalIsDarkTheme.current) LocalColors.current.borderDark else LocalColors.current.border,
                RoundedCornerShape(LocalShapes.current.medium),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both options get weight 1 without fill, so they share the row; each click handler
        // ignores a tap on the page already selected, which avoids a redundant state change and
        // scroll.
        resultOption(
            label = stringResource(2132018049),
            selected = selectedPage() == ResultPage.SLIP,
            onClick = { if (selectedPage() != ResultPage.SLIP) onPageSelected(ResultPage.SLIP) },
            modifier = Modifier.weight(1f, fill = false),
        )
        resultOption(
            label = stringResource(2132018048),
            selected = selectedPage() == ResultPage.QR_CODE,
            onClick = { if (selectedPage() != ResultPage.QR_CODE) onPageSelected(ResultPage.QR_CODE) },
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

@Composable
fun resultOption(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Picks the background from two inputs, selection and dark theme, giving one of four colours.
    val backgroundColor = if (selected && LocalIsDarkTheme.current) {
        LocalColors.current.selectedBackgroundDark
    } else if (selected) {
        LocalColors.current.selectedBackground
    } else if (LocalIsDarkTheme.current) {
        LocalColors.current.surfaceDark
    } else {
        LocalColors.current.white
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(DriverTheme.cornerRadiuses.medium))
            .clickable(onClick = onClick)
            .padding(vertical = DriverTheme.spacings.s),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour uses the same four-way choice as the background, so that it contrasts
        // with it.
        val textColor = if (selected && DriverTheme.isDarkTheme) {
            DriverTheme.colors.selectedTextDark
        } else if (selected) {
            DriverTheme.colors.white
        } else if (DriverTheme.isDarkTheme) {
            DriverTheme.colors.textSecondaryDark
        } else {
            DriverTheme.colors.black
        }
        Text(
            text = label,
            color = textColor,
            style = DriverTheme.typography.label,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun resultPager(
    transactionResult: TransactionResult,
    slipState: SlipResultState,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // User swiping is disabled, so the page can change only through the selector; this keeps
    // selectedPage and the pager in step.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = LocalSpacings.current.m),
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false,
    ) { page ->
        when (ResultPage.entries[page]) {
            ResultPage.SLIP -> resultMessage(
                transactionResult = transactionResult,
                slipUrl = slipState.url,
            )
            ResultPage.QR_CODE -> resultImage(
                transactionResult = transactionResult,
                qrCode = slipState.qrCode,
            )
        }
    }
}

@Composable
fun resultImage(
    transactionResult: TransactionResult,
    qrCode: Bitmap?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalColors.current.background),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // While the QR bitmap is null, only a spinner is shown; the bitmap comes from the
        // screen-level effect.
        if (qrCode != null) {
            // On failure, the warning header appears above the QR image.
            if (transactionResult is TransactionResult.Fail) {
                balanceHeader()
            }
            Box(
                modifier = Modifier
                    .size(240.dp, 240.dp)
                    .border(1.dp, LocalColors.current.border, RoundedCornerShape(LocalShapes.current.medium)),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    bitmap = qrCode.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp),
                )
            }
            Text(
                text = stringResource(2132018072),
                style = LocalTypography.current.body,
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = LocalColors.current.loadingIndicator,
                strokeWidth = 3.dp,
            )
        }
    }
}

@Composable
fun resultMessage(
    transactionResult: TransactionResult,
    slipUrl: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.m),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Starts true for each composition of this page and turns false once the WebView reports
        // that the page has finished.
        var isLoading by remember { mutableStateOf(true) }

        if (isLoading) {
            Box(
                modifier = Modifier.size(240.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = LocalColors.current.loadingIndicator,
                    strokeWidth = 3.dp,
                )
            }
        }

        // On failure, the warning header is held back until the slip page has loaded, so it does
        // not show beside the spinner.
        if (transactionResult is TransactionResult.Fail && !isLoading) {
            balanceHeader()
        }

        // With no URL, no WebView is created and the spinner stays.
        if (slipUrl != null) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // The custom client exists to observe the end of page loading; the
                        // callback runs on the main thread and sets Compose state, which triggers
                        // recomposition.
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                isLoading = false
                            }
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalSpacings.current.m)
                    .border(1.dp, LocalColors.current.border, RoundedCornerShape(LocalShapes.current.medium))
                    .clip(RoundedCornerShape(LocalShapes.current.medium)),
                update = { webView -> webView.loadUrl(slipUrl) },
            )
        }
    }
}

/**
 * Draws a warning row made of an icon and a message on a rounded warning background; both result
 * pages show it only for Fail results.
 */
@Composable
fun balanceHeader(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(LocalColors.current.warningBackground, RoundedCornerShape(LocalShapes.current.small))
            .padding(LocalSpacings.current.xxs),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231082),
            contentDescription = null,
            tint = LocalColors.current.warningContent,
        )
        Text(
            text = stringResource(2132018053),
            color = LocalColors.current.warningContent,
            style = LocalTypography.current.body,
        )
    }
}
