package no.dravanor.loyaltyapp.components.web;

import no.dravanor.loyaltyapp.components.navigation.AppComponent;

/**
 * Implemented by the Application: gives screens the app-wide AppComponent.
 */
public interface ComponentHost
{
	AppComponent getDmpComponent();
}
