/*
 * Immutable record that a cart was opened, with its owner's id.
 */
package com.yn.supplier.cart.api.event;

import lombok.Value;

@Value
public class CartCreatedEvent {
    String id;
    String userId;
}
