/*
 * Immutable record that a cart was deleted, ending the aggregate's life.
 */
package com.yn.supplier.cart.api.event;

import lombok.Value;

@Value
public class CartRemovedEvent {
    String id;
}
