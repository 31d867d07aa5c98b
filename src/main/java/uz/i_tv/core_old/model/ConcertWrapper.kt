package uz.i_tv.core_old.model

import java.io.Serializable

class ConcertWrapper : Serializable {
    var concerts: ArrayList<Any>
        private set
    var index: Int = 0
        private set

    /**
     * index is stored without a range check, so it must lie within concerts.
     */
    constructor(index: Int, concerts: ArrayList<Any>) {
        this.concerts = concerts
        this.index = index
    }

    /**
     * Throws ClassCastException when the item at index is not a BaseModel.
     */
    fun getCurrentVideo() = concerts[index] as BaseModel
    fun setCurrentVideo(value: BaseModel) {
        concerts[index] = value
    }

    // Moves forward, wrapping to the first item after the last one
    fun nextVideo() {
        if (index == concerts.size - 1) index = 0
        else index++
    }

    // Moves back, wrapping to the last item before the first one
    fun previousVideo() {
        if (index <= 0) index = concerts.size - 1
        else index--
    }

    /**
     * Wraps the given video as the only item, starting at index 0.
     */
    constructor(clipPreview: BaseModel) {
        concerts = arrayListOf()
        concerts.add(clipPreview)
        index = 0
    }
}
