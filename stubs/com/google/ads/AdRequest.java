/*
 * Stand-in for the AdMob ad request, which is not rebuilt here: it carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
