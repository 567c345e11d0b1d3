package app.messaging;

import com.lorvonix.service.notification.GMSNotificationService;
import com.lorvonix.service.notification.HMSNotificationService;

/**
 * Implemented by the service component; the messaging service bases (messaging) cast the
 * generated component to it to inject their service.
 */
public interface MessagingServiceInjector {
    void injectGMSNotificationService(GMSNotificationService service);

    void injectHMSNotificationService(HMSNotificationService service);
}
