/*
 * Reads the "page_source" entry of a Bundle typed as PaymentSourceType; a missing entry gives
 * null.
 */
package app.pelnelin.callbacks;

import android.os.Bundle;

import com.lorvonix.domain.model.PaymentSourceType;

import java.io.Serializable;

public final class PaymentSourceArgs {

   public static Serializable readPageSource(Bundle args){
        return args.getSerializable("page_source", PaymentSourceType.class);
    }

}
