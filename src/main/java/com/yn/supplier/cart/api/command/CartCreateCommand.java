/*
 * Field-less request to open a cart; its owner comes from metadata.
 */
package com.yn.supplier.cart.api.command;

public class CartCreateCommand {
}
