/*
 * Feeds a RecyclerView with the article nodes of one MyArticles query result, one row per node.
 * onCreateViewHolder inflates a row, and the holder caches its four views. onBindViewHolder fills
 * those views from the node at that position: it renders the title and body as HTML, formats the
 * creation date and loads the cover through Picasso. A row tap goes to the listener set through
 * setItemClickListener, with the article id and position. The adapter keeps the given result and
 * reads nodes() on every call, so row count and positions follow that list.
 */
package app.norrivo.teleshendet.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.enums.DateType;
import app.norrivo.teleshendet.listener.ItemClickListener;
import app.norrivo.teleshendet.tool.UtilsKt;

import com.example.MyArticlesQuery;
import com.squareup.picasso.Picasso;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticleViewHolder> {
    /**
     * Read only through nodes(). getItemCount, onBindViewHolder and getArticleItem all index the
     * same list, so a position valid for one is valid for the others.
     */
    private final MyArticlesQuery.MyArticles articles;
    /**
     * Optional and null until setItemClickListener is called; row taps are ignored while it is
     * null.
     */
    private ItemClickListener itemClickListener;

    /**
     * Built once from the constructor's context and used for every row inflation.
     */
    private final LayoutInflater mInflater;
    private final Context context;

    public ArticlesAdapter(Context context, MyArticlesQuery.MyArticles articles) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.articles = articles;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.article_recycler_item, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, final int position) {
        MyArticlesQuery.Node article = articles.nodes().get(position);

        // Html.fromHtml turns markup in the title and body into styled text, so tags are not shown
        // literally.
        holder.title.setText(Html.fromHtml(article.title()));

        holder.description.setText(Html.fromHtml(article.body()));

        String articleImage = article.cover().url();

        // createdAt is passed in its string form and formatted with the dd_MM_yyyy_minus pattern.
        holder.date.setText(UtilsKt.formatDate(DateType.dd_MM_yyyy_minus, article.createdAt().toString()));

        // Picasso loads asynchronously. When a recycled holder is rebound, the new load replaces
        // any earlier request for the same ImageView.
        Picasso
                .get()
                .load(articleImage)
                .into(holder.image);

        // The lambda captures this bind's article and position. The listener field is read at tap
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(article.id(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.nodes().size();
    }

    private void clickAdUrl(String adUrl) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(adUrl));
        context.startActivity(webIntent);
    }

    /**
     * Returns the node at position from the same list the rows are built from; an out-of-range
     * position throws.
     */
    public MyArticlesQuery.Node getArticleItem(int position) {
        return articles.nodes().get(position);
    }

    // Stores and recycles views as they are scrolled off screen
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        TextView date;
        ImageView image;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.article_title);
            description = itemView.findViewById(R.id.article_description);
            date = itemView.findViewById(R.id.article_date);
            image = itemView.findViewById(R.id.article_image);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
