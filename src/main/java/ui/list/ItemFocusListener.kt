/*
 * Defines the per-item D-pad contract for the key-navigating list adapters. Each direction has
 * three stage hooks, a pressed method that calls a fixed set of alias handlers one after another,
 * and a shouldConsume query built from a consume and a block member. All behaviour lives in
 * defaults, so a screen's listener overrides whichever alias suits it and leaves the rest empty.
 */
package ui.list

import android.view.View

/**
 * D-pad events of one list item, reported by [KeyNavListAdapter] and [KeyNavPagingAdapter] with the
 * item's adapter position. Every member has a default, so a listener overrides only what it handles.
 * A completed press (key down, then up on the same item) goes on to the screen's direction handlers;
 * the event is consumed where a screen's consume/block member says so.
 */
interface ItemFocusListener<in T> {
    /**
     * The three Up stage hooks are separate from onUpPressed and call nothing; overriding them
     * does not trigger the aliases.
     */
    fun onUpPressStart(position: Int) {}
    fun onUpKeyDown(position: Int) {}
    fun onUpKeyUp(position: Int) {}
    /**
     * Runs all eight Up aliases in this order, onUp first and moveUp last; every overridden one
     * runs, so a listener that overrides two gets both effects. GridNavigationListener routes
     * onFocusUp, the fifth, to onFocusUpFromTop.
     */
    fun onUpPressed(position: Int) {
        onUp(position); onItemUp(position); moveFocusUp(position); onMoveUp(position); onFocusUp(position)
        onNavigateUp(position); focusAbove(position); moveUp(position)
    }
    /**
     * The || short-circuits: when consumeUp returns true, blockUp is not called, so a blockUp with
     * side effects runs only when consumeUp answers false.
     */
    fun shouldConsumeUp(position: Int): Boolean = consumeUp(position) || blockUp(position)

    fun onDownPressStart(position: Int) {}
    fun onDownKeyDown(position: Int) {}
    fun onDownKeyUp(position: Int) {}
    /**
     * Down runs nine aliases, one more than Up: onDownFromItem comes last, after moveDown.
     */
    fun onDownPressed(position: Int) {
        onDown(position); onItemDown(position); moveFocusDown(position); onMoveDown(position); onFocusDown(position)
        onNavigateDown(position); focusBelow(position); moveDown(position); onDownFromItem(position)
    }
    /**
     * Consumed when either consumeDown or blockDown returns true; both default to false, so by
     * default the key passes on.
     */
    fun shouldConsumeDown(position: Int): Boolean = consumeDown(position) || blockDown(position)

    fun onLeftPressStart(position: Int) {}
    fun onLeftKeyDown(position: Int) {}
    fun onLeftKeyUp(position: Int) {}
    /**
     * Left has only four aliases, and Right below mirrors it; names such as onItemUp have no Left
     * counterpart, so a Left handler must use one of these four.
     */
    fun onLeftPressed(position: Int) {
        onLeft(position); onMoveLeft(position); onFocusPrevious(position); focusPrevious(position)
    }
    fun shouldConsumeLeft(position: Int): Boolean = consumeLeft(position) || blockLeft(position)

    fun onRightPressStart(position: Int) {}
    fun onRightKeyDown(position: Int) {}
    fun onRightKeyUp(position: Int) {}
    fun onRightPressed(position: Int) {
        onRight(position); onMoveRight(position); onFocusNext(position); focusNext(position)
    }
    fun shouldConsumeRight(position: Int): Boolean = consumeRight(position) || blockRight(position)

    /**
     * Receives keys outside the four directions together with their key code.
     */
    fun onOtherKeyDown(position: Int, keyCode: Int) {}

