package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * A shared layout: a root holding one content view. The list layout (osu_recyclerview) holds a
 * RecyclerView, which is both the content view and the named list view.
 */
open class OsuLayoutBinding(val rootView: ViewGroup, open val contentView: View) : ViewBinding {
    val osuRecyclerviewListRecyclerview: RecyclerView get() = contentView as RecyclerView

    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuListBinding {
            val root = inflater.inflate(R.layout.osu_recyclerview, parent, false) as ViewGroup
            if (attachToParent) parent?.addView(root)
            return OsuListBinding(root, root.findViewById(R.id.osu_recyclerview_list_recyclerview))
        }

        @JvmStatic
        fun inflateList(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflate(inflater, parent, attachToParent)
    }
}

class OsuListBinding(rootView: ViewGroup, override val contentView: RecyclerView) : OsuLayoutBinding(rootView, contentView)

/** The layout osu_full_button_transparent: a full-width button on a transparent row. */
object OsuFullButtonTransparentBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsuLayoutBinding {
        val root = inflater.inflate(R.layout.osu_full_button_transparent, parent, false) as ViewGroup
        if (attachToParent) parent?.addView(root)
        return OsuLayoutBinding(root, root.findViewById(R.id.osu_full_button_transparent_button))
    }
}
