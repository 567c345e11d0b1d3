/*
 * Empty marker type that HiltInjectedViewFragment casts its generated component to when it
 * injects.
 */
package ui.aldavik.detail;

public interface GeneratedComponentHolder {}
