/*
 * Shows stories in a RecyclerView as items with an icon and a title, all of one view type. Binding
 * loads the icon URL with Glide and sets a click handler that passes the story id and current
 * adapter position to an optional ItemClickListener. The listener can be replaced later through
 * setItemClickListener. The adapter keeps the list by reference and exposes it through getItems,
 * so changes made through that list appear once the caller notifies the adapter.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.listener.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.StoriesQuery;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater mInflater;
    private final List<StoriesQuery.Story> stories;
    private ItemClickListener itemClickListener;

    public StoryAdapter(Context context, List<StoriesQuery.Story> stories, ItemClickListener itemClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.stories = stories;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Every position uses the same layout; viewType is ignored.
        View v = mInflater.inflate(R.layout.item_story, parent, false);
        vh = new StoryAdapter.StoryViewHolder(v);
        return vh;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StoriesQuery.Story story = stories.get(position);
        // story.icon() is dereferenced directly, so every story must carry an icon.
        RequestBuilder<Drawable> builder = Glide.with(context).load(story.icon().url());
        builder.into(((StoryViewHolder) holder).image);
        ((StoryViewHolder) holder).title.setText(story.title());

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. getAdapterPosition gives the item's current position, or NO_POSITION (-1) if the
        // item was removed before the click was handled.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(story.id(), holder.getAdapterPosition());
        });
    }

    /**
     * Returns the adapter's own list instance, not a copy.
     */
    public List<StoriesQuery.Story> getItems() {
        return stories;
    }
    @Override
    public int getItemCount() {
        return stories.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public StoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.story_text);
            image = itemView.findViewById(R.id.story_image);

        }
    }
}
