/*
 * Displays a list of notification nodes in a RecyclerView, inflating one row per node. Each row
 * gets an avatar loaded with Glide, the node's text, an unread dot, a formatted timestamp and an
 * optional action button. The action button forwards its row position and node to the listener
 * registered through setItemClickListener. If no listener has been set, clicks on the button do
 * nothing.
 */
package app.norrivo.teleshendet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.tool.formatDate

import com.bumptech.glide.Glide
import com.example.NotificationsQuery

class NotificationsAdapter(
        private val context: Context,
        private val notifications: List<NotificationsQuery.Node>
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {
    /**
     * Nullable until setItemClickListener is called. Setting it to null again silences every
     * action button.
     */
    private var notificationClickListener: NotificationClickListener? = null
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.notification_recycler_item, parent, false)
        return ViewHolder(view)
    }

    // binds the data to be shown in each cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val notification = notifications[position]

        Glide.with(context)
                .load(
                        when {
                            notification.author() != null -> notification.author()?.profileImage()
                            notification.relatedResources() !=null -> {
                                if (notification.relatedResources()?.__typename() == "MedicalCardNotificationRelatedResources") R.drawable.placeholder_doctor else R.drawable.ic_avatar
                            }
                            else -> R.drawable.ic_avatar
                        }
                ).into(holder.image)
        holder.content.text = notification.text()

        // Visibility is set in both cases because recycled holders keep the previous row's dot
        // state.
        holder.dot.visibility = if(notification.isRead) View.GONE else View.VISIBLE

        // Time
        holder.time.text = formatDate(DateType.DETAILED,notification.createdAt().toString())
        // The button is shown only when related resources exist. Both branches set visibility so a
        // reused holder never keeps a stale button.
        if(notification.relatedResources() == null)
            holder.action.visibility = View.GONE
        else {
            holder.action.visibility = View.VISIBLE
            holder.action.text = getActionButtonLabel(notification.relatedResources()!!.__typename())
        }

        // The listener is read when the button is clicked, not when the row is bound, so a
        // listener set later still receives clicks. The position is the one captured at bind time.
        holder.action.setOnClickListener {
            notificationClickListener?.onNotificationClick(position,notification)
        }

    }

    //Resolve Action Button Label
    private fun getActionButtonLabel(resource: String) =
        if(resource == "CallNotificationRelatedResources") context.getString(R.string.call_now)
         else context.getString(R.string.details)

    // total number of notifications
    override fun getItemCount(): Int {
        return notifications.size
    }

    fun setItemClickListener(itemClickListener: NotificationClickListener?) {
        notificationClickListener = itemClickListener
    }

    interface NotificationClickListener {
        fun onNotificationClick(position: Int, notification: NotificationsQuery.Node)
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dot: View = itemView.findViewById(R.id.notification_dot)
        var image: ImageView = itemView.findViewById(R.id.notification_image)
        var content: TextView = itemView.findViewById(R.id.notification_text)
        var time: TextView = itemView.findViewById(R.id.notification_time)
        var action: Button = itemView.findViewById(R.id.notification_action)
    }

}
