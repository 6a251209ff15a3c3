/*
 * Stand-in for StartApp's Ad (the StartApp SDK is not served by any registry reached here).
 */
package com.startapp.android.publish;

public class Ad {
}
