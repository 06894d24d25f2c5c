/*
 * Immutable request to delete the cart with the given id.
 */
package com.yn.supplier.cart.api.command;

import lombok.Value;

@Value
public class CartRemoveCommand {
    String id;
}