    // What the screens' listeners override
    fun blockDown(position: Int): Boolean = false
    /**
     * Each block member defaults to false and is ORed after its consume member in the matching
     * shouldConsume query.
     */
    fun blockLeft(position: Int): Boolean = false
    fun blockRight(position: Int): Boolean = false
    fun blockUp(position: Int): Boolean = false
    /**
     * The can and is queries answer false unless overridden, so a caller asking one gets no by
     * default.
     */
    fun canFocus(position: Int): Boolean = false
    fun canFocusDown(position: Int): Boolean = false
    fun canFocusLeft(position: Int): Boolean = false
    fun canFocusRight(position: Int): Boolean = false
    fun canFocusUp(position: Int): Boolean = false
    fun canMoveDown(position: Int): Boolean = false
    fun canMoveLeft(position: Int): Boolean = false
    fun canMoveRight(position: Int): Boolean = false
    fun canMoveUp(position: Int): Boolean = false
    fun canSelect(position: Int): Boolean = false
    fun consumeDown(position: Int): Boolean = false
    fun consumeLeft(position: Int): Boolean = false
    fun consumeRight(position: Int): Boolean = false
    fun consumeUp(position: Int): Boolean = false
    /**
     * These move and focus hooks default to doing nothing; focusAbove, focusBelow, focusNext,
     * focusPrevious, moveUp and moveDown run from the pressed methods above.
     */
    fun focusAbove(position: Int) {}
    fun focusBelow(position: Int) {}
    fun focusNext(position: Int) {}
    fun focusPrevious(position: Int) {}
    fun hasPrevious(position: Int): Boolean = false
    fun isAtRowEnd(position: Int): Boolean = false
    fun isBottom(position: Int): Boolean = false
    fun isBottomEdge(position: Int): Boolean = false
    fun isClickable(position: Int): Boolean = false
    fun isDraggable(position: Int): Boolean = false
    fun isFirst(position: Int): Boolean = false
    fun isFirstColumn(position: Int): Boolean = false
    fun isFirstItem(position: Int): Boolean = false
    fun isFirstPosition(position: Int): Boolean = false
    fun isFirstRow(position: Int): Boolean = false
    fun isFocusable(position: Int): Boolean = false
    fun isInFirstColumn(position: Int): Boolean = false
    fun isInFirstRow(position: Int): Boolean = false
    fun isInLastColumn(position: Int): Boolean = false
    fun isInLastRow(position: Int): Boolean = false
    fun isInTopRow(position: Int): Boolean = false
    fun isLast(position: Int): Boolean = false
    fun isLastColumn(position: Int): Boolean = false
    fun isLastItem(position: Int): Boolean = false
    fun isLastPosition(position: Int): Boolean = false
    fun isLastRow(position: Int): Boolean = false
    fun isLeftEdge(position: Int): Boolean = false
    fun isLocked(position: Int): Boolean = false
    fun isMovable(position: Int): Boolean = false
    fun isRightEdge(position: Int): Boolean = false
    fun isSelectable(position: Int): Boolean = false
    fun isTop(position: Int): Boolean = false
    fun isTopEdge(position: Int): Boolean = false
    fun isTopRow(position: Int): Boolean = false
    fun isVertical(position: Int): Boolean = false
    fun moveDown(position: Int) {}
    fun moveFocusDown(position: Int) {}
    fun moveFocusUp(position: Int) {}
    fun moveUp(position: Int) {}
    fun onBack(position: Int) {}
    fun onBottomEdge(position: Int) {}
    fun onDown(position: Int) {}
    fun onDownFromItem(position: Int) {}
    fun onEdgeReached(position: Int) {}
    fun onEndReached(position: Int) {}
    fun onFocusDown(position: Int) {}
    fun onFocusNext(position: Int) {}
    fun onFocusOut(position: Int) {}
    fun onFocusPrevious(position: Int) {}
    fun onFocusUp(position: Int) {}
    fun onFocused(position: Int) {}
    /**
     * The two onFocused overloads are separate members; overriding the view form does not make the
     * position form run, or the reverse.
     */
    fun onFocused(view: View, position: Int) {}
    fun onItemClick(position: Int) {}
    fun onItemClick(view: View, position: Int) {}
    fun onItemDown(position: Int) {}
    fun onItemEdgeReached(position: Int) {}
    fun onItemFocusGained(position: Int) {}
    fun onItemFocusLost(position: Int) {}
    fun onItemFocused(position: Int) {}
    fun onItemFocused(view: View, position: Int) {}
    fun onItemLongClick(view: View, position: Int) {}
    fun onItemSelected(position: Int) {}
    fun onItemUp(position: Int) {}
    fun onLastRowFocused(position: Int) {}
    fun onLeaveGrid(position: Int) {}
    fun onLeft(position: Int) {}
    fun onMoveDown(position: Int) {}
    fun onMoveLeft(position: Int) {}
    fun onMoveRight(position: Int) {}
    fun onMoveUp(position: Int) {}
    fun onNavigateDown(position: Int) {}
    fun onNavigateOut(position: Int) {}
    fun onNavigateUp(position: Int) {}
    fun onReload(position: Int) {}
    fun onRight(position: Int) {}
    fun onRowFocused(position: Int) {}
    fun onRowSelected(position: Int) {}
    fun onTopEdge(position: Int) {}
    fun onTopEdgeReached(position: Int) {}
    fun onUnfocused(position: Int) {}
    fun onUp(position: Int) {}
    fun onUpFromFirst(position: Int) {}
    fun onUpFromTopRow(position: Int) {}
}
