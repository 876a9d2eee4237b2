/*
 * Registers FastJsonProvider with Jersey during auto-discovery, skipping it when the configuration
 * already has it so the provider is not added twice.
 */
package app.provider;

import javax.annotation.Priority;
import javax.ws.rs.core.FeatureContext;

import org.glassfish.jersey.internal.spi.AutoDiscoverable;

@Priority(1999)
public class PriorityAutoDiscoverable implements AutoDiscoverable {

    @Override
    public void configure(FeatureContext context) {
        if (!context.getConfiguration().isRegistered(FastJsonProvider.class)) context.register(FastJsonProvider.class);
    }
}
