/* Stand-in for the Mobile Ads SDK's request data. */
package adclient;

import java.util.HashSet;

public class RequestData {

    public final HashSet<String> testDevices;

    public RequestData(RequestDataBuilder builder) {
        testDevices = builder.testDevices;
    }
}
