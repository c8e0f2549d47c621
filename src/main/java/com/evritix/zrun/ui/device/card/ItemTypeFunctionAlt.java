/*
 * Kotlin `Function2` that returns the fixed item type id for any receiver and position;
 * `CardActivity` puts it in the adapter's type pool for non-interface model classes such as
 * `CardModel`.
 */
package com.evritix.zrun.ui.device.card;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTypeFunctionAlt extends Lambda implements Function2 {
    public final int itemType;

    public ItemTypeFunctionAlt(int itemType) {
        // `super(2)` declares the lambda's arity as two arguments.
        super(2);
        this.itemType = itemType;
    }

    public final Integer invoke(Object $this$addType, int i) {
        Intrinsics.checkNotNullParameter($this$addType, "$this$null");
        return this.itemType;
    }

    @Override
    public Object invoke(Object receiver, Object position) {
        // Untyped entry point: unboxes the position and delegates, so a position that is not a
        // Number throws `ClassCastException`.
        return invoke(receiver, ((Number) position).intValue());
    }
}
