/*
 * Holds one mutable disposed flag, which SubscriptionDisposable writes when it is disposed.
 */
package driver.events

class SubscriptionOwner {
    var disposed = false
}
