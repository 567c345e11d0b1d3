package app.entrypoints;

import com.lorvonix.receiver.BootReceiver;
import com.lorvonix.receiver.DomainChannelSelectorReceiver;
import com.lorvonix.receiver.SocketTimeoutReceiver;
import com.lorvonix.receiver.TimeChangeReceiver;

/**
 * Implemented by the application component; the receiver bases (basereceiver) cast the generated
 * component to it to inject their receiver.
 */
public interface ReceiverEntryPoint {
    void injectBootReceiver(BootReceiver bootReceiver);

    void injectDomainChannelSelectorReceiver(DomainChannelSelectorReceiver domainChannelSelectorReceiver);

    void injectSocketTimeoutReceiver(SocketTimeoutReceiver socketTimeoutReceiver);

    void injectTimeChangeReceiver(TimeChangeReceiver timeChangeReceiver);
}
