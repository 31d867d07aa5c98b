/*
 * Renders a list of login sessions, one row per SessionDataModel, and passes taps on a row's
 * remove text to a single listener set through setOnItemClickListener. Each bind fills the device
 * brand, sign-in time and a "(type , model)" label, marks the current session and picks one of
 * three device icons from the device type string.
 */
package uz.i_tv.player.ui.auth.seesions

import adapter.BaseListAdapter
import ui.list.BaseViewHolder
import android.view.View
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.player.R
import app.ui.binding.SessionItemBinding

class SessionsAdapter2 :
    BaseListAdapter<SessionDataModel>() {
    /**
     * Only one listener is kept, so a later setOnItemClickListener call replaces the earlier one;
     * while it is null, taps do nothing.
     */
    private var listener: ((SessionDataModel) -> Unit)? = null

    inner class SessionViewHolder(private val binding: SessionItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind() {
            // If no item can be resolved at the current position, the row is left as it was.
            val session = getItem(absoluteAdapterPosition) ?: return
            with(binding) {
                // All three icons are reset to the desktop default first because rows are reused;
                // the when below only switches on the icon it needs.
                pcImage.visibility = View.VISIBLE
                phoneImage.visibility = View.GONE
                tabletImage.visibility = View.GONE
                sessionsTitle.text = session.devBrand
                sessionsDescriptions.text = session.signedAt
                // A null isCurrent counts as not current, so that session shows the remove text.
                // INVISIBLE keeps the text's space in the row for the current session.
                if (session.isCurrent == true) {
                    removeSessionsText.visibility = View.INVISIBLE
                    thisSessionImage.visibility = View.VISIBLE
                } else {
                    removeSessionsText.visibility = View.VISIBLE
                    thisSessionImage.visibility = View.GONE
                }
                // For devType "Android" and devModel "X" this shows "(Android , X)"; a null field
                // would appear as the text null.
                sessionsTitleDescript.text = "(${session.devType} , ${session.devModel})"
                // The handler captures the session from this bind, and a rebind with another item
                // installs a new handler.
                removeSessionsText.setOnClickListener {
                    onSessionClicked(
                        session, it
                    )
                }
                // Android, iOS and Unknown Android show the phone icon and iPadOS shows the tablet
                // icon; any other value, including null, keeps the desktop icon.
                when (session.devType) {
                    "Android" -> {
                        pcImage.visibility = View.GONE
                        phoneImage.visibility = View.VISIBLE
                    }

                    "iOS" -> {
                        pcImage.visibility = View.GONE
                        phoneImage.visibility = View.VISIBLE
                    }

                    "Unknown Android" -> {
                        pcImage.visibility = View.GONE
                        phoneImage.visibility = View.VISIBLE
                    }

                    "iPadOS" -> {
                        pcImage.visibility = View.GONE
                        tabletImage.visibility = View.VISIBLE
                    }

                    else -> {
                        pcImage.visibility = View.VISIBLE
                    }
                }
            }
        }

        private fun onSessionClicked(sessionDataModel: SessionDataModel, view: View) {
            listener?.invoke(sessionDataModel)
        }
    }

    /**
     * The layout resource id doubles as the view type, so every row uses this one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_active_sessions
    }

    override fun onCreateViewHolder(itemView: View, viewType: Int): BaseViewHolder {
        return SessionViewHolder(SessionItemBinding.bind(itemView))
    }

    fun setOnItemClickListener(l: (SessionDataModel) -> Unit) {
        this.listener = l
    }
}
