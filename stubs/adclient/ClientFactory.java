/* Stand-in for the Mobile Ads SDK's client factory. */
package adclient;

public class ClientFactory {
}
