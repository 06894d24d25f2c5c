/*
 * Boots the Spring application and declares three Axon beans: an event storage engine that keeps
 * events in memory, an aggregate snapshotter factory, and a JCache-backed cache adapter over a
 * cache named cart.
 */
package com.yn.supplier;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;

import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.eventstore.inmemory.InMemoryEventStorageEngine;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the supplier service
 *
 */
@SpringBootApplication
public class SupplierApplication {

    public static void main(String[] args) {
        SpringApplication.run(SupplierApplication.class, args);
    }

    @Bean
    public InMemoryEventStorageEngine eventStorageEngine() {
        // Events live only in this process, so every cart is lost when it stops.
        return new InMemoryEventStorageEngine();
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // With store-by-value false, entries are held by reference instead of copied; createCache
        // fails if a cart cache already exists in that manager.
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager()
                .createCache("cart", new MutableConfiguration<>().setStoreByValue(false)));
    }

}
