package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * The shared list layout (osu_recyclerview): a root holding one RecyclerView, which is both the
 * content view and the named list view.
 */
class OsuLayoutBinding(private val rootView: View, val contentView: RecyclerView) : ViewBinding {
    val osuRecyclerviewListRecyclerview: RecyclerView get() = contentView

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuLayoutBinding {
            val root = inflater.inflate(R.layout.osu_recyclerview, parent, false)
            if (attachToParent) parent?.addView(root)
            return OsuLayoutBinding(root, root.findViewById(R.id.osu_recyclerview_list_recyclerview))
        }

        @JvmStatic
        fun inflateList(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflate(inflater, parent, attachToParent)
    }
}
