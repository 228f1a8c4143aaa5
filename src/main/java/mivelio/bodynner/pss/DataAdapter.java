/*
 * Binds a list of ModelShow entries into rows showing each app's name and round icon. Tapping a
 * row opens the Play Store details page for that entry's package name. The list passed to the
 * constructor is kept by reference, so later edits to it reach getItemCount and onBindViewHolder,
 * though rows redraw only after a notify call.
 */
package mivelio.bodynner.pss;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    /**
     * This empty list is replaced by the constructor's argument before any use.
     */
    ArrayList<ModelShow> modelShowArrayList = new ArrayList<>();

    private Context ctx;

    public DataAdapter(Context context, ArrayList<ModelShow> arrayList) {
        ctx = context;
        modelShowArrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_adapter, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {

        viewHolder.appName.setText(modelShowArrayList.get(i).getAppName());
        // Selecting the TextView lets a marquee-configured layout scroll long names; without
        // marquee set in the layout this has no visible effect.
        viewHolder.appName.setSelected(true);
            Glide.with(ctx).load(modelShowArrayList.get(i).getAppIcon()).into(viewHolder.appIcon);
        // A fresh listener is set on every bind, replacing the one left from the row's previous
        // item.
        viewHolder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read when the row is clicked, not when it was bound, using
                // the bound position i.
                String packageName = modelShowArrayList.get(i).getAppPackageName();
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
            }
        });

    }

    @Override
    public int getItemCount() {

        return modelShowArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView appName;
        public CircleImageView appIcon;
        LinearLayout rowLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three ids must exist in data_adapter, or these fields are null and binding
            // fails.
            appName = itemView.findViewById(R.id.txtname);
            appIcon =  itemView.findViewById(R.id.imglogo);
            rowLayout = itemView.findViewById(R.id.lin1);

        }
    }

}
