/*
 * Routes Cart commands to the Cart aggregate through the event-sourced repository. Creation builds
 * a new aggregate and returns its identifier. Each other command follows the same three steps in
 * order: load the cart by the command's id, run the inherited authorization check against it, and
 * then call the matching aggregate method. Because the check comes before execute, the aggregate
 * method runs only if the check returns normally.
 */
package com.yn.supplier.cart.domain;

import com.yn.supplier.cart.api.command.CartAppendItemCommand;
import com.yn.supplier.cart.api.command.CartCreateCommand;
import com.yn.supplier.cart.api.command.CartRemoveCommand;
import com.yn.supplier.cart.api.command.CartRemoveItemsCommand;
import com.yn.supplier.cart.api.command.CartUpdateCommand;
import com.yn.supplier.common.base.BaseCommandHandler;

import org.axonframework.commandhandling.CommandHandler;
import org.axonframework.commandhandling.model.Aggregate;
import org.axonframework.commandhandling.model.Repository;
import org.axonframework.messaging.MetaData;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Aggregate command handler for the Cart aggregate
 *
 */
@Component
public class CartHandler extends BaseCommandHandler {

    @Autowired
    private Repository<Cart> repository;

    @CommandHandler
    public String handle(CartCreateCommand command, MetaData metaData) throws Exception {
        // The Cart constructor gets both the command and its metadata, and the caller receives the
        // generated identifier as a string.
        return repository.newInstance(() -> new Cart(command, metaData)).identifierAsString();
    }

    @CommandHandler
    public void handle(CartUpdateCommand command, MetaData metaData) {
        // Loading replays the cart's stored events, or uses the cache or a snapshot, so the
        // command always acts on current state.
        Aggregate<Cart> target = repository.load(command.getId());
        checkAuthorization(target, metaData);
        // All state changes happen inside execute, which is the only place the aggregate method is
        // called.
        target.execute(aggregate -> aggregate.update(command, metaData));
    }

    @CommandHandler
    public void handle(CartRemoveCommand command, MetaData metaData) {
        Aggregate<Cart> target = repository.load(command.getId());
        checkAuthorization(target, metaData);
        target.execute(aggregate -> aggregate.remove(command, metaData));
    }

    @CommandHandler
    public void handle(CartAppendItemCommand command, MetaData metaData) {
        Aggregate<Cart> target = repository.load(command.getId());
        checkAuthorization(target, metaData);
        target.execute(aggregate -> aggregate.appendItem(command, metaData));
    }

    @CommandHandler
    public void handle(CartRemoveItemsCommand command, MetaData metaData) {
        Aggregate<Cart> target = repository.load(command.getId());
        checkAuthorization(target, metaData);
        target.execute(aggregate -> aggregate.removeItems(command, metaData));
    }

    /**
     * Allows the repository to be set directly when the handler is built outside Spring's
     * autowiring.
     */
    public void setRepository(Repository<Cart> repository) {
        this.repository = repository;
    }

}
