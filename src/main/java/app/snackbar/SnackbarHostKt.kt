/*
 * Turns the DialogData held in a SnackbarHostState into a drawn dialog. SnackbarHost reads
 * hostState.currentSnackbar and, when it is set, wraps the callbacks in DismissAction,
 * PrimaryAction and SecondaryAction, then passes them with the data's fields to SnackbarContent.
 * SnackbarContent records in dirty and dirty1 which arguments changed. Unless nothing changed, it
 * hands a SnackbarDialogContent body and the dismiss flags to n2.k.a. Both functions register
 * through a0() a lambda that calls them again.
 */
package app.snackbar

/**
 * Each argument owns a two-bit slot. Counting from 0, the k-th argument in changed, or in changed1
 * from onSecondaryClick on, uses bits 3k+1 and 3k+2, and bit 0 lies outside every slot.
 */
fun SnackbarContent(
    isDialog: Boolean,
    title: String,
    message: String,
    icon: Int?,
    iconType: IconType,
    onDismissRequest: () -> Unit,
    modifier: androidx.compose.ui.g,
    primaryButtonConfig: DialogButtonConfig,
    onPrimaryClick: () -> Unit,
    secondaryButtonConfig: DialogButtonConfig,
    onSecondaryClick: () -> Unit,
    buttonPlacement: ButtonPlacement,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    composer: j1.h,
    changed: Int,
    changed1: Int
) {
    val startRestartGroup = composer.h(-62104254)
    // A zero slot is filled from startRestartGroup's check, with the upper bit if it returns true
    // and the lower bit if false; for example, J(title) gives 32 or 16. A nonzero slot is kept as
    // given.
    var dirty = if ((changed and 6) == 0) {
        (if (startRestartGroup.a(isDialog)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (startRestartGroup.J(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (startRestartGroup.J(message)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (startRestartGroup.J(icon)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (startRestartGroup.J(iconType)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (startRestartGroup.x(onDismissRequest)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (startRestartGroup.J(modifier)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (startRestartGroup.x(primaryButtonConfig)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (startRestartGroup.x(onPrimaryClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (startRestartGroup.x(secondaryButtonConfig)) 536870912 else 268435456)
    }
    var dirty1 = if ((changed1 and 6) == 0) {
        changed1 or (if (startRestartGroup.x(onSecondaryClick)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.J(buttonPlacement)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.a(dismissOnBackPress)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (startRestartGroup.a(dismissOnClickOutside)) 2048 else 1024)
    }
    // Both masks pick bit 0 and each slot's lower bit. If every check returned false, dirty is
    // 0x12492492 and matches. With J(title) true, bit 4 is clear and the body is drawn.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && startRestartGroup.i()) {
        startRestartGroup.C()
    } else {
        // The body gets icon as duration, iconType as layout, title as actionLabel and
        // buttonPlacement as colors.
        val action = r1.b_2.b(
            startRestartGroup,
            902530201,
            SnackbarDialogContent(
                isDialog,
                message,
                modifier,
                buttonPlacement,
                primaryButtonConfig,
                onPrimaryClick,
                secondaryButtonConfig,
                onSecondaryClick,
                icon,
                iconType,
                title
            )
        )
        // The last argument moves onDismissRequest's slot, bits 16 and 17, to bits 1 and 2. For
        // example, 131072 shr 15 = 4, and 4 or 0x180 = 388.
        n2.k.a(
            onDismissRequest,
            n2.p_2(
                dismissOnBackPress,
                dismissOnClickOutside,
                n2.s.Inherit,
                true,
                true
            ),
            action,
            startRestartGroup,
            dirty shr 15 and 0xe or 0x180
        )
    }
    // The rerun passes changed or 1. Since dirty keeps changed's bits, bit 0 is then set and that
    // call never takes the C() path.
    startRestartGroup.a0()?.let { block ->
        block.d = { restartComposer: j1.h, _: Int ->
            SnackbarContent(
                isDialog,
                title,
                message,
                icon,
                iconType,
                onDismissRequest,
                modifier,
                primaryButtonConfig,
                onPrimaryClick,
                secondaryButtonConfig,
                onSecondaryClick,
                buttonPlacement,
                dismissOnBackPress,
                dismissOnClickOutside,
                restartComposer,
                changed or 1,
                changed1
            )
        }
    }
}

/**
 * Draws nothing while hostState.currentSnackbar is null. The passed modifier and callbacks are
 * kept only on the C() path, where they are stored for the restart lambda.
 */
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: androidx.compose.ui.g,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
    composer: j1.h,
    changed: Int
) {
    val restartGroup = composer.h(-1713455857)
    // The modifier and the three callbacks are always replaced by their defaults below.
    val dirty = (if ((changed and 6) == 0) {
        changed or (if (restartGroup.J(hostState)) 4 else 2)
    } else {
        changed
    }) or 0x6db0
    val currentModifier: androidx.compose.ui.g
    val currentPrimaryClick: () -> Unit
    val currentSecondaryClick: () -> Unit
    val currentDismiss: () -> Unit
    if ((dirty and 0x2493) == 9362 && restartGroup.i()) {
        restartGroup.C()
        currentModifier = modifier
        currentPrimaryClick = onPrimaryClick
        currentSecondaryClick = onSecondaryClick
        currentDismiss = onDismiss
    } else {
        val defaultModifier = androidx.compose.ui.g.a_2.a
        val empty = j1.h.a_2.a
        restartGroup.t(-1519956003)
        // The value from v() is compared by identity with empty. Only on a match is a function
        // reference made and given to o(); otherwise v()'s object is used.
        var primaryNoOp: Any? = restartGroup.v()
        if (primaryNoOp === empty) {
            primaryNoOp = ::PrimaryNoOp
            restartGroup.o(primaryNoOp)
        }
        currentPrimaryClick = primaryNoOp as () -> Unit
        restartGroup.W(false)
        restartGroup.t(-1519954499)
        var secondaryNoOp: Any? = restartGroup.v()
        if (secondaryNoOp === empty) {
            secondaryNoOp = ::SecondaryNoOp
            restartGroup.o(secondaryNoOp)
        }
        currentSecondaryClick = secondaryNoOp as () -> Unit
        restartGroup.W(false)
        restartGroup.t(-1519953251)
        var dismissNoOp: Any? = restartGroup.v()
        if (dismissNoOp === empty) {
            dismissNoOp = ::DismissNoOp
            restartGroup.o(dismissNoOp)
        }
        currentDismiss = dismissNoOp as () -> Unit
        restartGroup.W(false)
        val properties = hostState.currentSnackbar.value as DialogData?
        properties?.let { data ->
            restartGroup.t(-932536170)
            // True when hostState's slot, bits 1 to 3, is exactly 4, the value written when
            // J(hostState) returns true.
            val hostChanged = (dirty and 0xe) == 4
            val dismissChanged = ((0xe000 and dirty) == 16384) or hostChanged
            var dismissAction: Any? = restartGroup.v()
            // A fresh DismissAction around currentDismiss and hostState is built when hostChanged
            // is true or v() returned empty; otherwise the object v() returned is used.
            if (dismissChanged || dismissAction === empty) {
                dismissAction = DismissAction(currentDismiss, hostState)
                restartGroup.o(dismissAction)
            }
            val dismiss = dismissAction as () -> Unit
            restartGroup.W(false)
            restartGroup.t(-932529016)
            // This wrapper is also rebuilt when J(data) returns true, since PrimaryAction captures
            // data; the secondary wrapper follows the same rule.
            val primaryChanged = ((dirty and 0x380) == 256) or restartGroup.J(data) or hostChanged
            var primaryAction: Any? = restartGroup.v()
            if (primaryChanged || primaryAction === empty) {
                primaryAction = PrimaryAction(currentPrimaryClick, data, hostState)
                restartGroup.o(primaryAction)
            }
            val primary = primaryAction as () -> Unit
            restartGroup.W(false)
            restartGroup.t(-932521172)
            val secondaryChanged = ((dirty and 0x1c00) == 2048) or restartGroup.J(data) or hostChanged
            var secondaryAction: Any? = restartGroup.v()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = SecondaryAction(currentSecondaryClick, data, hostState)
                restartGroup.o(secondaryAction)
            }
            val secondary = secondaryAction as () -> Unit
            restartGroup.W(false)
            // dirty shl 15 and 3670016 moves bits 4 to 6 to bits 19 to 21. Because 0x6db0 always
            // sets bits 4 and 5, SnackbarContent gets 0x180000 in its modifier slot and skips
            // J(modifier), while changed1 = 0 leaves its last four slots to be checked.
            SnackbarContent(
                data.isNewDesign,
                data.title,
                data.message,
                data.icon,
                data.iconType,
                dismiss,
                defaultModifier,
                data.primaryButtonConfig,
                primary,
                data.secondaryButtonConfig,
                secondary,
                data.buttonPlacement,
                data.dismissOnBackPress,
                data.dismissOnClickOutside,
                restartGroup,
                dirty shl 15 and 3670016,
                0
            )
        }
        currentModifier = defaultModifier
    }
    // Reruns with the values settled in this pass, which are the defaults unless the C() path ran,
    // and with changed or 1.
    restartGroup.a0()?.let { block ->
        block.d = { restartComposer: j1.h, _: Int ->
            SnackbarHost(
                hostState,
                currentModifier,
                currentPrimaryClick,
                currentSecondaryClick,
                currentDismiss,
                restartComposer,
                changed or 1
            )
        }
    }
}
