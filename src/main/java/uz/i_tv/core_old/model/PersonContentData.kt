/*
 * Groups a person's works by role (actor, director, scenarist, producer) as movie preview lists,
 * each left empty when its key is absent.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

class PersonContentData {
    @SerializedName("as_actor") val asActorContent: ArrayList<MoviePreview> = ArrayList()
    @SerializedName("as_director") val asDirectorContent: ArrayList<MoviePreview> = ArrayList()
    @SerializedName("as_scenarist") val asScenaristContent: ArrayList<MoviePreview> = ArrayList()
    @SerializedName("as_producer") val asProducerContent: ArrayList<MoviePreview> = ArrayList()
}
