package uz.i_tv.player_tv.ui.content

/** The TV details screen, under the name the home screen and the lists open it by. */
typealias MovieDetailActivity = MovieDetailsActivity
