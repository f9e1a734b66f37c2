/* Stand-in for the Mobile Ads SDK's request data builder. */
package adclient;

import java.util.HashSet;

public class RequestDataBuilder {

    public final HashSet<String> testDevices = new HashSet<>();
}
