// Stand-in for the Google Mobile Ads SDK (not served here): only used as the key of network extras.
package com.google.ads.mediation.admob;

/**
 * Empty here; the SDK's class carries the mediation adapter code.
 */
public class AdMobAdapter {
}
