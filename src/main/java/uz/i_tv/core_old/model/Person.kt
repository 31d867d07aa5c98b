package uz.i_tv.core_old.model

import java.io.Serializable

/**
 * A person of a movie, concert or track (actor, director, speaker, artist).
 */
class Person(var id: Int = 0, var name: String? = null) : Serializable
