/*
 * Feeds a RecyclerView with driver transaction rows. onCreateViewHolder inflates the
 * transationshow layout into a MyViewHolder, and onBindViewHolder copies the date and amount of
 * the DriverBean at each position into it. getItemCount sizes the list from the same driver list
 * the constructor stores.
 */
package com.example.admin.uber_cab_driver.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.admin.uber_cab_driver.Beans.cabmoneymodel;
import com.example.admin.uber_cab_driver.R;

import java.util.ArrayList;
import java.util.List;

public class cabmoneyadapter extends RecyclerView.Adapter<cabmoneyadapter.MyViewHolder> {
    Context context;
    /**
     * The constructor stores the caller's own list, not a copy, so later changes to it are seen by
     * getItemCount and onBindViewHolder.
     */
    public List<cabmoneymodel.DriverBean> driver;


    public cabmoneyadapter(Context context, ArrayList<cabmoneymodel.DriverBean> driver) {
        this.context = context;
        this.driver = driver;
    }

    @Override
    public cabmoneyadapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transationshow, parent, false);
        return new cabmoneyadapter.MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView transationdate;
        public TextView transationamopunt;

        public MyViewHolder(View view) {
            super(view);
            // Both ids must exist in transationshow, or these fields stay null and binding throws.
            transationdate = (TextView) view.findViewById(R.id.date);
            transationamopunt = (TextView) view.findViewById(R.id.transationamount);

        }
    }

    @Override
    public void onBindViewHolder(cabmoneyadapter.MyViewHolder holder, int position) {
        // RecyclerView only passes positions below getItemCount, which is driver.size(), so get
        // never goes out of range.
        cabmoneymodel.DriverBean dri = driver.get(position);

        holder.transationdate.setText(dri.getTransaction_date());
        holder.transationamopunt.setText(dri.getAmount());

    }

    @Override
    public int getItemCount() {
        return driver.size();
    }
}
