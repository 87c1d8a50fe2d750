/*
 * Feeds rows to a RecyclerView from a list of DataModel entries or their subclasses.
 * onCreateViewHolder inflates one list_row per holder, and MyViewHolder looks up its three views
 * once. onBindViewHolder then fills those views from the entry at the requested position, and
 * getItemCount reports the list's size. The list reference is stored as passed, so the caller and
 * the adapter share one list.
 */
package peltezo.weare.app.com.entrancechemistry;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Binds each row's name, year and image into the list_row layout.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * The wildcard type lets the Mock and Study adapters pass lists of their own row subclasses.
     */
    private List<? extends DataModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName;
        TextView textViewVersion;
        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            this.textViewVersion = (TextView) itemView.findViewById(R.id.textViewVersion);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    public CustomAdapter(List<? extends DataModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself; inflating against the
        // parent still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int listPosition) {
        DataModel row = dataSet.get(listPosition);
        holder.textViewName.setText(row.name);
        holder.textViewVersion.setText(row.version);
        holder.imageViewIcon.setImageResource(row.image);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
