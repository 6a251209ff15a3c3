/*
 * Stand-in for Google Play services' exception (not served here): Play services need a repair.
 */
package com.google.android.gms.common;

/**
 * Unlike the real class, this extends Exception directly and carries no status code or repair
 * intent.
 */
public final class GooglePlayServicesRepairableException extends Exception {
}
