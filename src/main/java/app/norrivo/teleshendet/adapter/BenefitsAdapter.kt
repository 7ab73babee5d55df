/*
 * Binds a list of subscription benefits from MySubscriptionsQuery to RecyclerView rows, each
 * showing a title and an image loaded with Picasso. Row taps are reported to an optional
 * itemClickListener with the benefit id and its adapter position. The inflater is built once, in
 * the init block, from the given context.
 */
package app.norrivo.teleshendet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.listener.ItemClickListener
import com.example.MySubscriptionsQuery
import com.squareup.picasso.Picasso

class BenefitsAdapter(context: Context, private val benefits: List<MySubscriptionsQuery.Benefit>) :
    RecyclerView.Adapter<BenefitsAdapter.ArticleViewHolder>() {
    /**
     * Assigned in the init block at the end of the class.
     */
    private val mInflater: LayoutInflater
    /**
     * While this is null, row taps are ignored.
     */
    var itemClickListener: ItemClickListener? = null
    class ArticleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.benefit_title)
        var image: ImageView = itemView.findViewById(R.id.benefit_image)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        val view = mInflater.inflate(R.layout.benefits_recycler_item, parent, false)
        return ArticleViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ArticleViewHolder,
        position: Int
    ) {

        val benefit = benefits[position]

        holder.title.text = benefit.title()
        // Assumes every benefit has an image: image()!! throws on null. Loading into the same
        // ImageView replaces Picasso's earlier request for that recycled view.
        Picasso.get().load(benefit.image()!!.url()).into(holder.image)

        // The listener is replaced on every bind, and the position is the one captured at bind
        // time.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(benefit.id(), position)
        }
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    init {
        mInflater = LayoutInflater.from(context)
    }
}
