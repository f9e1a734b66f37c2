/* Stand-in for the Mobile Ads SDK's ad request builder. */
package shared;

public class AdRequestBuilder {

    public AdRequestBuilder(int kind) {
    }
}
