/*
 * Declares one operation that turns a Throwable into message text.
 */
package no.dravanor.loyaltyapp.components.common.ui;

public interface ErrorMessageResolver
{
    String toMessage(Throwable throwable);
}
