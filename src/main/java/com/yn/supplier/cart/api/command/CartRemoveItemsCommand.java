/*
 * Immutable request to drop the listed product ids from a cart.
 */
package com.yn.supplier.cart.api.command;

import java.util.List;

import lombok.Value;

@Value
public class CartRemoveItemsCommand {
    String id;
    List<String> productIds;
}
