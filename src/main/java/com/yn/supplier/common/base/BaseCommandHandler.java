package com.yn.supplier.common.base;

import java.util.Objects;

import org.axonframework.commandhandling.model.Aggregate;
import org.axonframework.messaging.MetaData;

/**
 * Base of the command handlers: refuses a user who does not own the aggregate
 *
 */
public abstract class BaseCommandHandler {

    protected void checkAuthorization(Aggregate<? extends BaseAggregate> target, MetaData metaData) {
        // Reads the owner inside the aggregate and compares it with the "userId" metadata.
        if (!Objects.equals(target.invoke(BaseAggregate::getUserId), metaData.get("userId"))) {
            throw new SecurityException("Not the owner");
        }
    }

}
