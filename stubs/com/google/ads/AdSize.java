/*
 * Stand-in for the AdMob banner size, which is not rebuilt here.
 */
package com.google.ads;

public enum AdSize {
	BANNER
}
