/*
 * Lists a driver's rides in a RecyclerView. Each row is inflated from recy_yourrides into a
 * MyViewHolder, which looks up its text and image views once. onBindViewHolder fills those views
 * from the RiderBean at that position: name, cost, pickup and destination addresses, phone and
 * ride id. It also asks Glide to load the rider's profile photo. getItemCount reads the size of
 * the same list.
 */
package com.example.admin.uber_cab_driver.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.uber_cab_driver.Beans.Ride_model;
import com.example.admin.uber_cab_driver.R;

import java.util.ArrayList;
import java.util.List;

public class navigationyourrides_adapter extends RecyclerView.Adapter<navigationyourrides_adapter.MyViewHolder> {
    Context context;
    /**
     * This is the list handed to the constructor, kept by reference; its size bounds every
     * position that onBindViewHolder receives.
     */
    public List<Ride_model.RiderBean> rider;


    public navigationyourrides_adapter(Context context, ArrayList<Ride_model.RiderBean> ride) {
        this.context = context;
        this.rider = ride;
    }

    @Override
    public navigationyourrides_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recy_yourrides, parent, false);
        return new navigationyourrides_adapter.MyViewHolder(view);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView firstname2;
        public TextView cost;
        public TextView destination;
        public TextView first_name;
        public TextView mobile;
        public TextView source;
        public TextView rideid;

        /**
         * car1 is looked up here, but onBindViewHolder never sets it, so it shows whatever the
         * layout defines.
         */
        public ImageView profileimages1, car1;

        public MyViewHolder(View view) {
            super(view);
            firstname2 = (TextView) view.findViewById(R.id.firstname2);
            cost = (TextView) view.findViewById(R.id.cost);
            destination = (TextView) view.findViewById(R.id.destination);
            first_name = (TextView) view.findViewById(R.id.first_name);
            mobile = (TextView) view.findViewById(R.id.mobileno);
            source = (TextView) view.findViewById(R.id.source);
            car1 = (ImageView) view.findViewById(R.id.car);
            rideid = (TextView) view.findViewById(R.id.rideid);
            profileimages1 = (ImageView) view.findViewById(R.id.profileimage1);

        }
    }

    @Override
    public void onBindViewHolder(navigationyourrides_adapter.MyViewHolder holder, int position) {
        // The local rider shadows the list field of the same name, which is why the list is
        // reached through this.rider.
        Ride_model.RiderBean rider = this.rider.get(position);
        holder.firstname2.setText(rider.getFirst_name());
        holder.cost.setText(rider.getCost());
        holder.destination.setText(rider.getDestination_address());
        holder.source.setText(rider.getPickup_address());
        // The first name goes to two views, firstname2 above and first_name here.
        holder.first_name.setText(rider.getFirst_name());
        holder.mobile.setText(rider.getMobile_number());
        holder.rideid.setText(rider.getRide_id());

        // The image address is a fixed server folder followed by the bean's profile_image file
        // name. Glide loads it asynchronously, tied to the adapter's context. Because it targets
        // the holder's ImageView, a load for a recycled row replaces the one started for that
        // row's earlier position.
        Glide.with(context).load("https://dev.cabservice.example/taxidemo/profile_image/rider/" + rider.getProfile_image())
                .into(holder.profileimages1);

    }

    @Override
    public int getItemCount() {
        return rider.size();
    }
}
