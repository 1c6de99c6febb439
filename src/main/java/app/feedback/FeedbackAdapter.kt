/*
 * Binds a feedback form inside a RecyclerView and fills it from the constructor's options and the
 * listener's session. Each bind sets the description or caption, the button title, version
 * visibility, a prefilled email, the developer-only button and the emergency link. The emergency
 * tap goes through ClickDispatcher code 0 back to listener.showEmergencyCallDialog. The send
 * button gets an ActionClickListener that holds this holder, this adapter and the version string
 * built during the bind.
 */
package app.feedback

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.text.Html
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contact.getVersionCode
import app.osu.ui.ItemListAdapter
import app.osu.ui.TypedItem
import com.app.ui.LayoutInflaters
import edu.torneto.wellness.R
import edu.torneto.wellness.databinding.FeedbackBinding
import java.util.regex.Pattern

/**
 * A null description shows the layout's caption, and a null buttonTitle keeps the layout's own
 * button text.
 */
class FeedbackAdapter(val listener: FeedbackListener, val description: String?, val buttonTitle: String?, val shouldShowVersion: Boolean) : ItemListAdapter<TypedItem>() {
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every view type is created by onCreateViewHolder as a FeedbackViewHolder, so this cast
        // matches.
        val viewHolder = holder as FeedbackViewHolder
        val context = viewHolder.itemView.context
        val session = listener.session
        if (description != null) {
            viewHolder.descriptionView.text = description
            // The caption is shown only when no description is given. The description replaces it.
            viewHolder.captionView.visibility = View.GONE
        } else {
            viewHolder.captionView.visibility = View.VISIBLE
        }

        if (buttonTitle != null) {
            viewHolder.sendButton.text = buttonTitle
        }

        viewHolder.versionLayout.visibility = if (shouldShowVersion) View.VISIBLE else View.GONE

        var email = session.username
        if (email != null) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                // A username that is not already an email address is placed into the osu_email
                // format string to build the address shown in the email field.
                email = context.getString(R.string.osu_email, email)
            }
            viewHolder.emailEdit.setText(email)
        }

        viewHolder.boomButton.setOnClickListener(UnreachableClickListener.INSTANCE)
        // The extra button becomes visible only for a developer session whose username is exactly
        // the tester account checked here.
        if (session.isDeveloper && session.username == "tester.1") {
            viewHolder.boomButton.visibility = View.VISIBLE
        }

        // The value stays "Unknown" if the package lookup throws, and in that case versionText
        // keeps its layout text. Otherwise the value becomes versionName, a slash, then the
        // version code.
        var versionInfo = "Unknown"

        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            viewHolder.versionText.text =
                context.getString(R.string.app_version_full, packageInfo.versionName)
            versionInfo = packageInfo.versionName + "/" + context.getVersionCode()
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val pattern = Pattern.compile("911")
        // Linkify turns any "911" in the button's current text into a tel: link. The next line
        // then replaces that text with HTML that holds its own link.
        Linkify.addLinks(viewHolder.emergencyButton, pattern, "tel:")
        viewHolder.emergencyButton.text = Html.fromHtml("<a href='tel:411'>DIAL 9-1-1</a>", Html.FROM_HTML_MODE_LEGACY)
        viewHolder.emergencyButton.setOnClickListener(ClickDispatcher(this))

        viewHolder.inputEdit.setOnTouchListener(FeedbackTouchListener())

        // The version string is read now, at bind time, and handed to the send listener.
        viewHolder.sendButton.setOnClickListener(ActionClickListener(viewHolder, this, versionInfo))
    }

    /**
     * viewType is ignored because every row uses the same FeedbackBinding layout. attachToParent
     * is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflaters.inflaterFrom(group, "parent")
        val binding = FeedbackBinding.inflate(inflater, group, false)
        return FeedbackViewHolder(binding)
    }

    /**
     * Looks up the form's views once from the binding, so each bind uses the fields instead of
     * searching the view tree.
     */
    class FeedbackViewHolder(binding: FeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
        val descriptionView: TextView = binding.feedbackDescription
        val captionView: TextView = binding.feedbackCaption
        val versionLayout: LinearLayout = binding.feedbackVersionLayout
        val inputEdit: TextView = binding.feedbackInputEdittext
        val emailEdit: TextView = binding.feedbackEmailEdittext
        val versionText: TextView = binding.feedbackVersionTextview
        val emergencyButton: TextView = binding.feedbackEmergencyTextbutton
        val sendButton: Button = binding.feedbackSendButton
        val boomButton: Button = binding.feedbackBoomButton
    }
}
