/*
 * Reads the argVerificationFlowType extra as a UiState, returning null when it is absent or of
 * another type.
 */
package ui.injection;

import android.content.Intent;

import java.io.Serializable;

public final class VerificationFlowIntents {
    public static Serializable getVerificationFlowType(Intent intent){
        return
                intent.getSerializableExtra("argVerificationFlowType", UiState.class);
    }
}
