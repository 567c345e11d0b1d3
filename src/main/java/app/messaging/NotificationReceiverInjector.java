package app.messaging;

/**
 * Implemented by the service component (app.di2.ServiceComponentImpl) beside MessagingServiceInjector;
 * no notification receiver takes injected fields, so it declares nothing.
 */
public interface NotificationReceiverInjector {
}
