package adapters

/** base.BaseListAdapter whose rows report a click with their item. */
abstract class BaseListAdapter<T : Any> : base.BaseListAdapter<T>() {
    fun setOnItemClickListener(listener: (T) -> Unit) = setOnItemClick(listener)
}
