// Stand-in for the ad service's interstitial component. It loads and shows no real ad: it only
// keeps what it was asked, so that a run can tell.
package com.google.appinventor.components.runtime;

public class AdmobInterstitial extends AndroidNonvisibleComponent {
    public boolean consent;
    public String adUnitId;
    public int showRequests;

    public AdmobInterstitial(ComponentContainer container) {
        super(container.$form());
    }

    public void Consent(boolean consent) {
        this.consent = consent;
    }

    public void LoadAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void ShowAd() {
        showRequests++;
    }
}
