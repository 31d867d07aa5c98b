/*
 * Six tags for a HomeItemDataModel's type; HEADER is that model's default.
 */
package uz.i_tv.player.ui.home

enum class HomeDataType {
    HEADER,
    BANNER,
    STORY,
    HISTORY,
    CHANNEL,
    MOVIE,
}
