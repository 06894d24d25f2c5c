/*
 * Wires the Cart aggregate into Axon's event sourcing through Spring. A prototype-scoped Cart bean
 * supplies a fresh instance each time one is needed, the aggregate factory builds carts from that
 * bean by name, and the repository combines the factory, the event store, a cache and a snapshot
 * trigger. Carts are rebuilt by replaying their events, starting from the latest snapshot when one
 * exists.
 */
package com.yn.supplier.cart.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

/**
 * Configuration of the Cart aggregate
 *
 */
@Configuration
public class CartConfig {

    @Autowired
    private EventStore eventStore;

    @Autowired
    private Snapshotter snapshotter;

    /**
     * Prototype scope is required so each aggregate instance is a separate object; a singleton
     * would share state across every cart.
     */
    @Bean
    @Scope("prototype")
    public Cart cart() {
        return new Cart();
    }

    @Bean
    public AggregateFactory<Cart> cartFactory() {
        SpringPrototypeAggregateFactory<Cart> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // Must match the bean name that the cart() method produces; renaming either one breaks
        // aggregate creation.
        springPrototypeAggregateFactory.setPrototypeBeanName("cart");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Cart> cartRepository(AggregateFactory<Cart> factory, JCacheAdapter cacheAdapter) {
        // A threshold of 1 requests snapshots after very few events, keeping replays short at the
        // cost of more snapshot writes.
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition =
                new EventCountSnapshotTriggerDefinition(snapshotter, 1);
        return new CachingEventSourcingRepository<>(
                factory,
                eventStore,
                cacheAdapter,
                snapshotTriggerDefinition
        );
    }

}
