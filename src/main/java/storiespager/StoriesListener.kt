package storiespager

/**
 * What a story page asks of the stories screen: the next or previous page, closing the stories,
 * and closing them because the story's content was opened (a live event carries its id). The
 * pager packages (pager, pageview) name it PageViewOperator.
 */
interface StoriesListener {
    fun onNextStory()
    fun onPreviousStory()
    fun onStoryClosed(isLive: Boolean, streamId: Int)
    fun onCloseStories()
}
