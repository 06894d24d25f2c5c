/*
 * Immutable request carrying a product-id to quantity map for a cart.
 */
package com.yn.supplier.cart.api.command;

import java.util.Map;

import lombok.Value;

@Value
public class CartUpdateCommand {
    String id;
    Map<String, Integer> items;
}
