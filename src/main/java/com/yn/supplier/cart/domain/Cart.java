/*
 * Event-sourced cart aggregate: each command method only applies an event with the command's
 * metadata copied onto it, and the event-sourcing handlers rebuild state from those events. Only
 * the created and removed events touch the aggregate's own state; the item events carry their data
 * in the stream alone.
 */
package com.yn.supplier.cart.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;
import static org.axonframework.commandhandling.model.AggregateLifecycle.markDeleted;

import java.util.UUID;

import com.yn.supplier.cart.api.command.*;
import com.yn.supplier.cart.api.event.*;
import com.yn.supplier.common.base.BaseAggregate;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;
import org.axonframework.messaging.MetaData;

/**
 * The Cart aggregate
 *
 */
public class Cart extends BaseAggregate {

    @AggregateIdentifier
    private String id;

    public Cart() {
    }

    public Cart(CartCreateCommand command, MetaData metaData) {
        // A fresh random UUID becomes the cart id; without a userId metadata entry the owner is
        // null.
        apply(new CartCreatedEvent(UUID.randomUUID().toString(), (String) metaData.get("userId")), metaData);
    }

    public void update(CartUpdateCommand command, MetaData metaData) {
        apply(new CartUpdatedEvent(id, command.getItems()), metaData);
    }

    public void remove(CartRemoveCommand command, MetaData metaData) {
        apply(new CartRemovedEvent(id), metaData);
    }

    public void appendItem(CartAppendItemCommand command, MetaData metaData) {
        apply(new CartItemAppendedEvent(id, command.getProductId(), command.getQuantity()), metaData);
    }

    public void removeItems(CartRemoveItemsCommand command, MetaData metaData) {
        apply(new CartItemsRemovedEvent(id, command.getProductIds()), metaData);
    }

    @EventSourcingHandler
    public void on(CartCreatedEvent event) {
        // Applying in the constructor runs this handler at once, so id and owner are set before
        // any later command.
        id = event.getId();
        userId = event.getUserId();
    }

    @EventSourcingHandler
    public void on(CartRemovedEvent event) {
        // Once marked deleted, the repository refuses to load this cart for further commands.
        markDeleted();
    }

}
