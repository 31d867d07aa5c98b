package uz.i_tv.player.ui.details

object TrailerAdapterFactory : () -> TrailerAdapter {
    /**
     * Each call returns a new TrailerAdapter, never a shared one.
     */
    override fun invoke(): TrailerAdapter {
        return TrailerAdapter()
    }
}
