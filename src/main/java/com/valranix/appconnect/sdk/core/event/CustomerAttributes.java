package com.valranix.appconnect.sdk.core.event;

/**
 * The attributes of the customer the app's user is known as.
 */
public final class CustomerAttributes extends Attributes {
}
