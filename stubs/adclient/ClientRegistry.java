/* Stand-in for the Mobile Ads SDK's client registry. */
package adclient;

public class ClientRegistry {

    public static final ClientRegistry instance = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
}
