/*
 * Outcome of the rules evaluator, where NOTIFY shows a notification and IGNORE logs an error.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

public enum TransitionDecision { NOTIFY, IGNORE }
