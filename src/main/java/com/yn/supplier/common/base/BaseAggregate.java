/*
 * Holds the owner's user id that BaseCommandHandler checks against metadata.
 */
package com.yn.supplier.common.base;

import lombok.Getter;

@Getter
public abstract class BaseAggregate {

    protected String userId;

}
