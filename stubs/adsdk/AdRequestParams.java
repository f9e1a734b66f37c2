/* Stand-in for the Mobile Ads SDK's ad request, built from its builder. */
package adsdk;

import shared.AdRequestBuilder;

public class AdRequestParams {

    public final AdRequestBuilder builder;

    public AdRequestParams(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
