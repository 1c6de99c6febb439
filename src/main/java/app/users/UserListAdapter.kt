/*
 * RecyclerView adapter that shows each user from the inherited items list as a text row with the
 * username. It forwards row taps to the UserClickListener given at construction. Every position
 * uses the same view type and the same holder class.
 */
package app.users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import itembinding.ItemUserBinding
import app.osu.ui.ItemListAdapter
import app.ui.list.TextItemViewHolder
import edu.torneto.ohiostatecore.model.DemoUser

class UserListAdapter(val listener: UserClickListener): ItemListAdapter<DemoUser>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = items[position]
        // The cast holds because onCreateViewHolder creates only TextItemViewHolder instances.
        val itemViewHolder = holder as TextItemViewHolder
        itemViewHolder.titleText.text = user.username
        // The click listener is replaced on every bind, so a recycled row reports the user
        // currently bound to it rather than an earlier one.
        itemViewHolder.itemView.setOnClickListener {
            listener.onUserClick(user)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val vh = TextItemViewHolder(ItemUserBinding.inflate(inflater, parent, false))
        vh.applyOutsideMargin()
        return vh
    }

    /**
     * A single type, 0, is used for all positions, matching onCreateViewHolder, which ignores
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
