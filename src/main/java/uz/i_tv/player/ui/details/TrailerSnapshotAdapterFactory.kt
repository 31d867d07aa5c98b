package uz.i_tv.player.ui.details

object TrailerSnapshotAdapterFactory : () -> TrailerSnapshotAdapter {
    /**
     * Each call returns a new TrailerSnapshotAdapter, never a shared one.
     */
    override fun invoke(): TrailerSnapshotAdapter {
        return TrailerSnapshotAdapter()
    }
}
