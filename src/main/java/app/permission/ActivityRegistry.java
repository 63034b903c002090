/*
 * Pairs one AppCompatActivity with a growable, untyped list and lets callers loop over that list
 * directly with a for-each.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityRegistry implements Iterable {
    public final ArrayList items;
    public final AppCompatActivity activity;

    public ActivityRegistry(final AppCompatActivity appCompatActivity) {
        this.items = new ArrayList();
        this.activity = appCompatActivity;
    }

    @Override
    public final Iterator iterator() {
        // Hands out the list's own iterator, so remove() through it changes items, and changing
        // items mid-loop makes the iterator fail fast.
        return this.items.iterator();
    }
}
