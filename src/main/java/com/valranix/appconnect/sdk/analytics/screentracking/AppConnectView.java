package com.valranix.appconnect.sdk.analytics.screentracking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Switches automatic view tracking of an activity or fragment on or off.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppConnectView {

    boolean enabled() default true;
}
