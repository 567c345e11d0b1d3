/*
 * Kotlin one-argument callback that only checks its argument, cast to ChatMessageDTO, is non-null
 * and then returns Unit.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.lorvonix.domain.model.ChatMessageDTO;

public final class ChatMessageHandler implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ChatMessageDTO) obj, "it");
        return Unit.INSTANCE;
    }
}
