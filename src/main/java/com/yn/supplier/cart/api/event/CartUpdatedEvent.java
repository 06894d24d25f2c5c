/*
 * Immutable record of a cart update with a product-id to quantity map.
 */
package com.yn.supplier.cart.api.event;

import java.util.Map;

import lombok.Value;

@Value
public class CartUpdatedEvent {
    String id;
    Map<String, Integer> items;
}
