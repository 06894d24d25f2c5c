/*
 * Immutable record that a quantity of a product joined a cart.
 */
package com.yn.supplier.cart.api.event;

import lombok.Value;

@Value
public class CartItemAppendedEvent {
    String id;
    String productId;
    int quantity;
}
