/*
 * Immutable record that the listed product ids left a cart.
 */
package com.yn.supplier.cart.api.event;

import java.util.List;

import lombok.Value;

@Value
public class CartItemsRemovedEvent {
    String id;
    List<String> productIds;
}
