package base

/** The list adapter base of the phone screens, under the other package name the screens use. */
typealias BaseListAdapter<T> = adapter.BaseListAdapter<T>
