/*
 * Integration test that boots the full Spring context, drives one cart through its whole life via
 * the command gateway, and checks the exact event stream stored for it.
 */
package com.yn.supplier.cart.domain;

import static org.axonframework.commandhandling.GenericCommandMessage.asCommandMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import com.yn.supplier.cart.api.command.*;
import com.yn.supplier.cart.api.event.*;

import org.axonframework.commandhandling.gateway.CommandGateway;
import org.axonframework.eventsourcing.eventstore.EventStorageEngine;
import org.axonframework.messaging.MetaData;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class CartHandlerTest {

    @Autowired
    private CommandGateway gateway;

    @Autowired
    private EventStorageEngine storage;

    /**
     * Every command carries the acting user as userId metadata; sendAndWait blocks and returns the
     * handler's result, cast to whatever the caller expects.
     */
    private <R> R send(Object command, String userId) {
        return gateway.sendAndWait(asCommandMessage(command).withMetaData(MetaData.with("userId", userId)));
    }

    @Test
    void ownerRunsTheCartJobsAndAnotherUserIsRefused() {
        // Creating returns the new cart id, used as the aggregate id below.
        String id = send(new CartCreateCommand(), "alice");
        // The refused remove must append nothing, which the event list below confirms.
        assertThrows(SecurityException.class, () -> send(new CartRemoveCommand(id), "bob"));
        send(new CartAppendItemCommand(id, "p1", 2), "alice");
        send(new CartUpdateCommand(id, Map.of("p1", 3)), "alice");
        send(new CartRemoveItemsCommand(id, List.of("p1")), "alice");
        send(new CartRemoveCommand(id), "alice");
        // Payloads must match in order; @Value equality compares field by field, so Map.of and
        // List.of match the stored collections.
        assertEquals(List.of(new CartCreatedEvent(id, "alice"), new CartItemAppendedEvent(id, "p1", 2),
                new CartUpdatedEvent(id, Map.of("p1", 3)), new CartItemsRemovedEvent(id, List.of("p1")),
                new CartRemovedEvent(id)),
                storage.readEvents(id).asStream().map(event -> event.getPayload()).toList());
    }

}
