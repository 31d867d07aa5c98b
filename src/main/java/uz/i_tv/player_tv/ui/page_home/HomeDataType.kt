/*
 * Lists three kinds of home page data: catalogue, history and movie.
 */
package uz.i_tv.player_tv.ui.page_home

enum class HomeDataType {

    CATALOGUE,
    HISTORY,
    MOVIE,

}
