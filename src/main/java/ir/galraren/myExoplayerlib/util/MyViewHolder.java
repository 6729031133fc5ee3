package ir.galraren.myExoplayerlib.util;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * One row of a MyAdapter. Subclasses need a public constructor taking (Context, View,
 * ArrayAdapter), since MyAdapter builds them by reflection.
 */
public abstract class MyViewHolder<T> {
    protected final Context context;
    protected final View view;
    protected final ArrayAdapter<T> adapter;
    protected Object[] objects;

    public MyViewHolder(Context context, View view, ArrayAdapter<T> adapter) {
        this.context = context;
        this.view = view;
        this.adapter = adapter;
    }

    /**
     * Receives the adapter's setObjects values once, right after the holder is built; null when
     * none were set.
     */
    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    /**
     * Shows item, the row at position, in this holder's view.
     */
    public abstract void fill(T item, int position);
}
