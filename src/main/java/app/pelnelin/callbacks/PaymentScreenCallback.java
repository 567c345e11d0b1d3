package app.pelnelin.callbacks;

import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

/**
 * Single-method callback that is handed the PelneLinPaymentActivity instance.
 */
public interface PaymentScreenCallback {
    void onActivityReady(PelneLinPaymentActivity pelneLinPaymentActivity);
}
