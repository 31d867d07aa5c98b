/*
 * Drives D-pad focus for the producer movies row. Its ends come from the producer adapter's count,
 * and sideways moves step between laid-out items of producerMoviesRv. Each focused item is
 * recentred vertically. Down goes to the scenarist or actor row, and row selection sends focus to
 * the director row.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import android.view.View
import ui.list.ItemFocusListener
import utils.DisplayUtils
import utils.ViewUtils
import uz.i_tv.core_tv.model.content.ContentDataModel

class MovieRowFocusListener(private val screen: ActorDetailsScreen) : ItemFocusListener<ContentDataModel>() {

    override fun isFirstItem(position: Int): Boolean = position == 0
    override fun isLastItem(position: Int): Boolean =
        position == screen.producerAdapter.itemCount - 1
    override fun canMoveLeft(position: Int): Boolean = true
    override fun canMoveRight(position: Int): Boolean = true

    // Scrolls the screen so the focused item sits in the middle of the display
    override fun onItemFocused(view: View, position: Int) {
        view.post {
            val loc = ViewUtils.getTop(view)
            val deviceCenter = DisplayUtils.screenHeight(screen) / 2
            screen.smoothScrollTo(0, loc + view.height / 2 - deviceCenter)
        }
    }

    override fun onFocusPrevious(position: Int) {
        // When the neighbouring item has no laid-out view, findViewByPosition gives null and
        // nothing gets focus.
        screen.binding.producerMoviesRv
            .layoutManager?.findViewByPosition(position - 1)?.requestFocus()
    }

    override fun onFocusNext(position: Int) {
        screen.binding.producerMoviesRv
            .layoutManager?.findViewByPosition(position + 1)?.requestFocus()
    }

    // Moves focus to the next non-empty row below
    override fun onMoveDown(position: Int) {
        // Scenarist is preferred over actor; with both adapters empty, no row is focused and focus
        // stays here.
        if (screen.scenaristAdapter.itemCount > 0) {
            screen.binding.scenaristMoviesRv.requestFocus()
        } else if (screen.actorAdapter.itemCount > 0) {
            screen.binding.actorMoviesRv.requestFocus()
        }
    }

    override fun onRowSelected(position: Int) {
        // An empty director row is skipped, leaving focus where it is.
        if (screen.directorAdapter.itemCount > 0) {
            screen.binding.directorMoviesRv.requestFocus()
        }
    }
}
