/*
 * Empty final class with no fields or methods.
 */
package messaging;

public final class MessagingHolder {}
