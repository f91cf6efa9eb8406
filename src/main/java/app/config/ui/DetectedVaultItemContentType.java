/*
 * Gives consumer's result for the item at an index; m takes the index as any Number and uses its
 * int value, so an argument of another type fails the cast.
 */
package app.config.ui;

import java.util.List;

import t7.l_2;

/**
 * Applies consumer to items.get(index). An index outside 0..size-1 throws
 * IndexOutOfBoundsException.
 */
public final class DetectedVaultItemContentType implements l_2 {
    final l_2 consumer;

    final List items;

    public DetectedVaultItemContentType(l_2 consumer, List items) {
        this.consumer = consumer;
        this.items = items;
    }

    public final Object mapItem(int index) {
        return consumer.m(items.get(index));
    }

    @Override
    public Object m(Object index) {
        return mapItem(((Number) index).intValue());
    }
}
