package uz.i_tv.player_tv.ui.content.actor_details

import uz.i_tv.player_tv.ui.content.MovieDetailsActivity

/** The details screen a person's film opens. */
typealias ContentDetailsScreen = MovieDetailsActivity
