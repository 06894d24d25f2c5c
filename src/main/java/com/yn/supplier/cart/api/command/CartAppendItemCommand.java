/*
 * Immutable request to add a quantity of one product to a cart.
 */
package com.yn.supplier.cart.api.command;

import lombok.Value;

@Value
public class CartAppendItemCommand {
    String id;
    String productId;
    int quantity;
}
