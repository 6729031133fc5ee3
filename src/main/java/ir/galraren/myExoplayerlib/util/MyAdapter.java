/*
 * Renders ArrayAdapter rows through a pluggable holder class. A new row inflates layout res,
 * creates the holder by reflection with (Context, View, ArrayAdapter), hands it the extra objects
 * and stores it in the view's tag. A recycled row reuses the holder from its tag. Every row is
 * then bound with fill(item, position), and drop-down rows follow the same path.
 */
package ir.galraren.myExoplayerlib.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class MyAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private Class<? extends MyViewHolder> holderClass;
    private int res;
    /**
     * Only holders created after setObjects receive this array; holders that already exist do not
     * see a later call.
     */
    private Object[] objects;
    private LayoutInflater inflater;


    public MyAdapter(Context context, int res, Class<? extends MyViewHolder> holder) {
        super(context, res);
        this.context = context;

        myInit(holder, res);
    }

    public MyAdapter(Context context, int res, Class<? extends MyViewHolder> holder, T[] list) {
        super(context, res, list);
        this.context = context;

        myInit(holder, res);
    }

    public MyAdapter(Context context, int res, Class<? extends MyViewHolder> holder, List<T> list) {
        super(context, res, list);
        this.context = context;

        myInit(holder, res);
    }

    /**
     * Must run after context is assigned, because the inflater is fetched from it.
     */
    private void myInit(Class<? extends MyViewHolder> holder, int res) {

        holderClass = holder;
        this.res = res;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(res, parent, false);

            try {
                // The holder class needs a public constructor taking exactly (Context, View,
                // ArrayAdapter); otherwise the exception is printed and the inflated row is
                // returned unfilled and untagged.
                holder = holderClass.getConstructor(Context.class, View.class, ArrayAdapter.class).newInstance(context, convertView, this);
                holder.setObjects(objects);
            } catch (Exception e) {
                e.printStackTrace();
                return convertView;
            }

            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        T item = getItem(position);
        holder.fill(item, position);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

}
