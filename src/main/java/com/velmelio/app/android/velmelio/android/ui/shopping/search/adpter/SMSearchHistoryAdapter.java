/*
 * Shows the saved search history as a list of rows, each with a search term and a delete icon. The
 * adapter reads maps from the list it was given and fills both text views of a row with the term's
 * name. On delete, it passes the row's id back to the hosting SMSearchActivity through
 * deleteOneData. The row count is capped, so entries past the first ten never appear.
 */
package com.velmelio.app.android.velmelio.android.ui.shopping.search.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.ui.shopping.search.SMSearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SMSearchHistoryAdapter extends RecyclerView.Adapter<SMSearchHistoryAdapter.ViewHolder> {

    Context context;
    /**
     * Each map is read for the keys "name" and "id". A missing key gives null text or a null id.
     */
    ArrayList<HashMap<String,String>> data;

    public SMSearchHistoryAdapter(Context context, ArrayList<HashMap<String,String>> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public SMSearchHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sm_item_search_history, parent, false);
        return new SMSearchHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SMSearchHistoryAdapter.ViewHolder holder, int position) {
        final HashMap<String,String> stringHashMap = data.get(position);
        holder.searchHistoryTv.setText(stringHashMap.get("name"));
        holder.searchHistoryTvIn.setText(stringHashMap.get("name"));
        final String id = stringHashMap.get("id");
        holder.searchHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The cast needs the context to be an SMSearchActivity. Any other context fails with a
        // ClassCastException, and only when the delete icon is tapped.
        holder.searchHistoryDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SMSearchActivity)context).deleteOneData(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten: 4 entries show 4 rows, and 14 entries show 10.
        return data.size()<=10?data.size():10;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.search_history_tv)
        TextView searchHistoryTv;

        @Bind(R.id.search_history_tv_in)
        TextView searchHistoryTvIn;

        @Bind(R.id.search_history_delete)
        ImageView searchHistoryDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
