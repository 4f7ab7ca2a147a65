// Stand-in for Google Mobile Ads' load error, handed to every interstitial load: no ad is served.
package com.google.android.gms.ads;

public class LoadAdError {
}
