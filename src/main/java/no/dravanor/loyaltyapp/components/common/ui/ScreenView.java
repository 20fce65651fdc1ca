package no.dravanor.loyaltyapp.components.common.ui;

/**
 * The screen side that turns errors into the text shown to the user.
 */
public interface ScreenView extends ErrorMessageResolver
{
}
